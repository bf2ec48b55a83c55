/*
 * Reads the school from the session preferences on every call, with no caching; the result is null
 * when none is stored.
 */
package com.dravizo.model;

import android.content.*;

import com.dravizo.studentlifemobileapi.resource.*;
import com.dravizo.controller.*;

public class SchoolInfo {

	private final Context context;

	public SchoolInfo(Context context) { this.context = context; }

	public School getSchool() { return SessionManager.read(context, "school", School.class); }
}
