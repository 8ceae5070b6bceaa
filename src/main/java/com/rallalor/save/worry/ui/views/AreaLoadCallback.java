/*
 * Fills the area picker once area data arrives: stores the list for the chosen level, sets up
 * three wheels, fills the first, then cascades into the other two.
 */
package com.rallalor.save.worry.ui.views;

import com.rallalor.save.worry.entity.area.AreaDao;
import com.rallalor.save.worry.entity.area.City;
import com.rallalor.save.worry.entity.car.CarCallBack;

import java.util.List;

class AreaLoadCallback extends CarCallBack<City.BigArea> {

    final AreaPickerDialog dialog;
    final int level;

    AreaLoadCallback(AreaPickerDialog dialog, int level) {
        this.dialog = dialog;
        this.level = level;
    }

    @Override
    public void onSuccess(List<City.BigArea> result) {
        // Level 1 ignores the loaded big areas and takes the province list from
        // AreaDao.ForProvinces instead.
        if (level == 0)
            dialog.bigAreas = result;
        else
            dialog.provinces = AreaDao.ForProvinces();

        dialog.wheels.setWheels(3);

        if (level == 0)
            dialog.wheels.setDataToWheel(0, dialog.toStrings(result));
        else
            dialog.wheels.setDataToWheel(0, dialog.toStrings(dialog.provinces));

        // Reporting index 0 on wheel 0 makes the dialog fill wheels 1 and 2 from the first entry
        // of the list just shown.
        dialog.onWheelChanged(0, 0);
    }


}
