package com.dravizo.view.page.campusdirectory;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dravizo.androidutils.view.listeners.OLLAOnItemClickListener;
import com.dravizo.androidutils.view.listeners.OLLAUIActionListenerCallback;
import com.dravizo.studentlifemobileapi.resource.subresource.ExecutiveProfile;
import com.dravizo.utils.app.controller.service.analytics.IAnalyticsAppAction;
import com.dravizo.view.page.userprofile.userpage.OtherUserSubPage;

/**
 * listener for when a leader item is clicked
 *
 */
class AbstractStoreSubPage$9 extends OLLAOnItemClickListener
{
    final AbstractStoreSubPage page;
    final ListView leadersTabContent;
    
    /**
     * @param analyticsActionToPerform
     */
    AbstractStoreSubPage$9(final AbstractStoreSubPage page, final IAnalyticsAppAction analyticsActionToPerform, final ListView leadersTabContent) {
        super(analyticsActionToPerform);
        this.page = page;
        this.leadersTabContent = leadersTabContent;
    }
    
    @Override
    protected void onItemClickImpl(final AdapterView<?> adapteView, final View clickedView, final int position, final long id, final OLLAUIActionListenerCallback callback) {
        // The cast expects every list item to be an ExecutiveProfile; a null item would throw when
        // exec_user_id is read.
        final ExecutiveProfile user = (ExecutiveProfile)this.leadersTabContent.getItemAtPosition(position);
        // With exec_user_id 0 the details page is built from the clicked profile itself; any other
        // value opens the user page for that id.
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
