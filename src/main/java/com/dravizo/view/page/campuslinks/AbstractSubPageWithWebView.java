/*
 * Shows a web page inside a sub-page and, when its certificate fails checks, asks the user on the
 * UI thread whether to continue. initComponents installs SslErrorClient before loading getUrl(),
 * so errors from that first load reach it. The client posts SslErrorDialogRunnable to the main
 * activity, whose yes option runs ProceedRunnable, calling proceed on the held handler.
 */
package com.dravizo.view.page.campuslinks;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravizo.R;
import com.dravizo.androidutils.AndroidUtils;
import com.dravizo.view.MainView;
import com.dravizo.view.page.AbstractSubPage;

/**
 * Subclasses supply only the URL; the layout is fixed, and its root view is cast to WebView.
 */
public abstract class AbstractSubPageWithWebView extends AbstractSubPage {

	public AbstractSubPageWithWebView(MainView mainView, int titleStringResId) {
		super(mainView, R.layout.subpage_webview, titleStringResId);
	}

	protected abstract String getUrl();

	/**
	 * The client must be set before loadUrl, or the first load's errors would bypass it.
	 */
	@Override
	protected void initComponents(View view) {
		((WebView) view).setWebViewClient(new SslErrorClient(this));
		((WebView) view).loadUrl(getUrl());
	}

	static class SslErrorClient extends WebViewClient
	{
		final AbstractSubPageWithWebView page;

		SslErrorClient(final AbstractSubPageWithWebView page) {
			this.page = page;
		}

		@Override
		public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
			// No super call: it would cancel the handler before the user answers.
			this.page.controller.getMainActivity().runOnUiThread(new SslErrorDialogRunnable(this, handler));
		}
	}

	static class SslErrorDialogRunnable implements Runnable
	{
		// field names are referenced by the nested confirmation runnable
		final SslErrorClient client;
		final SslErrorHandler handler;

		SslErrorDialogRunnable(final SslErrorClient client, final SslErrorHandler handler) {
			this.client = client;
			this.handler = handler;
		}

		@Override
		public void run() {
			// Outside touches cannot dismiss the dialog; only the yes option is given an action.
			AndroidUtils.showOLLDialog(new AndroidUtils.OLLDialogParams(this.client.page.controller.getMainActivity()).setMessage(2131165752).setYesOptionText(2131165767).setNoOptionText(R.string.cancel).setCanceledOnTouchOutside(false).setYesActionRunnable(new ProceedRunnable(this)));
		}
	}

	static class ProceedRunnable implements Runnable
	{
		final SslErrorDialogRunnable dialog;

		ProceedRunnable(final SslErrorDialogRunnable dialog) {
			this.dialog = dialog;
		}

		@Override
		public void run() {
			// Lets the WebView go on loading despite the certificate error.
			this.dialog.handler.proceed();
		}
	}
}
