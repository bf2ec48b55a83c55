/*
 * Stack of open pages drawn in one frame. Opening a page hides the top page's view and adds the
 * new one. Closing a page removes its view, releases its model listeners and shows the page
 * beneath again.
 */
package com.dravizo.view;

import android.view.*;
import android.widget.*;

import com.dravizo.controller.*;
import com.dravizo.view.page.*;

import java.util.*;

/** The open pages: their views are its children in stack order, under the wait view. */
public class MainView extends FrameLayout {

	private final OLLController controller;
	private final List<AbstractSubPage> pages = new ArrayList<>();
	private final ProgressBar waitView;

	public MainView(OLLController controller) {
		super(controller.getMainActivity());
		this.controller = controller;
		addView(waitView = new ProgressBar(getContext()), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		setWaitViewVisible(false);
	}

	public OLLController getController() { return controller; }

	public void openPage(AbstractSubPage page) {
		if (!pages.isEmpty()) {
			// Child i is page i's view, so this hides the current top page.
			getChildAt(pages.size() - 1).setVisibility(GONE);
		}
		pages.add(page);
		// The page is added to the list before createView, so a page that closes itself there is
		// found by closePage.
		View view = page.createView(this);
		// createView may already have closed the page.
		if (pages.contains(page)) {
			// Inserted just below the wait view, keeping the child order equal to the page order.
			addView(view, pages.size() - 1);
		}
	}

	public void closePage(AbstractSubPage page) {
		int index = pages.indexOf(page);
		if (index < 0) {
			return;
		}
		pages.remove(index);
		// A page closed inside createView never got its view added; its index then equals the wait
		// view's, and the wait view must stay.
		if (index < getChildCount() - 1) {
			removeViewAt(index);
		}
		page.kill();
		// Only closing the top page reveals the one below. For example, with children p0, p1 and
		// wait, closing p1 removes child 1 and shows p0.
		if (index == pages.size() && index > 0) {
			getChildAt(index - 1).setVisibility(VISIBLE);
		}
		setWaitViewVisible(false);
	}

	public void setWaitViewVisible(boolean visible) { waitView.setVisibility(visible ? VISIBLE : GONE); }
}
