/*
 * Fills the store info text view with the store's non-empty contact and description fields, one
 * per line, taking the store and title from the shared sub-page model.
 */
package com.dravizo.view.page.store;

import android.view.*;
import android.widget.*;

import com.dravizo.*;
import com.dravizo.studentlifemobileapi.resource.*;
import com.dravizo.utils.*;
import com.dravizo.view.*;
import com.dravizo.view.page.*;

public class StoreInfoSubPage extends AbstractSubPage {

	private final Store store;

	StoreInfoSubPage(MainView mainView, StoreSubPageModel model) {
		super(mainView, R.layout.subpage_store_info__content, model.getTitleComponentTextResId());
		store = model.getStore();
	}

	@Override
	protected void initComponents(View view) {
		StringBuilder text = new StringBuilder();
		// Fields are joined in this fixed order, with a newline only between kept ones:
		// description "A", null location and phone "5" give "A\n5".
		for (String line : new String[] {store.description, store.location, store.room_info, store.address, store.phone, store.website, store.email}) {
			if (!Utils.isStringNullOrEmpty(line)) {
				text.append(text.length() > 0 ? "\n" : "").append(line);
			}
		}
		((TextView) view.findViewById(R.id.subpage_store_info_textview)).setText(text);
	}
}
