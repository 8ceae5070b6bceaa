/*
 * Request callback for the open-city fetch. It caches the returned provinces on the helper, then
 * notifies the waiting listener.
 */
package com.rallalor.save.worry.ui.wuliu;

import com.rallalor.save.worry.entity.area.City.Province;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class ProvinceFetchCallback extends RequestCallback {
    final CityPickerHelper helper;
    final ProvinceLoadListener listener;

    ProvinceFetchCallback(CityPickerHelper cityPickerHelper, LoadingController loadingController, ProvinceLoadListener provinceLoadListener) {
        super(loadingController);
        helper = cityPickerHelper;
        listener = provinceLoadListener;
    }

    @Override
    public void onCommit(ResponseData response) {
        // Storing the list before notifying means any later whenProvincesReady call uses this
        // cache instead of fetching again.
        helper.provinces = response.getList(Province.class);
        if (listener != null) {
            listener.onProvincesLoaded(helper.provinces);
        }
    }
}
