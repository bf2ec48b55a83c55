/*
 * List with a spinner header hidden above it by a negative top margin. A downward drag past the
 * header's height, while the list is at its top, pull is enabled and no refresh runs, shows the
 * header and runs the refresh runnable. The owner ends the refresh with setRefreshing(false).
 */
package com.dravizo.androidutils.view.uicomponents.listview;

import android.content.*;
import android.util.*;
import android.view.*;
import android.widget.*;

public class PullToRefreshListViewContainer extends LinearLayout {

	private final ProgressBar headerView;
	private final ListView listView;
	private boolean pullToRefreshMotionEnabled, refreshing;
	private Runnable refreshRunnable;
	private float pullStartY;

	public PullToRefreshListViewContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// The header is 48 density-independent pixels high, for example 96 px at density 2, which
		// is also the drag distance that triggers a refresh.
		addView(headerView = new ProgressBar(context), LayoutParams.MATCH_PARENT, (int) (48 * getResources().getDisplayMetrics().density));
		addView(listView = new ListView(context), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		updateHeaderMargin();
	}

	public ListView getListView() { return listView; }
	public void setRefreshRunnable(Runnable refreshRunnable) { this.refreshRunnable = refreshRunnable; }

	public void setPullToRefreshMotionEnabled(boolean enabled) {
		pullToRefreshMotionEnabled = enabled;
		updateHeaderMargin();
	}

	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
		updateHeaderMargin();
	}

	public void updateHeaderMargin() {
		LayoutParams params = (LayoutParams) headerView.getLayoutParams();
		// A margin of minus the height pushes the header fully out of view.
		params.topMargin = refreshing ? 0 : -params.height;
		headerView.setLayoutParams(params);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			pullStartY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && pullToRefreshMotionEnabled && !refreshing
				&& event.getY() - pullStartY > headerView.getLayoutParams().height && !listView.canScrollVertically(-1)) {
			// Refreshing is set first so further move events cannot trigger again. The runnable
			// must already be set, as it is called without a check.
			setRefreshing(true);
			refreshRunnable.run();
		}
		// Events are always passed on, so the list still scrolls and takes clicks during a pull.
		return super.dispatchTouchEvent(event);
	}
}
