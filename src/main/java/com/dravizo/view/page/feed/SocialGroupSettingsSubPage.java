/*
 * Settings page for one social group, where a tap anywhere on the page leaves the group.
 */
package com.dravizo.view.page.feed;

import android.view.*;

import com.dravizo.*;
import com.dravizo.androidutils.view.listeners.*;
import com.dravizo.controller.service.analytics.*;
import com.dravizo.view.*;
import com.dravizo.view.page.*;

public class SocialGroupSettingsSubPage extends AbstractSubPage {

	private final int socialGroupId;

	public SocialGroupSettingsSubPage(MainView mainView, int socialGroupId) {
		super(mainView, R.layout.subpage_social_group_settings, R.string.settings);
		this.socialGroupId = socialGroupId;
	}

	@Override
	protected void initComponents(View view) {
		view.setOnClickListener(new OLLAOnClickListener(OLLAAppAction.LEAVE_GROUP) {

			@Override
			public void onClickImpl(View v, OLLAUIActionListenerCallback callback) {
				// Closes the page once the request answers, whether it succeeded or not; the
				// membership reload runs afterwards.
				controller.getWebserviceAPISubController().actionSetSocialGroupMembership(socialGroupId, false, result -> closeSubPage());
				// Reported right after the request is sent, before the server replies.
				callback.onUIActionCompleted();
			}
		});
	}
}
