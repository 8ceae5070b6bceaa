/*
 * Opens SPSellDetailActivity for a tapped row, passing the row's SpecialSalesCar as the car extra
 * that the detail page injects.
 */
package com.rallalor.save.worry.ui.sp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rallalor.save.worry.entity.SpecialSalesCar;

class SPSellItemClickListener implements AdapterView.OnItemClickListener {
    SPSellItemClickListener(SPSellActivity activity) {
        this.activity = activity;
    }

    final SPSellActivity activity;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(activity.mContext,
                SPSellDetailActivity.class);
        // getItemAtPosition asks the list view itself, so the position is resolved through
        // whatever adapter the list holds, including any header rows it adds.
        intent.putExtra("car", (SpecialSalesCar) adapterView.getItemAtPosition(position));
        activity.startActivity(intent);
    }
}
