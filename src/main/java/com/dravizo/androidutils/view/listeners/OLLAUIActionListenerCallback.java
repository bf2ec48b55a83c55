package com.dravizo.androidutils.view.listeners;

import android.util.*;

import com.dravizo.utils.app.controller.service.analytics.*;

/** Analytics stand-in, the service lying outside the app: actions go to the log under TAG. */
public class OLLAUIActionListenerCallback {

	public static final String TAG = "OLLAnalytics";
	private final IAnalyticsAppAction action;

	public OLLAUIActionListenerCallback(IAnalyticsAppAction action) { this.action = action; }

	public void onUIActionCompleted() { Log.i(TAG, "" + action); }
	public void onUIActionCompleted(int value) { Log.i(TAG, action + " " + value); }
}
