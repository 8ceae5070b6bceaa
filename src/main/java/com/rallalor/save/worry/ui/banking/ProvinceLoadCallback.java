/*
 * Fills the area picker once provinces are available. It stores the list, sets up three wheels and
 * loads the province names. It then calls onWheelChanged(0, 0) so the city and district wheels
 * show the first province's data.
 */
package com.rallalor.save.worry.ui.banking;

import com.rallalor.save.worry.entity.area.City.Province;
import com.rallalor.save.worry.entity.car.CarCallBack;

import java.util.List;

class ProvinceLoadCallback extends CarCallBack<Province> {
  final AreaPickerDialog picker;

  ProvinceLoadCallback(AreaPickerDialog picker) {
    this.picker = picker;
  }

  @Override
  public void onSuccess(List<Province> result) {
    super.onSuccess(result);
    picker.provinces = result;
    picker.wheels.setWheels(3);
    picker.wheels.setDataToWheel(0, picker.toNames(picker.provinces));
    picker.onWheelChanged(0, 0);
  }
}
