package com.dravizo.view.page.campusdirectory;

/**
 * Runnable tied to one page; each run calls updateHeaderMargin on the object obtained from that
 * page.
 */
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
