/*
 * Starts the app: it builds the page stack view around a new controller, makes that view the
 * content, then opens one first page chosen from the extras of the launching intent.
 */
package com.dravizo;

import android.app.*;
import android.content.*;
import android.os.*;

import com.dravizo.controller.*;
import com.dravizo.view.*;
import com.dravizo.view.page.campusdirectory.*;
import com.dravizo.view.page.campuslinks.*;
import com.dravizo.view.page.store.*;

public class MainActivity extends Activity {

	private MainView mainView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(mainView = new MainView(new OLLController(this)));
		Intent intent = getIntent();
		// Extras are checked in a fixed order: campus_service_id, then leaders_store_id, then url.
		// An intent carrying several opens only the first match. With none of them, the store home
		// opens for store_id, 0 when absent, with post_id or null.
		mainView.openPage(intent.hasExtra("campus_service_id") ? new CampusServiceSubPage(mainView, intent.getIntExtra("campus_service_id", 0))
				: intent.hasExtra("leaders_store_id") ? new StoreLeadersSubPage(mainView, intent.getIntExtra("leaders_store_id", 0))
				: intent.hasExtra("url") ? new CampusLinkSubPage(mainView, intent.getStringExtra("url"))
				: new StoreHomeSubPage(mainView, intent.getIntExtra("store_id", 0), intent.hasExtra("post_id") ? intent.getIntExtra("post_id", 0) : null));
	}

	public MainView getMainView() { return mainView; }
}
