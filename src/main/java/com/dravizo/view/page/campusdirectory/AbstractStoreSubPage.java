package com.dravizo.view.page.campusdirectory;

import android.view.*;
import android.widget.*;

import com.dravizo.*;
import com.dravizo.androidutils.view.uicomponents.listview.*;
import com.dravizo.controller.*;
import com.dravizo.controller.service.analytics.*;
import com.dravizo.studentlifemobileapi.resource.subresource.*;
import com.dravizo.view.*;
import com.dravizo.view.page.*;

public abstract class AbstractStoreSubPage extends AbstractListSubPage<ExecutiveProfile> {

	public AbstractStoreSubPage(MainView mainView, int storeId) {
		super(mainView, R.string.leaders, callback -> mainView.getController().getWebserviceAPISubController().get("executives?store_id=" + storeId, ExecutiveProfile[].class, callback));
	}

	static MainView _access$900(AbstractStoreSubPage page) { return page.mainView; }
	static OLLController _access$1000(AbstractStoreSubPage page) { return page.controller; }
	static PullToRefreshListViewContainer _access$1100(AbstractStoreSubPage page) { return page.listViewContainer; }

	@Override
	protected void initComponents(View view) {
		super.initComponents(view);
		ListView listView = listViewContainer.getListView();
		listView.setOnItemClickListener(new AbstractStoreSubPage$9(this, OLLAAppAction.SHOW_LEADER, listView));
		listViewContainer.setRefreshRunnable(this::refreshUI);
		listViewContainer.setPullToRefreshMotionEnabled(true);
	}

	@Override
	protected void refreshUIImpl(Runnable refreshEndRunnable) {
		super.refreshUIImpl(() -> {
			refreshEndRunnable.run();
			listViewContainer.setRefreshing(false);
			view.post(new AbstractStoreSubPage$10(this));
		});
	}
}
