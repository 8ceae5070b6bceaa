/*
 * Handles the area picker's result. It resolves the three selected indices against the big-area
 * list into big area, province and city, stores them on the submit-quote screen, then opens a
 * distance action sheet whose choice is handled by DistanceSheetListener.
 */
package com.rallalor.save.worry.ui.searchcar.dark.quote;

import com.rallalor.save.worry.entity.area.AreaDao;
import com.rallalor.save.worry.entity.area.City;
import com.rallalor.save.worry.ui.views.AreaSelectListener;
import com.solsarix.base.view.ActionSheet;

import java.util.ArrayList;

class AreaPickListener implements AreaSelectListener {
    final ActivityHDarkSubmitQuote activity;

    AreaPickListener(ActivityHDarkSubmitQuote act) {
        activity = act;
    }

    @Override
    public void onAreaSelected(final int[] selects) {
        final ArrayList<City.BigArea> areas = AreaDao.ForBigAreas();
        // With a null or empty area list nothing is stored and no distance sheet appears.
        if (areas != null && areas.size() >= 1) {
            // The indices follow the order big area, province, city; for example {0,2,1} picks the
            // third province of the first big area and that province's second city.
            activity.bigArea = areas.get(selects[0]);
            activity.province = activity.bigArea.getProvince().get(selects[1]);
            activity.city = activity.province.getCitys().get(selects[2]);
            ActionSheet.defaultActionSheet(activity.activity, "请选择4S店到市区的估算距离", new String[]{
                    "市区内", "30公里以内", "50公里以内", "100公里以内", "自定义以内"}, new DistanceSheetListener(this)).show();
        }
    }
}
