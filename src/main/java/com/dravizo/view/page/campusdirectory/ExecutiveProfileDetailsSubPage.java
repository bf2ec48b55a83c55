/*
 * Lists one leader's name, position and email; the loader answers at once from the given profile,
 * with no request.
 */
package com.dravizo.view.page.campusdirectory;

import com.dravizo.*;
import com.dravizo.studentlifemobileapi.resource.subresource.*;
import com.dravizo.view.*;
import com.dravizo.view.page.*;

public class ExecutiveProfileDetailsSubPage extends AbstractListSubPage<String> {

	public ExecutiveProfileDetailsSubPage(MainView mainView, ExecutiveProfile profile) {
		super(mainView, R.string.profile, callback -> callback.result(new String[] {profile.name, profile.position, profile.email}));
	}
}
