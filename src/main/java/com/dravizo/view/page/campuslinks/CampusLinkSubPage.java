/*
 * Web page that loads the URL given at construction, titled with the app name.
 */
package com.dravizo.view.page.campuslinks;

import com.dravizo.*;
import com.dravizo.view.*;

public class CampusLinkSubPage extends AbstractSubPageWithWebView {

	private final String url;

	public CampusLinkSubPage(MainView mainView, String url) {
		super(mainView, R.string.app_name);
		this.url = url;
	}

	@Override
	protected String getUrl() { return url; }
}
