/*
 * Shows a store's page as a list whose header holds the store's logo, its name and a body that
 * varies with the kind of store, followed by the store's social-group feed. refreshUI fetches the
 * store, then its social group when the store has one and a user is signed in, and wraps both in a
 * StoreSubPageModel. The header is then rebuilt on the UI thread. A model listener reloads the
 * page when group membership changes, and the feed's search hides the header while it is open.
 * Pull to refresh is turned on only for members of the store's group.
 */
package com.dravizo.view.page.store;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravizo.R;
import com.dravizo.androidutils.AndroidUtils;
import com.dravizo.androidutils.view.listeners.OLLAOnClickListener;
import com.dravizo.androidutils.view.listeners.OLLAUIActionListenerCallback;
import com.dravizo.androidutils.view.uicomponents.OLLFoldedTextView;
import com.dravizo.androidutils.view.uicomponents.listview.PullToRefreshListViewContainer;
import com.dravizo.androidutils.view.uicomponents.webimageview.WebImageView;
import com.dravizo.controller.service.analytics.OLLAAppAction;
import com.dravizo.controller.service.analytics.OLLAAppContext;
import com.dravizo.model.listener.OLLModelAdapter;
import com.dravizo.studentlifemobileapi.resource.SocialGroup;
import com.dravizo.studentlifemobileapi.resource.Store;
import com.dravizo.studentlifemobileapi.resource.request.get.callback.GetRequestCallBack;
import com.dravizo.utils.Callback;
import com.dravizo.utils.Utils;
import com.dravizo.view.MainView;
import com.dravizo.view.page.AbstractSubPage;
import com.dravizo.view.page.campusdirectory.SocialGroupsMembersListSubPage;
import com.dravizo.view.page.feed.IFeedPage;
import com.dravizo.view.page.feed.SocialGroupSettingsSubPage;
import com.dravizo.view.page.feed.ui.SocialGroupFeedUI;

public class StoreHomeSubPage extends AbstractSubPage implements IFeedPage {

	/**
	 * Id used for every store fetch in performGetStore.
	 */
	private final int storeId;
	/**
	 * Post id handed back through getNotifiedPostId for the feed; null when the two-argument
	 * constructor is used.
	 */
	@Nullable
	private final Integer notifiedPostId;

	/**
	 * Null until the first load finishes; refreshUIRun then sets it from the store, and the
	 * membership listener does nothing while it is null.
	 */
	@Nullable
	private Integer socialGroupId;

	// UI
	private PullToRefreshListViewContainer pullToRefreshListView;
	private WebImageView headerImageView;
	private TextView headerTitleTextView;
	private LinearLayout headerMainContainer;
	private View headerTopContainer;

	private SocialGroupFeedUI socialGroupFeedUI;

	/**
	 * Info page embedded in the header when the store has no items and no group; it is killed
	 * before being replaced and when this page is killed.
	 */
	@Nullable
	private StoreInfoSubPage currentStoreInfoSubPage = null;

	public StoreHomeSubPage(@NonNull MainView mainView, int storeId) {
		this(mainView, storeId, null);
	}

	public StoreHomeSubPage(@NonNull MainView mainView, int storeId, @Nullable Integer notifiedPostId) {
		super(mainView);
		this.storeId = storeId;
		this.notifiedPostId = notifiedPostId;
	}


	@Override
	@NonNull
	public OLLAAppContext getAnalyticsCurrentContext() {
		return OLLAAppContext.STORE_HOME;
	}

	@Override
	protected int getLayoutID() {
		return R.layout.subpage_store;
	}

	@Override
	@Nullable
	public Integer getNotifiedPostId() {
		return this.notifiedPostId;
	}

	@Override
	protected int getTitleStringResId() {
		// Placeholder title while the store loads; refreshUIRun later sets the title component
		// from the model.
		return R.string.loading;
	}

	@Override
	protected void initComponents(View view) {
		this.pullToRefreshListView = view.findViewById(R.id.page_feed_tab_threads_list);

		// page header
		View headerView = AndroidUtils.getLayoutInflaterFromContext(this.controller.getMainActivity()).inflate(R.layout.subpage_store__header, null);
		this.headerImageView = headerView.findViewById(R.id.subpage_store_header_imageview);
		this.headerTitleTextView = headerView.findViewById(R.id.subpage_store_header_title_textview);
		this.headerTopContainer = headerView.findViewById(R.id.subpage_store_header_top_container);
		this.headerMainContainer = headerView.findViewById(R.id.subpage_store_header_main_container);
		this.pullToRefreshListView.getListView().addHeaderView(headerView);

		// Stays off until refreshUIRun knows the user is a member of the store's group.
		this.pullToRefreshListView.setPullToRefreshMotionEnabled(false);

		this.socialGroupFeedUI = new SocialGroupFeedUI(this.controller, this.mainView, this, this.view);
		this.socialGroupFeedUI.setOpenSearchButtonRightMarginDip(0);

		// While search is open both header containers are hidden; closing search shows them again.
		this.socialGroupFeedUI.setSearchOpenRunnable(new Runnable() {
			@Override
			public void run() {
				StoreHomeSubPage.this.headerTopContainer.setVisibility(View.GONE);
				StoreHomeSubPage.this.headerMainContainer.setVisibility(View.GONE);
			}
		});

		this.socialGroupFeedUI.setSearchCloseRunnable(new Runnable() {
			@Override
			public void run() {
				StoreHomeSubPage.this.headerTopContainer.setVisibility(View.VISIBLE);
				StoreHomeSubPage.this.headerMainContainer.setVisibility(View.VISIBLE);
			}
		});

		this.addModelListener(new OLLModelAdapter() {

			// Starts as null, so the first group-list change after socialGroupId is set always
			// triggers a refresh.
			private Boolean lastIsMemberValue = null;

			@Override
			public void socialGroupsListChanged() {
				if (StoreHomeSubPage.this.socialGroupId != null) {
					// The membership flag comes from the unread-content counter, and the page
					// reloads only when it differs from the last flag seen, for example false and
					// then true after joining.
					boolean newIsMemberValue = StoreHomeSubPage.this.controller.getModel().getUnreadContentCounter().hasSocialGroupWithId(StoreHomeSubPage.this.socialGroupId);
					if (!Utils.isObjectsEqual(newIsMemberValue, this.lastIsMemberValue))
					{
						this.lastIsMemberValue = newIsMemberValue;

						StoreHomeSubPage.this.refreshUI();
					}
				}

			}
		});

		this.refreshUI();
	}

	@Override
	public synchronized void kill() {
		super.kill();

		// The embedded info page is created and initialised directly by this page rather than
		// opened, so it is killed here too.
		if (this.currentStoreInfoSubPage != null) {
			this.currentStoreInfoSubPage.kill();
		}
	}

	protected void performGetStore(@NonNull final Callback<Store> _callback) {
		// Hands the fetched store, which may be null, straight to the callback.
		this.controller.getWebserviceAPISubController().getStore(this.storeId, new GetRequestCallBack<Store>() {

			@Override
			protected void requestResult(@Nullable Store _resultStore) {
				_callback.result(_resultStore);
			}
		});
	}

	@Override
	protected void refreshUIImpl(final Runnable _refreshEndRunnable) {
		// The wait view is shown before the request; the end runnable passed in is run once the
		// model is ready.
		this.setWaitViewVisible(true);
		this.performGetStore(new Callback<Store>() {

			@Override
			public void result(@Nullable final Store _resultStore) {
				if (_resultStore == null) {
					//pop the page if we could not load the store
					StoreHomeSubPage.this.closeSubPage();
					return;
				}

				// The group is fetched only for a positive group id with a signed-in user;
				// otherwise the model gets a null group, so hasSocialGroup can be true while
				// isGroupMember and hasMembers stay false.
				if (_resultStore.group_id > 0 && (StoreHomeSubPage.this.controller.getSessionManager().getCurrentUser() != null)) {
					StoreHomeSubPage.this.controller.getWebserviceAPISubController().getSocialGroup(_resultStore.group_id, new GetRequestCallBack<SocialGroup>() {

						@Override
						protected void requestResult(@Nullable SocialGroup _resultSocialGroup) {
							if (_resultSocialGroup == null) {
								//pop the page if we could not load the group
								StoreHomeSubPage.this.closeSubPage();
								return;
							}

							StoreHomeSubPage.this.performRefreshUI(new StoreSubPageModel(_resultStore, _resultStore.group_id, _resultSocialGroup), _refreshEndRunnable);
						}
					});
				} else {
					StoreHomeSubPage.this.performRefreshUI(new StoreSubPageModel(_resultStore, _resultStore.group_id, null), _refreshEndRunnable);
				}
			}
		});
	}

	private void performRefreshUI(@NonNull final StoreSubPageModel _storeSubPageModel, final Runnable _refreshEndRunnable) {
		// Header and list changes are posted to the UI thread; the end runnable runs first, then
		// the views are rebuilt.
		this.controller.getMainActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				_refreshEndRunnable.run();

				StoreHomeSubPage.this.refreshUIRun(_storeSubPageModel);
			}
		});
	}

	private void refreshUIRun(@NonNull StoreSubPageModel model) {
		Store store = model.getStore();
		// group_id is stored even when it is zero or less, which lets the membership listener
		// start checking; the feed itself gets null in that case.
		this.socialGroupId = store.group_id;
		boolean hasSocialGroup = store.group_id > 0;
		boolean isMemberOfSocialGroup = model.isGroupMember();

		this.setTitleComponentText(model.getTitleComponentTextResId());
		this.refreshUIHeaderRun(model);

		if (hasSocialGroup) {
			this.socialGroupFeedUI.setSocialGroupId(this.socialGroupId);
		} else {
			this.socialGroupFeedUI.setSocialGroupId(null);
		}

		// Example: group_id 7 with is_member true enables pulling; group_id 7 without a signed-in
		// user has a null group and leaves it off.
		this.pullToRefreshListView.setPullToRefreshMotionEnabled(hasSocialGroup && isMemberOfSocialGroup);
	}


	private void refreshUIHeaderRun(final StoreSubPageModel _storeSubPageModel) {
		this.headerImageView.setBitmapUrl(_storeSubPageModel.getHeaderImageURL());


		final Store store = _storeSubPageModel.getStore();

		// Category 0 marks a club, as in StoreSubPageModel; a positive item count marks a store
		// with deals.
		final boolean isClub = (store.category_id == 0);
		final boolean isDeal = (store.total_item_count > 0);

		this.headerTitleTextView.setText(store.name);

		final int socialGroupId = store.group_id;
		SocialGroup socialGroup = _storeSubPageModel.getSocialGroup();
		boolean hasSocialGroup = _storeSubPageModel.hasSocialGroup();
		boolean isGroupMember = (socialGroup != null && socialGroup.is_member);


		// Example: group_id 0 with total_item_count 3 gives the not-joined layout; group_id 0 with
		// no items gives the info content.
		int headerLayoutResId;
		if (hasSocialGroup && isGroupMember) {
			//this is the layout for a club that is joined
			headerLayoutResId = R.layout.subpage_store__header__joined;
		} else if (isDeal || hasSocialGroup) {
			// this is the layout for a club that is not joined (or a store with a deal)
			headerLayoutResId = R.layout.subpage_store__header__not_joined;
		} else {
			//this is the layout for a store that has no items and no social group
			headerLayoutResId = R.layout.subpage_store_info__content;
		}

		// The header body is rebuilt from scratch on each refresh, so the previous layout's views
		// and listeners are dropped.
		this.headerMainContainer.removeAllViews();

		AndroidUtils.getLayoutInflaterFromContext(this.controller.getMainActivity()).inflate(headerLayoutResId, this.headerMainContainer, true);

		if (headerLayoutResId == R.layout.subpage_store_info__content) {

			// Only one embedded info page is kept; the previous one is killed before the new one
			// takes over the container.
			if (this.currentStoreInfoSubPage != null) {
				this.currentStoreInfoSubPage.kill();
			}

			this.currentStoreInfoSubPage = new StoreInfoSubPage(this.mainView, _storeSubPageModel);
			this.currentStoreInfoSubPage.initComponents(this.headerMainContainer);
		} else {

			// Each view below is looked up in the layout just inflated and skipped when that
			// layout lacks it.
			final TextView joinButton = this.headerMainContainer.findViewById(R.id.subpage_store_header_join_button);
			final OLLFoldedTextView foldedDescriptionView = this.headerMainContainer.findViewById(R.id.subpage_store_header_folded_description);

			final View itemsContainer = this.headerMainContainer.findViewById(R.id.subpage_store_header_button_items_container);
			final TextView itemsTextView = this.headerMainContainer.findViewById(R.id.subpage_store_header_button_items_textview);

			final View membersButton = this.headerMainContainer.findViewById(R.id.subpage_store_header_button_members);
			final View settingsButton = this.headerMainContainer.findViewById(R.id.subpage_store_header_button_settings);
			final View infoButton = this.headerMainContainer.findViewById(R.id.subpage_store_header_button_info);

			if (joinButton != null) {
				// Only clubs change the label; other stores keep the layout's text.
				if (isClub) {
					joinButton.setText(R.string.join_club);
				}

				// Shown only for a store with a group the user has not joined.
				joinButton.setVisibility((hasSocialGroup && !isGroupMember) ? View.VISIBLE : View.GONE);

				joinButton.setOnClickListener(new OLLAOnClickListener(OLLAAppAction.JOIN_GROUP) {

					@Override
					public void onClickImpl(View _v, OLLAUIActionListenerCallback _callback) {
						// Joining goes ahead only when the controller's login check returns false;
						// the button stays disabled until the membership call answers, then the
						// page reloads whatever the result.
						if (!StoreHomeSubPage.this.controller.actionIsPromptForLoginIfNecessary()) {
							joinButton.setEnabled(false);
							StoreHomeSubPage.this.controller.getWebserviceAPISubController().actionSetSocialGroupMembership(socialGroupId, true, new Callback<Boolean>() {

								@Override
								public void result(@Nullable Boolean _resultValue) {
									joinButton.setEnabled(true);
									StoreHomeSubPage.this.refreshUI();
								}
							});
							// Reported complete as soon as the request is sent, not when it
							// returns.
							_callback.onUIActionCompleted();
						}
					}
				});
			}


			if (foldedDescriptionView != null) {
				foldedDescriptionView.setShowMoreText(R.string.show_more, OLLAAppAction.FOLDABLE_TEXT_SEE_MORE);

				String description = store.description;
				// Hidden for a null or empty description.
				foldedDescriptionView.setVisibility(Utils.isStringNullOrEmpty(description) ? View.GONE : View.VISIBLE);
				foldedDescriptionView.setText(description);
			}

			if (itemsContainer != null) {
				// Label, analytics action and target come from the model: events for services and
				// clubs, deals otherwise; the button shows only when the store has items.
				itemsTextView.setText(_storeSubPageModel.getItemsButtonTextResId());
				itemsContainer.setVisibility((store.total_item_count > 0) ? View.VISIBLE : View.GONE);
				itemsContainer.setOnClickListener(new OLLAOnClickListener(_storeSubPageModel.getItemsButtonAnalyticsAction()) {

					@Override
					public void onClickImpl(View _v, OLLAUIActionListenerCallback _callback) {
						_storeSubPageModel.itemsButtonAction(StoreHomeSubPage.this.mainView);
						_callback.onUIActionCompleted();
					}
				});
			}

			if (membersButton != null) {
				// Needs a loaded group with a positive member count.
				membersButton.setVisibility(_storeSubPageModel.hasMembers()? View.VISIBLE : View.GONE);
				membersButton.setOnClickListener(new OLLAOnClickListener(OLLAAppAction.SHOW_MEMBERS) {

					@Override
					public void onClickImpl(View _v, OLLAUIActionListenerCallback _callback) {
						StoreHomeSubPage.this.openPage(new SocialGroupsMembersListSubPage(StoreHomeSubPage.this.mainView, store, socialGroupId));
					}
				});
			}

			if (settingsButton != null) {
				// Shown for any positive group id, even when the group itself was not fetched.
				settingsButton.setVisibility(hasSocialGroup ? View.VISIBLE : View.GONE);
				settingsButton.setOnClickListener(new OLLAOnClickListener(OLLAAppAction.STORE_HOME_SETTINGS) {

					@Override
					public void onClickImpl(View _v, OLLAUIActionListenerCallback _callback) {
						StoreHomeSubPage.this.openPage(new SocialGroupSettingsSubPage(StoreHomeSubPage.this.mainView, socialGroupId));
					}
				});
			}

			if (infoButton != null) {
				// Opens a separate StoreInfoSubPage built from the same model.
				infoButton.setOnClickListener(new OLLAOnClickListener(OLLAAppAction.STORE_HOME_INFO) {

					@Override
					public void onClickImpl(View _v, OLLAUIActionListenerCallback _callback) {
						StoreHomeSubPage.this.openPage(new StoreInfoSubPage(StoreHomeSubPage.this.mainView, _storeSubPageModel));
					}
				});
			}
		}
	}
}
