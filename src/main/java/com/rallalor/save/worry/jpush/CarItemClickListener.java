/*
 * Opens the special-sale car detail screen for a tapped row, passing that row's SpecialSalesCar as
 * the car extra.
 */
package com.rallalor.save.worry.jpush;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rallalor.save.worry.entity.SpecialSalesCar;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.ui.sp.SPSellDetailActivity;

class CarItemClickListener implements AdapterView.OnItemClickListener {
    
    final ActivityJPushSPCar activity;
    
    CarItemClickListener(ActivityJPushSPCar activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Nothing happens when the network check fails. The item is read from the parent adapter
        // view, so the cast relies on the adapter holding SpecialSalesCar items.
        if (ToastUtil.checkNetwork(activity.mContext)) {
            Intent intent = new Intent(activity.mContext, SPSellDetailActivity.class);
            SpecialSalesCar car = (SpecialSalesCar) parent.getItemAtPosition(position);
            intent.putExtra("car", car);
            activity.startActivity(intent);
        }
    }

}
