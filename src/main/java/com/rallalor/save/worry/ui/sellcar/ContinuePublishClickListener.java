/*
 * Click handler for one button of the dialog shown after a successful entrust. It opens
 * SearchCarFilterActivity preset to the brand and series just chosen, with isPP set, then
 * broadcasts BROADCAST_SELLCAR_REFRESH so listeners reload car data, and closes the entrust page.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.ui.searchcar.SearchCarFilterActivity;

class ContinuePublishClickListener implements View.OnClickListener {

    ContinuePublishClickListener(EntrustCommitCallback parent) {
        this.parent = parent;
    }

    final EntrustCommitCallback parent;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parent.activity.mContext,
                SearchCarFilterActivity.class);
        intent.putExtra("brandName", parent.activity.selectedBrand.getBardName());
        intent.putExtra("seriesName", parent.activity.selectedSeries.getSeriesName());
        intent.putExtra("isPP", true);
        parent.activity.startActivity(intent);
        // 关闭页面时,通知刷新车源信息.
        parent.activity.sendBroadcast(new Intent("BROADCAST_SELLCAR_REFRESH"));
        parent.activity.finish();
    }
}
