/*
 * Passes a loaded province list straight to the wrapped listener, and does nothing when that
 * listener is null.
 */
package com.rallalor.save.worry.ui.wuliu;

import com.rallalor.save.worry.entity.area.City.Province;

import java.util.List;

class ProvinceCallbackForward implements ProvinceLoadListener {
    final CityPickerHelper helper;
    final ProvinceLoadListener listener;

    ProvinceCallbackForward(CityPickerHelper cityPickerHelper, ProvinceLoadListener provinceLoadListener) {
        helper = cityPickerHelper;
        listener = provinceLoadListener;
    }

    @Override
    public void onProvincesLoaded(List<Province> list) {
        // The list is forwarded as received, even when it is null. FromProvinceCallback and
        // ToProvinceCallback check for null themselves.
        if (listener != null) {
            listener.onProvincesLoaded(list);
        }
    }
}
