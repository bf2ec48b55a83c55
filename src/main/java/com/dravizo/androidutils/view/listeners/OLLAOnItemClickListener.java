/*
 * List item counterpart of the click listener: each item click passes the adapter view, row,
 * position and id to onItemClickImpl, with a new callback bound to the action given at
 * construction.
 */
package com.dravizo.androidutils.view.listeners;

import android.view.*;
import android.widget.*;

import com.dravizo.utils.app.controller.service.analytics.*;

public abstract class OLLAOnItemClickListener implements AdapterView.OnItemClickListener {

	private final IAnalyticsAppAction action;

	public OLLAOnItemClickListener(IAnalyticsAppAction action) { this.action = action; }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		onItemClickImpl(parent, view, position, id, new OLLAUIActionListenerCallback(action));
	}

	protected abstract void onItemClickImpl(AdapterView<?> parent, View view, int position, long id, OLLAUIActionListenerCallback callback);
}
