package com.dravizo.view.page.campuslinks;

import android.net.http.*;
import android.webkit.*;

class AbstractSubPageWithWebView$2 extends WebViewClient
{
    final AbstractSubPageWithWebView this$0;

    AbstractSubPageWithWebView$2(final AbstractSubPageWithWebView page) {
        this.this$0 = page;
    }

    @Override
    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
        // No super call: it would cancel the handler before the user answers.
        this.this$0.controller.getMainActivity().runOnUiThread(new AbstractSubPageWithWebView$2$2(this, handler));
    }
}
