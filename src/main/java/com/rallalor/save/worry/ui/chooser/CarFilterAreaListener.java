/*
 * Turns the three picked positions from the area picker into the activity's area filter. It writes
 * pathId and addressName on CarFilterConfigActivity and shows the chosen name in both dialog text
 * views. Every level uses position 0 as "no limit", so a real entry sits one index further on than
 * in the AreaDao lists.
 */
package com.rallalor.save.worry.ui.chooser;

import com.rallalor.save.worry.entity.area.AreaDao;
import com.rallalor.save.worry.entity.area.City;
import com.rallalor.save.worry.ui.views.AreaSelectListener;

import java.util.ArrayList;

class CarFilterAreaListener implements AreaSelectListener {

    final CarFilterConfigActivity activity;

    CarFilterAreaListener(CarFilterConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAreaSelected(int[] selectPosition) {

        // If there is no area data, only pathId is cleared; addressName and both labels are left
        // unchanged.
        ArrayList<City.BigArea> bigAreas = AreaDao.ForBigAreas();
        if (bigAreas == null || bigAreas.size() < 1)
            activity.pathId = null;
        else if (selectPosition[0] <= 0) {
            activity.pathId = null;
            activity.addressName = null;
            activity.dialogTextA.setText("不限");
            activity.dialogTextB.setText("不限");
        } else {

            // The positions are shifted by one to skip the "no limit" slot; for example, position
            // 3 reads bigAreas.get(2).
            City.BigArea bigArea = bigAreas.get(selectPosition[0] - 1);
            // If the province column is at 0, the whole big area becomes the filter.
            if (selectPosition[1] <= 0) {
                activity.pathId = bigArea.getPathId();
                activity.addressName = bigArea.getBigAreaName();
                activity.dialogTextA.setText(bigArea.getBigAreaName());
                activity.dialogTextB.setText(bigArea.getBigAreaName());
            } else {

                // If the city column is at 0, the province becomes the filter.
                City.Province province = bigArea.getProvince().get(selectPosition[1] - 1);
                if (selectPosition[2] <= 0) {
                    activity.pathId = province.getPathId();
                    activity.addressName = province.getProvinceName();
                    activity.dialogTextA.setText(province.getProvinceName());
                    activity.dialogTextB.setText(province.getProvinceName());
                } else {
                    // A city match stores only the city name in addressName, but the labels show
                    // "province city".
                    City city = province.getCitys().get(selectPosition[2] - 1);
                    activity.pathId = city.getPathId();
                    activity.addressName = city.getCityName();
                    activity.dialogTextA.setText(province.getProvinceName() + " " + city.getCityName());
                    activity.dialogTextB.setText(province.getProvinceName() + " " + city.getCityName());
                }
            }
        }
    }

}
