/*
 * Answers from data reloaded on each start: GET filters a collection by query and optional id
 * segment, POST appends a members record, DELETE removes matching members, and files/ returns raw
 * bytes.
 */
package com.dravizo.stubs;

import com.google.gson.*;
import com.google.gson.reflect.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/** Stand-in for the app's web API server, which can't be had: serves the collections of stubs/api.json on localhost:8347. */
public class ApiStub {

	private static HttpServer server;
	private static Map<String, List<JsonObject>> data;

	public static void start() {
		try {
			data = new Gson().fromJson(Files.readString(Path.of("stubs/api.json")), new TypeToken<Map<String, List<JsonObject>>>() {}.getType());
			if (server == null) {
				server = HttpServer.create(new InetSocketAddress("localhost", 8347), 0);
				server.createContext("/", ApiStub::handle);
				server.start();
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static List<JsonObject> find(String collection, Map<String, String> query) {
		return data.get(collection).stream().filter(o -> query.keySet().stream().allMatch(k -> o.has(k) && o.get(k).getAsString().equals(query.get(k)))).collect(Collectors.toList());
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
		Map<String, String> query = new HashMap<>();
		for (String pair : String.valueOf(exchange.getRequestURI().getQuery()).split("&")) {
			if (pair.contains("=")) {
				query.put(pair.split("=")[0], pair.split("=")[1]);
			}
		}
		String userId = path[0].equals("social_groups") ? query.remove("user_id") : null;
		if (path.length > 1) {
			query.put("id", path[1]);
		}
		byte[] body = null;
		if (path[0].equals("files")) {
			body = Files.readAllBytes(Path.of("stubs", path[1]));
		} else if (exchange.getRequestMethod().equals("POST")) {
			JsonObject member = new JsonObject();
			query.forEach((key, value) -> member.add(key, JsonParser.parseString(value)));
			member.add("name", find("users", Map.of("id", query.get("user_id"))).get(0).get("name"));
			data.get("members").add(member);
			body = member.toString().getBytes();
		} else {
			List<JsonObject> found = find(path[0], query);
			if (exchange.getRequestMethod().equals("DELETE")) {
				data.get("members").removeAll(found);
			}
			for (JsonObject group : userId == null ? found.subList(0, 0) : found) {
				String groupId = group.get("id").getAsString();
				group.addProperty("member_count", find("members", Map.of("group_id", groupId)).size());
				group.addProperty("is_member", !find("members", Map.of("group_id", groupId, "user_id", userId)).isEmpty());
			}
			if (path.length == 1 || !found.isEmpty()) {
				body = new Gson().toJson(path.length == 1 ? found : found.get(0)).getBytes();
			}
		}
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		if (body != null) {
			exchange.getResponseBody().write(body);
		}
		exchange.close();
	}
}
