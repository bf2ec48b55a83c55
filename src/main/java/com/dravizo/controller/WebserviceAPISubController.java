/*
 * Calls the web service over HTTP. Each public method turns its arguments into a path under the
 * api_url string, and request fetches that path on a new thread and parses the JSON body with Gson
 * into the requested class. Membership changes reload the user's groups into the model's counter
 * and notify model listeners.
 */
package com.dravizo.controller;

import com.dravizo.*;
import com.dravizo.studentlifemobileapi.resource.*;
import com.dravizo.utils.*;
import com.google.gson.*;

import java.io.*;
import java.net.*;

/** Each request hands its result, null on an error, to its callback on the UI thread. */
public class WebserviceAPISubController {

	private final OLLController controller;
	public WebserviceAPISubController(OLLController controller) { this.controller = controller; }

	private <T> void request(String method, String path, Class<T> resultClass, Callback<T> callback) {
		// The path is appended as is, so it carries its own query, for example stores/5 or
		// campus_services/7?school_id=3.
		String url = controller.getMainActivity().getString(R.string.api_url) + path;
		new Thread(() -> {
			T result = null;
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setRequestMethod(method);
				// Only a 200 response is parsed; any other code, like a thrown exception, leaves
				// the result null.
				if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
					try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
						result = new Gson().fromJson(reader, resultClass);
					}
				}
			} catch (Exception e) {
				// The callback gets null.
			}
			// Copied to an effectively final variable so the lambda can capture it.
			T finalResult = result;
			controller.getMainActivity().runOnUiThread(() -> callback.result(finalResult));
		}).start();
	}

	/**
	 * 0 stands for no signed-in user, so requests made while signed out send user_id=0.
	 */
	private int getCurrentUserId() {
		User user = controller.getSessionManager().getCurrentUser();
		return user == null ? 0 : user.id;
	}

	public void getStore(int storeId, Callback<Store> callback) { get("stores/" + storeId, Store.class, callback); }

	public void getCampusService(int schoolId, int campusServiceId, Callback<CampusService> callback) {
		get("campus_services/" + campusServiceId + "?school_id=" + schoolId, CampusService.class, callback);
	}

	public void getSocialGroup(int socialGroupId, Callback<SocialGroup> callback) {
		get("social_groups/" + socialGroupId + "?user_id=" + getCurrentUserId(), SocialGroup.class, callback);
	}

	public <T> void get(String path, Class<T> resultClass, Callback<T> callback) { request("GET", path, resultClass, callback); }

	public void actionSetSocialGroupMembership(int socialGroupId, boolean isMember, Callback<Boolean> callback) {
		// POST joins and DELETE leaves. The body is parsed as a plain Object only to tell success,
		// a non-null result, from failure.
		request(isMember ? "POST" : "DELETE", "members?group_id=" + socialGroupId + "&user_id=" + getCurrentUserId(), Object.class, result -> {
			callback.result(result != null);
			// Runs after the caller's callback and whatever the outcome, so the stored memberships
			// are reloaded from the server.
			loadCurrentUserSocialGroups();
		});
	}

	private void loadCurrentUserSocialGroups() {
		get("members?user_id=" + getCurrentUserId(), SocialGroupMember[].class, memberships -> {
			// A null list leaves the counter's ids as they were, yet listeners are still notified.
			controller.getModel().getUnreadContentCounter().setSocialGroups(memberships);
			controller.getModel().notifySocialGroupsListChanged();
		});
	}
}
