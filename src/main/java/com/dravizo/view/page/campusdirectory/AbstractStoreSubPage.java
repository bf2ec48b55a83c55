/*
 * Pull-to-refresh list of a store's leaders, fetched from executives?store_id=N. Tapping a leader
 * opens a user page when the entry has a user id, otherwise a local details page with its name,
 * position and email. Each refresh end hides the wait spinner and the pull header.
 */
package com.dravizo.view.page.campusdirectory;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dravizo.R;
import com.dravizo.androidutils.view.listeners.OLLAOnItemClickListener;
import com.dravizo.androidutils.view.listeners.OLLAUIActionListenerCallback;
import com.dravizo.controller.service.analytics.OLLAAppAction;
import com.dravizo.studentlifemobileapi.resource.subresource.ExecutiveProfile;
import com.dravizo.utils.app.controller.service.analytics.IAnalyticsAppAction;
import com.dravizo.view.MainView;
import com.dravizo.view.page.AbstractListSubPage;
import com.dravizo.view.page.userprofile.userpage.OtherUserSubPage;

public abstract class AbstractStoreSubPage extends AbstractListSubPage<ExecutiveProfile> {

	public AbstractStoreSubPage(MainView mainView, int storeId) {
		// The loader runs on each refresh, so every pull fetches the list again.
		super(mainView, R.string.leaders, callback -> mainView.getController().getWebserviceAPISubController().get("executives?store_id=" + storeId, ExecutiveProfile[].class, callback));
	}

	@Override
	protected void initComponents(View view) {
		// The super call creates listViewContainer and starts the first load, which already goes
		// through this class's refreshUIImpl.
		super.initComponents(view);
		ListView listView = listViewContainer.getListView();
		listView.setOnItemClickListener(new LeaderClickListener(this, OLLAAppAction.SHOW_LEADER, listView));
		// The runnable is set before pull is enabled, as the container calls it without a check on
		// a pull.
		listViewContainer.setRefreshRunnable(this::refreshUI);
		listViewContainer.setPullToRefreshMotionEnabled(true);
	}

	@Override
	protected void refreshUIImpl(Runnable refreshEndRunnable) {
		super.refreshUIImpl(() -> {
			refreshEndRunnable.run();
			// Clears the flag so the next pull can trigger, and hides the header by its negative
			// margin.
			listViewContainer.setRefreshing(false);
			// The margin is applied again on a later pass of the UI queue, after this callback
			// returns.
			view.post(new HeaderMarginUpdater(this));
		});
	}

	/**
	 * listener for when a leader item is clicked
	 *
	 */
	static class LeaderClickListener extends OLLAOnItemClickListener
	{
		final AbstractStoreSubPage page;
		final ListView leadersTabContent;

		LeaderClickListener(final AbstractStoreSubPage page, final IAnalyticsAppAction analyticsActionToPerform, final ListView leadersTabContent) {
			super(analyticsActionToPerform);
			this.page = page;
			this.leadersTabContent = leadersTabContent;
		}

		@Override
		protected void onItemClickImpl(final AdapterView<?> adapterView, final View clickedView, final int position, final long id, final OLLAUIActionListenerCallback callback) {
			// Read from the list view at the tapped position, so the profile matches the adapter's
			// current contents.
			final ExecutiveProfile user = (ExecutiveProfile)this.leadersTabContent.getItemAtPosition(position);
			if (user.exec_user_id == 0) {
				// For example, exec_user_id 0 opens a list of the leader's name, position and
				// email, while 42 opens the user page for 42.
				this.page.openPage(new ExecutiveProfileDetailsSubPage(this.page.mainView, user));
			}
			else {
				OtherUserSubPage.openOtherUserSubPage(this.page.controller, user.exec_user_id);
			}
			// Reported even when it is 0, so the callback sees 0 whenever the details page was opened.
			callback.onUIActionCompleted(user.exec_user_id);
		}
	}

	/**
	 * Posted runnable that reapplies the header margin of the page's container.
	 */
	static class HeaderMarginUpdater implements Runnable
	{
		final AbstractStoreSubPage page;

		HeaderMarginUpdater(final AbstractStoreSubPage page) {
			this.page = page;
		}

		@Override
		public void run() {
			this.page.listViewContainer.updateHeaderMargin();
		}
	}
}
