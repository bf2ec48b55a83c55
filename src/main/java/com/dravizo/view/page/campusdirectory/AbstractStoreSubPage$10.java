package com.dravizo.view.page.campusdirectory;

class AbstractStoreSubPage$10 implements Runnable
{
    final AbstractStoreSubPage page;
    
    AbstractStoreSubPage$10(final AbstractStoreSubPage page) {
        this.page = page;
    }
    
    @Override
    public void run() {
        AbstractStoreSubPage._access$1100(this.page).updateHeaderMargin();
    }
}
