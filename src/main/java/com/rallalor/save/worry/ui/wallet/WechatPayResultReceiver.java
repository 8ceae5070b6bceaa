/*
 * Broadcast receiver that turns the WX_PAY_RESULT extra into a toast for ActivityHPutInWithAlipy.
 * Only result 0 also finishes the activity.
 */
package com.rallalor.save.worry.ui.wallet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rallalor.save.worry.helper.ToastUtil;

class WechatPayResultReceiver extends BroadcastReceiver {
    final ActivityHPutInWithAlipy activity;

    WechatPayResultReceiver(ActivityHPutInWithAlipy activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as 0 and so takes the success branch. Values other than -2, -1 and
        // 0 are ignored.
        int result = intent.getIntExtra("WX_PAY_RESULT", 0);
        switch (result) {
            case -2:
                ToastUtil.toastText("您已取消微信支付");
                break;
            case -1:
                ToastUtil.toastText("微信支付错误");
                break;
            case 0:
                ToastUtil.toastText("微信支付成功");
                activity.finish();
                break;
        }
    }
}
