/*
 * Central object the views reach the app through. It owns the model, the session reader and the
 * web service helper, all created once per activity. The helper gets the controller back so it can
 * reach the activity and the model.
 */
package com.dravizo.controller;

import com.dravizo.*;
import com.dravizo.androidutils.*;
import com.dravizo.model.*;

public class OLLController {

	private final MainActivity mainActivity;
	private final OLLModel model;
	private final SessionManager sessionManager;
	private final WebserviceAPISubController webserviceAPISubController;

	public OLLController(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
		model = new OLLModel(mainActivity);
		sessionManager = new SessionManager(mainActivity);
		webserviceAPISubController = new WebserviceAPISubController(this);
	}

	public MainActivity getMainActivity() { return mainActivity; }
	public OLLModel getModel() { return model; }
	public SessionManager getSessionManager() { return sessionManager; }
	public WebserviceAPISubController getWebserviceAPISubController() { return webserviceAPISubController; }

	/**
	 * Returns true when no user is signed in, after showing a login required dialog, so callers
	 * should stop. False means a user exists and nothing is shown.
	 */
	public boolean actionIsPromptForLoginIfNecessary() {
		if (sessionManager.getCurrentUser() != null) {
			return false;
		}
		AndroidUtils.showOLLDialog(new AndroidUtils.OLLDialogParams(mainActivity).setMessage(R.string.login_required));
		return true;
	}
}
