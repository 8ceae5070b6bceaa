/*
 * Opens the shared input screen set up for the expected sell price and waits for its result under
 * request code 146.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.ui.ActivityInput;

class SellPriceClickListener implements View.OnClickListener {
    final EntrustSearchcarActivity activity;

    SellPriceClickListener( EntrustSearchcarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent sellPrice = new Intent(activity.mContext,
                ActivityInput.class);

        sellPrice.putExtra("INPUT_TITLE", activity.getString(R.string.sellprice));
        // Input limits: up to 9 characters, type 2, and a value from 1 to 999, with a fixed hint.
        sellPrice.putExtra("INPUT_LENGTH", 9);
        sellPrice.putExtra("INPUT_TYPE", 2);
        sellPrice.putExtra("INPUT_MIN_VALUE", 1);
        sellPrice.putExtra("INPUT_MAX_VALUE", 999);
        sellPrice.putExtra("INPUT_HINT", "请输入期望卖价(万)");
        activity.startActivityForResult(sellPrice, 146);
    }
}
