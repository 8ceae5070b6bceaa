/*
 * Second step of choosing the car's source location, after AreaPickListener. It maps the chosen
 * distance option to shopToYardDistance, then stores the province and city name and the city path
 * id and calls updateShopDistance. The custom option instead opens ActivityInput with request code
 * 546 and skips the location update here.
 */
package com.rallalor.save.worry.ui.searchcar.dark.quote;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.ui.ActivityInput;
import com.solsarix.base.view.ActionSheet;

class DistanceSheetListener implements ActionSheet.OnActionSheetSelected {
    final AreaPickListener parent;

    DistanceSheetListener(AreaPickListener listener) {
        parent = listener;
    }

    @Override
    public void onClickContentSheet(View arg0, final int which) {
        // Options 1 to 4 map to 0, 30, 50 and 100; any other value leaves the distance as it was.
        switch (which) {
            case 1:
                parent.activity.shopToYardDistance = 0;
                break;
            case 2:
                parent.activity.shopToYardDistance = 30;
                break;
            case 3:
                parent.activity.shopToYardDistance = 50;
                break;
            case 4:
                parent.activity.shopToYardDistance = 100;
                break;
            case 5:
                // custom distance is entered on the input screen
                Intent intent = new Intent(parent.activity.activity, ActivityInput.class);
                intent.putExtra("INPUT_TITLE", "距离");
                intent.putExtra("INPUT_MIN_VALUE", 1);
                // The upper limit comes from the string stored under sendLong; StringUtils2.toInt
                // is given 500 as its fallback, and a zero or negative result is also replaced by
                // 500.
                int maxMileage = StringUtils2.toInt(com.umeng.a.g.a(parent.activity.activity, "sendLong"), 500);
                intent.putExtra("INPUT_MAX_VALUE", maxMileage > 0 ? maxMileage : 500);
                intent.putExtra("INPUT_TYPE", 1);
                intent.putExtra("INPUT_HINT", "请输入估算距离");
                parent.activity.activity.startActivityForResult(intent, 546);
                break;
        }
        // Any value below 5, including ones outside the switch, still copies the location, so this
        // relies on the province and city set by AreaPickListener; for example option 3 stores 50
        // and the name "province city".
        if (which < 5) {
            parent.activity.carSourceLocationName = parent.activity.province.getProvinceName() + " " + parent.activity.city.getCityName();
            parent.activity.carSourceLocationId = parent.activity.city.getPathId();
            parent.activity.updateShopDistance();
        }
    }

    @Override
    public void onClickCancelSheet(View arg0) {
    }
}
