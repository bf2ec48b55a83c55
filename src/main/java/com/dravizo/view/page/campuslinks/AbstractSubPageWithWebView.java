package com.dravizo.view.page.campuslinks;

import android.view.*;
import android.webkit.*;

import com.dravizo.*;
import com.dravizo.view.*;
import com.dravizo.view.page.*;

public abstract class AbstractSubPageWithWebView extends AbstractSubPage {

	public AbstractSubPageWithWebView(MainView mainView, int titleStringResId) {
		super(mainView, R.layout.subpage_webview, titleStringResId);
	}

	protected abstract String getUrl();

	@Override
	protected void initComponents(View view) {
		((WebView) view).setWebViewClient(new AbstractSubPageWithWebView$2(this));
		((WebView) view).loadUrl(getUrl());
	}
}
