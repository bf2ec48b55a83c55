package com.dravizo.controller;

import android.content.*;

import com.dravizo.studentlifemobileapi.resource.*;
import com.google.gson.*;

/** Stand-in for sign-in, a service outside this code: the user is read from the "session" preferences. */
public class SessionManager {

	private final Context context;

	public SessionManager(Context context) { this.context = context; }

	public static <T> T read(Context context, String key, Class<T> type) {
		return new Gson().fromJson(context.getSharedPreferences("session", Context.MODE_PRIVATE).getString(key, null), type);
	}

	public User getCurrentUser() { return read(context, "current_user", User.class); }
}
