/*
 * Page that shows an array as a text list. The loader is given a receiver callback; it fetches or
 * builds the items and hands them back, which refills the adapter and ends the refresh.
 */
package com.dravizo.view.page;

import android.view.*;
import android.widget.*;

import com.dravizo.*;
import com.dravizo.androidutils.view.uicomponents.listview.*;
import com.dravizo.utils.*;
import com.dravizo.view.*;

public abstract class AbstractListSubPage<T> extends AbstractSubPage {

	private final Callback<Callback<T[]>> loader;
	protected PullToRefreshListViewContainer listViewContainer;
	private ArrayAdapter<T> adapter;

	public AbstractListSubPage(MainView mainView, int titleStringResId, Callback<Callback<T[]>> loader) {
		super(mainView, R.layout.subpage_list, titleStringResId);
		this.loader = loader;
	}

	@Override
	protected void initComponents(View view) {
		// The layout's root must be a PullToRefreshListViewContainer, or this cast fails.
		listViewContainer = (PullToRefreshListViewContainer) view;
		adapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1);
		listViewContainer.getListView().setAdapter(adapter);
		// The first load starts as soon as the view is built.
		refreshUI();
	}

	@Override
	protected void refreshUIImpl(Runnable refreshEndRunnable) {
		setWaitViewVisible(true);
		loader.result(items -> {
			adapter.clear();
			// A null array, as from a failed request, leaves the list empty.
			if (items != null) {
				adapter.addAll(items);
			}
			refreshEndRunnable.run();
		});
	}
}
