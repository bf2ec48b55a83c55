package com.dravizo.view.page.campusdirectory;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dravizo.androidutils.view.listeners.OLLAOnItemClickListener;
import com.dravizo.androidutils.view.listeners.OLLAUIActionListenerCallback;
import com.dravizo.studentlifemobileapi.resource.subresource.ExecutiveProfile;
import com.dravizo.utils.app.controller.service.analytics.IAnalyticsAppAction;
import com.dravizo.view.page.userprofile.userpage.OtherUserSubPage;

class AbstractStoreSubPage$9 extends OLLAOnItemClickListener
{
    final AbstractStoreSubPage page;
    final ListView leadersTabContent;
    
    AbstractStoreSubPage$9(final AbstractStoreSubPage page, final IAnalyticsAppAction analyticsActionToPerform, final ListView leadersTabContent) {
        super(analyticsActionToPerform);
        this.page = page;
        this.leadersTabContent = leadersTabContent;
    }
    
    @Override
    protected void onItemClickImpl(final AdapterView<?> adapteView, final View clickedView, final int position, final long id, final OLLAUIActionListenerCallback callback) {
        final ExecutiveProfile user = (ExecutiveProfile)this.leadersTabContent.getItemAtPosition(position);
        if (user.exec_user_id == 0) {
            this.page.openPage(new ExecutiveProfileDetailsSubPage(AbstractStoreSubPage._access$900(this.page), user));
        }
        else {
            OtherUserSubPage.openOtherUserSubPage(AbstractStoreSubPage._access$1000(this.page), user.exec_user_id);
        }
        // Reported even when it is 0, so the callback sees 0 whenever the details page was opened.
        callback.onUIActionCompleted(user.exec_user_id);
    }
}
