/*
 * Sends a city picked in the origin dialog on to the helper's fromListener.
 */
package com.rallalor.save.worry.ui.wuliu;

import com.rallalor.save.worry.entity.area.City;
import com.rallalor.save.worry.entity.area.City.Province;
import com.rallalor.save.worry.ui.views.OnCitySelectedListener;

class FromCitySelectListener implements OnCitySelectedListener {
    final FromProvinceCallback parent;

    FromCitySelectListener(FromProvinceCallback fromProvinceCallback) {
        this.parent = fromProvinceCallback;
    }

    @Override
    public void onCitySelected(Province p, City c) {
        // fromListener is read at selection time, so setFromListener can be called before or after
        // the dialog is built. With no listener set, the choice is ignored.
        if (this.parent.helper.fromListener != null)
            this.parent.helper.fromListener.onCitySelected(p, c);
    }
}
