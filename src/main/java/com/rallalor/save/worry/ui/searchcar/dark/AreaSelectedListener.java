/*
 * Handles a three-level area pick by resolving the chosen indices into a big area, province and
 * city on the search activity. It then shows "province city" in the licence-place text; ids[0]
 * indexes the big-area list, ids[1] that area's provinces and ids[2] that province's cities.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import java.util.ArrayList;

import com.rallalor.save.worry.entity.area.AreaDao;
import com.rallalor.save.worry.entity.area.City;
import com.rallalor.save.worry.ui.views.AreaSelectListener;

class AreaSelectedListener implements AreaSelectListener {
    private final SearchCarPriceActivity owner;

    AreaSelectedListener(SearchCarPriceActivity searchActivity) {
        this.owner = searchActivity;
    }

    @Override
    public void onAreaSelected(int[] ids) {
        ArrayList<City.BigArea> bigAreas = AreaDao.ForBigAreas();
        // An empty or null area list leaves every field and the label as they were.
        if (bigAreas != null && bigAreas.size() >= 1) {
            owner.bigArea = bigAreas.get(ids[0]);
            owner.province = (City.Province) owner.bigArea.getProvince().get(ids[1]);
            owner.city = (City) owner.province.getCitys().get(ids[2]);
            owner.licensePlaceText.setText(owner.province.getProvinceName()
                    + " " + owner.city.getCityName());
        }
    }
}
