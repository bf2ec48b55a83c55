package com.dravizo.view.page.campuslinks;

import android.webkit.SslErrorHandler;

import com.dravizo.R;
import com.dravizo.androidutils.AndroidUtils;

class AbstractSubPageWithWebView$2$2 implements Runnable
{
    // field names are referenced by the nested confirmation runnable
    final AbstractSubPageWithWebView$2 this$1;
    final SslErrorHandler val$handler;
    
    AbstractSubPageWithWebView$2$2(final AbstractSubPageWithWebView$2 listener, final SslErrorHandler handler) {
        this.this$1 = listener;
        this.val$handler = handler;
    }
    
    @Override
    public void run() {
        AndroidUtils.showOLLDialog(new AndroidUtils.OLLDialogParams(this.this$1.this$0.controller.getMainActivity()).setMessage(2131165752).setYesOptionText(2131165767).setNoOptionText(R.string.cancel).setCanceledOnTouchOutside(false).setYesActionRunnable(new AbstractSubPageWithWebView$2$2$1(this)));
    }
}
