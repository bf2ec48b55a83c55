/*
 * Lists a store's events, fetched from events?store_id=N and shown by title.
 */
package com.dravizo.view.page.events;

import com.dravizo.*;
import com.dravizo.studentlifemobileapi.resource.*;
import com.dravizo.view.*;
import com.dravizo.view.page.*;

public class EventsSubPage extends AbstractListSubPage<Event> {

	public EventsSubPage(MainView mainView, Integer storeId) {
		super(mainView, R.string.events, callback -> mainView.getController().getWebserviceAPISubController().get("events?store_id=" + storeId, Event[].class, callback));
	}
}
