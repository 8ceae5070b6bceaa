/*
 * Header button handler for SPSellActivity. It opens SPSellFilterConfig for a result with request
 * code 323, the code SPSellActivity.onActivityResult checks.
 */
package com.rallalor.save.worry.ui.sp;

import android.content.Intent;
import android.view.View;

class SPSellFilterClickListener implements View.OnClickListener {
    SPSellFilterClickListener(SPSellActivity activity) {
        this.activity = activity;
    }

    final SPSellActivity activity;

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(new Intent(activity.mContext,
                SPSellFilterConfig.class), 323);
    }
}
