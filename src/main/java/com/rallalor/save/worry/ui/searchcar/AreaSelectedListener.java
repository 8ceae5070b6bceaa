/*
 * Turns a three-level area picker selection into the activity's chosen city and shows the province
 * and city names in the address label.
 */
package com.rallalor.save.worry.ui.searchcar;

import com.rallalor.save.worry.entity.area.AreaDao;
import com.rallalor.save.worry.entity.area.City.BigArea;
import com.rallalor.save.worry.entity.area.City.Province;
import com.rallalor.save.worry.ui.views.AreaSelectListener;

import java.util.ArrayList;

class AreaSelectedListener implements AreaSelectListener {
    final EntrustSearchcarActivity activity;

    AreaSelectedListener( EntrustSearchcarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAreaSelected(int[] indexs) {
        ArrayList<BigArea> areas = AreaDao.ForBigAreas();
        // Returns without changes when the area table is null or empty.
        if (areas == null || areas.size() < 1) {
            return;
        }
        // indexs is read as big area, province and city, each indexing into the list of the level
        // before, so all three values must be in range.
        BigArea bigArea = areas.get(indexs[0]);
        Province province = bigArea.getProvince().get(indexs[1]);
        activity.city = province.getCitys().get(indexs[2]);
        activity.addressText.setText(province.getProvinceName() + " "
                + activity.city.getCityName());
    }
}
