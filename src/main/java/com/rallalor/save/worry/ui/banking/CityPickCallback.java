/*
 * Applies an area picker selection to the BankingDialog. The index array holds positions for
 * province, city and district, in that order, into the cached area list, and all three are stored
 * together with a joined label.
 */
package com.rallalor.save.worry.ui.banking;

import com.rallalor.save.worry.entity.area.City;

import java.util.ArrayList;

class CityPickCallback implements SelectionListener {

    final BankingDialog dialog;

    CityPickCallback(BankingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSelected(int[] index) {
        ArrayList<City.Province> areas = BankAreaCache.getAreas();
        // Returns without changes when the area cache is null or empty.
        if (areas == null || areas.size() < 1)
            return;
        dialog.licenceProvince = areas.get(index[0]);
        dialog.licenceCity = dialog.licenceProvince.getCitys().get(index[1]);
        dialog.licenceDistrict = dialog.licenceCity.getDistricts().get(index[2]);
        dialog.areaText.setText(dialog.licenceProvince.getProvinceName() + " "
                + dialog.licenceCity.getCityName() + " "
                + dialog.licenceDistrict.getDistrictName());
    }
}
