/*
 * Handles the car list response for ActivityJPushSPCar by replacing the activity's shared cars
 * list and pushing it into its adapter.
 */
package com.rallalor.save.worry.jpush;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.entity.SpecialSalesCar;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;

import java.util.List;

class CarLoadCallback extends RequestCallback {
    
    final ActivityJPushSPCar activity;
    
    CarLoadCallback(ActivityJPushSPCar activity, PullToRefreshBase refreshView) {
        super(refreshView);
        this.activity = activity;
    }
    
    @Override
    public void onCommit(ResponseData data) {
        List<SpecialSalesCar> cars = data.getList(SpecialSalesCar.class);
        // An empty response keeps the previous rows. If 5 cars were shown and a refresh returns 0,
        // the 5 stay and the empty view remains hidden; it shows only while no cars have loaded at
        // all.
        if (cars.size() > 0) {
            activity.cars.clear();
            activity.cars.addAll(cars);
            activity.carAdapter.setItems(activity.cars);
        }
        activity.emptyView.setVisibility(activity.cars.size() > 0 ? View.GONE : View.VISIBLE);
    }

}
