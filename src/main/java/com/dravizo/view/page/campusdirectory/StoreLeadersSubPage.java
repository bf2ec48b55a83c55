/*
 * Leaders page for a store, adding nothing to its base class.
 */
package com.dravizo.view.page.campusdirectory;

import com.dravizo.view.*;

public class StoreLeadersSubPage extends AbstractStoreSubPage {

	public StoreLeadersSubPage(MainView mainView, int storeId) { super(mainView, storeId); }
}
