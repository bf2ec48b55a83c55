/*
 * A list sub-page titled with the profile string that loads users?id=<userId>, with a static
 * helper that opens it in the activity's main view.
 */
package com.dravizo.view.page.userprofile.userpage;

import com.dravizo.*;
import com.dravizo.controller.*;
import com.dravizo.studentlifemobileapi.resource.*;
import com.dravizo.view.*;
import com.dravizo.view.page.*;

public class OtherUserSubPage extends AbstractListSubPage<User> {

	public OtherUserSubPage(MainView mainView, int userId) {
		super(mainView, R.string.profile, callback -> mainView.getController().getWebserviceAPISubController().get("users?id=" + userId, User[].class, callback));
	}

	public static void openOtherUserSubPage(OLLController controller, int userId) {
		MainView mainView = controller.getMainActivity().getMainView();
		mainView.openPage(new OtherUserSubPage(mainView, userId));
	}
}
