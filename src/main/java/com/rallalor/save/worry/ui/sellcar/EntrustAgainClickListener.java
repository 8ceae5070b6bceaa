/*
 * Click handler for the other button of the post-entrust dialog. It opens a new
 * EntrustSellcarActivity with no extras, broadcasts BROADCAST_SELLCAR_REFRESH, and finishes the
 * current entrust page, so only the new one stays open.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.content.Intent;
import android.view.View;

class EntrustAgainClickListener implements View.OnClickListener {

    EntrustAgainClickListener(EntrustCommitCallback parent) {
        this.parent = parent;
    }

    final EntrustCommitCallback parent;

    @Override
    public void onClick(View v) {
        // 关闭提示框,打开委托销车页面
        Intent intent = new Intent(parent.activity.mContext,
                EntrustSellcarActivity.class);
        parent.activity.startActivity(intent);
        parent.activity.sendBroadcast(new Intent("BROADCAST_SELLCAR_REFRESH"));
        parent.activity.finish();
    }
}
