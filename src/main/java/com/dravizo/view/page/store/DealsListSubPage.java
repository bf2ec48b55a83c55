/*
 * A list sub-page titled with the deals string that requests deals?store_id=<id> and passes the
 * Deal array to the base class callback.
 */
package com.dravizo.view.page.store;

import com.dravizo.*;
import com.dravizo.studentlifemobileapi.resource.*;
import com.dravizo.view.*;
import com.dravizo.view.page.*;

public class DealsListSubPage extends AbstractListSubPage<Deal> {

	public DealsListSubPage(MainView mainView, Store store) {
		super(mainView, R.string.deals, callback -> mainView.getController().getWebserviceAPISubController().get("deals?store_id=" + store.id, Deal[].class, callback));
	}
}
