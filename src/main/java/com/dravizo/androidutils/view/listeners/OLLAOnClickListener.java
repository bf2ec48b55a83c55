/*
 * Click listener tied to one analytics action: each click gets a new callback for that action,
 * handed to onClickImpl, which reports completion when it chooses.
 */
package com.dravizo.androidutils.view.listeners;

import android.view.*;

import com.dravizo.utils.app.controller.service.analytics.*;

public abstract class OLLAOnClickListener implements View.OnClickListener {

	private final IAnalyticsAppAction action;

	public OLLAOnClickListener(IAnalyticsAppAction action) { this.action = action; }

	@Override
	public void onClick(View v) { onClickImpl(v, new OLLAUIActionListenerCallback(action)); }

	public abstract void onClickImpl(View v, OLLAUIActionListenerCallback callback);
}
