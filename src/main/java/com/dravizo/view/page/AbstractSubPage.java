/*
 * Base for a page on the MainView stack. createView inflates the layout, sets the activity title
 * and lets the subclass wire up the view. refreshUI hands refreshUIImpl an end action that hides
 * the wait spinner. Model listeners added here are recorded so that kill, which closePage calls,
 * can remove them from the model.
 */
package com.dravizo.view.page;

import android.view.*;

import com.dravizo.androidutils.*;
import com.dravizo.controller.*;
import com.dravizo.controller.service.analytics.*;
import com.dravizo.model.listener.*;
import com.dravizo.view.*;

import java.util.*;

public abstract class AbstractSubPage {

	public final OLLController controller;
	protected final MainView mainView;
	protected View view;
	private final List<OLLModelAdapter> modelListeners = new ArrayList<>();
	private int layoutID, titleStringResId;

	/**
	 * Leaves layout and title at 0, so subclasses using this constructor must override their
	 * getters.
	 */
	public AbstractSubPage(MainView mainView) {
		this.mainView = mainView;
		controller = mainView.getController();
	}

	/** A page of the given layout and title, with nothing to refresh. */
	public AbstractSubPage(MainView mainView, int layoutID, int titleStringResId) {
		this(mainView);
		this.layoutID = layoutID;
		this.titleStringResId = titleStringResId;
	}

	/**
	 * Null unless a page overrides it.
	 */
	public OLLAAppContext getAnalyticsCurrentContext() { return null; }
	protected int getLayoutID() { return layoutID; }
	protected int getTitleStringResId() { return titleStringResId; }
	protected abstract void initComponents(View view);
	protected void refreshUIImpl(Runnable refreshEndRunnable) { refreshEndRunnable.run(); }

	public View createView(ViewGroup parent) {
		// The parent is passed only for layout params; attaching the view is left to
		// MainView.openPage.
		view = AndroidUtils.getLayoutInflaterFromContext(controller.getMainActivity()).inflate(getLayoutID(), parent, false);
		setTitleComponentText(getTitleStringResId());
		// Runs after the title is set and the view is stored, so subclasses can use view and start
		// a refresh here.
		initComponents(view);
		return view;
	}

	protected void refreshUI() { refreshUIImpl(() -> setWaitViewVisible(false)); }
	protected void setWaitViewVisible(boolean visible) { mainView.setWaitViewVisible(visible); }

	protected void setTitleComponentText(int stringResId) { controller.getMainActivity().setTitle(stringResId); }

	/**
	 * Kept in both lists: the model notifies the listener, and this page removes it on kill.
	 */
	protected void addModelListener(OLLModelAdapter listener) {
		modelListeners.add(listener);
		controller.getModel().addListener(listener);
	}

	public void openPage(AbstractSubPage page) { mainView.openPage(page); }
	protected void closeSubPage() { mainView.closePage(this); }
	public void kill() { modelListeners.forEach(controller.getModel()::removeListener); }
}
