/*
 * Shows a campus service through the store home page by turning it into a Store. The overridden
 * performGetStore either reuses a service passed to the constructor or loads one by school id and
 * service id. The private overload then fetches the service's linked store and flags it as a
 * service, or builds a Store from the service's own fields. The callback gets null when no school
 * or service is available.
 */
package com.dravizo.view.page.campusdirectory;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dravizo.studentlifemobileapi.resource.CampusService;
import com.dravizo.studentlifemobileapi.resource.School;
import com.dravizo.studentlifemobileapi.resource.Store;
import com.dravizo.studentlifemobileapi.resource.request.get.callback.GetRequestCallBack;
import com.dravizo.utils.Callback;
import com.dravizo.view.MainView;
import com.dravizo.view.page.store.StoreHomeSubPage;

public class CampusServiceSubPage extends StoreHomeSubPage
{
    private final int campusServiceId;
    private CampusService campusService = null;

    public CampusServiceSubPage(MainView mainView, int campusServiceId)
    {
        // Passes 0 to the parent as its id argument; the store itself comes from the overridden
        // performGetStore.
        super(mainView, 0);
        this.campusServiceId = campusServiceId;
        this.campusService = null;
    }

    public CampusServiceSubPage(MainView mainView, @NonNull CampusService campusService)
    {
        super(mainView, 0);
        this.campusServiceId = campusService.id;
        this.campusService = campusService;
    }

    @NonNull
    private Store createStoreWithService(@Nullable Store store, @NonNull CampusService _campusService)
    {
        // Uses the fetched store's id when there is one, otherwise the service id.
        int storeId = store == null ? _campusService.id: store.id;
        Store result;
        if (store == null) {
            result = new Store(storeId, true,
                    _campusService.name,
                    _campusService.description,
                    _campusService.logo_url,
                    _campusService.latitude,
                    _campusService.longitude,
                    _campusService.location,
                    _campusService.room_info,
                    _campusService.address,
                    _campusService.phone,
                    _campusService.website,
                    _campusService.email
            );
        } else {
            // The fetched store is changed in place, not copied.
            result = store;
            result.isService = true;
        }
        return result;
    }

    private void performGetStore(@Nullable final CampusService _campusService, final Callback<Store> _callback) {
        if (_campusService == null) {
            _callback.result(null);
        } else if (_campusService.store_id > 0) {
            controller.getWebserviceAPISubController().getStore(_campusService.store_id, new GetRequestCallBack<Store>() {
                @Override
                public void requestResult(Store store) {
                    // If the request yields null, createStoreWithService falls back to building a
                    // Store from the service.
                    _callback.result(createStoreWithService(store, _campusService));
                }
            });
        } else {
            _callback.result(createStoreWithService(null, _campusService));
        }
    }

    @Override
    protected void performGetStore(@NonNull final Callback<Store> _callback)
    {
        if (campusService == null) {
            School school = controller.getModel().getSchoolInfo().getSchool();
            if (school == null) {
                _callback.result(null);
            } else {
                controller.getWebserviceAPISubController().getCampusService(school.id, campusServiceId, new GetRequestCallBack<CampusService>() {
                    @Override
                    protected void requestResult(CampusService service) {
                        // A null service reaches the private overload, which hands null to the
                        // callback.
                        performGetStore(service, _callback);
                    }
                });
            }
        } else {
            // With a service from the constructor, no service request is made.
            performGetStore(campusService, _callback);
        }
    }
}
