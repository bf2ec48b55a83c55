/*
 * Holds a loaded store with its group id and optional group, and derives from them what the store
 * page shows. A store counts as a service when isService is set, else as a club when category_id
 * is 0, else as a shop with deals, and each getter checks in that order. Example: isService false
 * and category_id 4 give the store-details title, the deals label, STORE_HOME_DEALS and a
 * DealsListSubPage.
 */
package com.dravizo.view.page.store;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dravizo.R;
import com.dravizo.controller.service.analytics.OLLAAppAction;
import com.dravizo.studentlifemobileapi.resource.SocialGroup;
import com.dravizo.studentlifemobileapi.resource.Store;
import com.dravizo.utils.app.controller.service.analytics.IAnalyticsAppAction;
import com.dravizo.view.MainView;
import com.dravizo.view.page.events.EventsSubPage;

/**
 * Model which generifies things for the store details and
 * holds all the details associated with the store.
 */
class StoreSubPageModel {

	@NonNull
	private final Store store;
	/**
	 * Group id as given by the caller; hasSocialGroup reads only this, so it can be true while
	 * socialGroup is null.
	 */
	private final int socialGroupId;
	@Nullable
	private final SocialGroup socialGroup;

	public StoreSubPageModel(@NonNull Store _store, int _socialGroupId, @Nullable SocialGroup _socialGroup) {
		this.store = _store;
		this.socialGroupId = _socialGroupId;
		this.socialGroup = _socialGroup;
	}

	public String getHeaderImageURL() {
		return this.store.logo_url;
	}

	public IAnalyticsAppAction getItemsButtonAnalyticsAction() {
		if (this.store.isService) {
			return OLLAAppAction.STORE_HOME_EVENTS;
		}

		boolean isClub = (this.store.category_id == 0);
		return isClub ? OLLAAppAction.STORE_HOME_EVENTS : OLLAAppAction.STORE_HOME_DEALS;
	}

	public int getItemsButtonTextResId() {
		if (this.store.isService) {
			return R.string.events;
		}

		boolean isClub = (this.store.category_id == 0);
		return isClub ? R.string.events : R.string.deals;
	}

	@Nullable public SocialGroup getSocialGroup() {
		return this.socialGroup;
	}

	@NonNull
	public Store getStore() {
		return this.store;
	}

	public int getTitleComponentTextResId() {
		if (this.store.isService) {
			return R.string.service_details;
		}

		boolean isClub = (this.store.category_id == 0);
		return isClub ? R.string.club_details : R.string.store_details;
	}

	public boolean hasMembers() {
		return this.socialGroup != null && this.socialGroup.member_count > 0;
	}

	public boolean hasSocialGroup() {
		return this.socialGroupId > 0;
	}

	public boolean isGroupMember() {
		return this.socialGroup != null && this.socialGroup.is_member;
	}

	public void itemsButtonAction(MainView _mainView) {
		// Services and clubs open the store's events by store id; other stores open its deals list
		// with the whole store.
		if (this.store.isService || this.store.category_id == 0) {
			_mainView.openPage(new EventsSubPage(_mainView, this.store.id));
		} else {
			_mainView.openPage(new DealsListSubPage(_mainView, this.store));
		}
	}

}
