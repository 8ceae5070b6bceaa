/*
 * Runs when the seller confirms delivery. It opens the wallet password dialog with a prompt and a
 * zero amount, and hands the result to UnfreezePasswordCallback, which submits the request.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.view.View;

import com.rallalor.save.worry.ui.wallet.payment.PayInfo;
import com.rallalor.save.worry.ui.wallet.payment.WalletManager;

class UnfreezeClickListener implements View.OnClickListener {
    final MyBuyDetailActivity activity;

    UnfreezeClickListener(MyBuyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PayInfo info = new PayInfo(0, "请输入省心宝袋支付密码,申请资金解冻", "", 0.0, null, new UnfreezePasswordCallback(this));
        WalletManager.showPasswordDialog(this.activity.activity, info);
    }
}
