/*
 * Shows a social group's threads in a pull-to-refresh list with an inline search box. Setting a
 * group id starts a web request. Its callback refills the adapter, stops the refresh indicator and
 * selects the thread the feed page was notified about. Pulling the list repeats the request, and
 * the search button toggles the box.
 */
package com.dravizo.view.page.feed.ui;

import android.view.*;
import android.widget.*;

import com.dravizo.*;
import com.dravizo.androidutils.view.uicomponents.listview.*;
import com.dravizo.controller.*;
import com.dravizo.studentlifemobileapi.resource.*;
import com.dravizo.utils.*;
import com.dravizo.view.*;
import com.dravizo.view.page.feed.*;

public class SocialGroupFeedUI {

	private final OLLController controller;
	private final IFeedPage feedPage;
	private final PullToRefreshListViewContainer listViewContainer;
	private final ArrayAdapter<SocialGroupThread> adapter;
	private final View searchButton;
	private Runnable searchOpenRunnable, searchCloseRunnable;
	/**
	 * Null means no group, so the list is cleared instead of loaded; a refresh reads whichever id
	 * was set last.
	 */
	private Integer socialGroupId;

	public SocialGroupFeedUI(OLLController controller, MainView mainView, IFeedPage feedPage, View pageView) {
		this.controller = controller;
		this.feedPage = feedPage;
		listViewContainer = pageView.findViewById(R.id.page_feed_tab_threads_list);
		listViewContainer.getListView().setAdapter(adapter = new ArrayAdapter<>(controller.getMainActivity(), android.R.layout.simple_list_item_1));
		listViewContainer.setRefreshRunnable(this::loadThreads);
		EditText searchEditText = pageView.findViewById(R.id.page_feed_search_edittext);
		// Any editor action applies the typed text as the adapter filter, and returning true
		// consumes the action.
		searchEditText.setOnEditorActionListener((v, actionId, event) -> {
			adapter.getFilter().filter(v.getText());
			return true;
		});
		searchButton = pageView.findViewById(R.id.page_feed_search_button);
		// Both runnables must be set before the first click, since the one for the new state is
		// run without a null check.
		searchButton.setOnClickListener(v -> {
			boolean open = searchEditText.getVisibility() != View.VISIBLE;
			// Closing empties the box and resets the filter so all loaded threads show again.
			if (!open) {
				searchEditText.setText("");
				adapter.getFilter().filter("");
			}
			searchEditText.setVisibility(open ? View.VISIBLE : View.GONE);
			(open ? searchOpenRunnable : searchCloseRunnable).run();
		});
	}

	public void setSearchOpenRunnable(Runnable searchOpenRunnable) { this.searchOpenRunnable = searchOpenRunnable; }
	public void setSearchCloseRunnable(Runnable searchCloseRunnable) { this.searchCloseRunnable = searchCloseRunnable; }

	/**
	 * Rounds dip times density: 12 dip at density 2.75 gives 33 px; the params must be margin
	 * params.
	 */
	public void setOpenSearchButtonRightMarginDip(int rightMarginDip) {
		((ViewGroup.MarginLayoutParams) searchButton.getLayoutParams()).rightMargin = Math.round(rightMarginDip * searchButton.getResources().getDisplayMetrics().density);
		searchButton.requestLayout();
	}

	public void setSocialGroupId(Integer socialGroupId) {
		this.socialGroupId = socialGroupId;
		if (socialGroupId == null) {
			adapter.clear();
		} else {
			loadThreads();
		}
	}

	private void loadThreads() {
		controller.getWebserviceAPISubController().get("threads?group_id=" + socialGroupId, SocialGroupThread[].class, threads -> {
			// The list is replaced outright, so a null result leaves it empty rather than keeping
			// old threads.
			adapter.clear();
			if (threads != null) {
				adapter.addAll(threads);
			}
			listViewContainer.setRefreshing(false);
			ListView listView = listViewContainer.getListView();
			// Positions count header views first, so index 2 under one header becomes position 3;
			// with several matches the last wins.
			for (int i = 0; i < adapter.getCount(); i++) {
				if (Utils.isObjectsEqual(adapter.getItem(i).id, feedPage.getNotifiedPostId())) {
					listView.setSelection(listView.getHeaderViewsCount() + i);
				}
			}
		});
	}
}
