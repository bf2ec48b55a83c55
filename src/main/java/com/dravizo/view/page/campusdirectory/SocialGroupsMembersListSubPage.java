/*
 * Lists a social group's members from members?group_id=N, each shown by name; every refresh
 * fetches the list again.
 */
package com.dravizo.view.page.campusdirectory;

import com.dravizo.*;
import com.dravizo.studentlifemobileapi.resource.*;
import com.dravizo.view.*;
import com.dravizo.view.page.*;

public class SocialGroupsMembersListSubPage extends AbstractListSubPage<SocialGroupMember> {

	public SocialGroupsMembersListSubPage(MainView mainView, Store store, int socialGroupId) {
		super(mainView, R.string.members, callback -> mainView.getController().getWebserviceAPISubController().get("members?group_id=" + socialGroupId, SocialGroupMember[].class, callback));
	}
}
