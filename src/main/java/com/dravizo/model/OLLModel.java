/*
 * Holds app state shared by the pages: school info, the counter of the user's group memberships,
 * and the listeners that the web service helper notifies after reloading memberships.
 */
package com.dravizo.model;

import android.content.*;

import com.dravizo.model.listener.*;

import java.util.*;

public class OLLModel {

	private final SchoolInfo schoolInfo;
	private final UnreadContentCounter unreadContentCounter = new UnreadContentCounter();
	private final List<OLLModelAdapter> listeners = new ArrayList<>();

	public OLLModel(Context context) { schoolInfo = new SchoolInfo(context); }

	public SchoolInfo getSchoolInfo() { return schoolInfo; }
	public UnreadContentCounter getUnreadContentCounter() { return unreadContentCounter; }
	/**
	 * Duplicates are kept, so a listener added twice is notified twice and needs two removals.
	 */
	public void addListener(OLLModelAdapter listener) { listeners.add(listener); }
	public void removeListener(OLLModelAdapter listener) { listeners.remove(listener); }

	/** Over a copy, as a listener may close pages and so remove listeners. */
	public void notifySocialGroupsListChanged() { new ArrayList<>(listeners).forEach(OLLModelAdapter::socialGroupsListChanged); }
}
