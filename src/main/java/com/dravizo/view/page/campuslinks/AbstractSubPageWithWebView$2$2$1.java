package com.dravizo.view.page.campuslinks;

class AbstractSubPageWithWebView$2$2$1 implements Runnable
{
    final AbstractSubPageWithWebView$2$2 this$2;

    AbstractSubPageWithWebView$2$2$1(final AbstractSubPageWithWebView$2$2 dialog) {
        this.this$2 = dialog;
    }

    @Override
    public void run() {
        this.this$2.val$handler.proceed();
    }
}
