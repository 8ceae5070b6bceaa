package com.rallalor.save.worry.ui.searchcar.dark;

import com.rallalor.save.worry.entity.area.City;
import com.rallalor.save.worry.ui.views.OnCitySelectedListener;

class ProvinceCitySelectedListener implements OnCitySelectedListener {
    private final SearchCarPriceActivity owner;

    ProvinceCitySelectedListener(SearchCarPriceActivity searchActivity) {
        this.owner = searchActivity;
    }

    @Override
    public void onCitySelected(City.Province province, City city) {
        // Stored in unitProvince and unitCity, apart from the licence-place fields, and shown
        // as "province city".
        owner.unitProvince = province;
        owner.unitCity = city;
        owner.addressText.setText(owner.unitProvince.getProvinceName()
                + " " + owner.unitCity.getCityName());
    }
}
