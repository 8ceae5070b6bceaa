/*
 * On click, opens the wallet password dialog asking the user to confirm releasing the deposit. The
 * result goes to an UnfreezePayCallback, which keeps this listener so it can reach the detail
 * activity.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.view.View;

import com.rallalor.save.worry.ui.wallet.payment.PayInfo;
import com.rallalor.save.worry.ui.wallet.payment.WalletManager;

class UnfreezeClickListener2 implements View.OnClickListener {

    final MyBuyDetailActivity detail;

    UnfreezeClickListener2(MyBuyDetailActivity detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        PayInfo payInfo = new PayInfo(0,
                "请输入省心宝袋支付密码,确认解冻订金", "",
                0.0D, null, new UnfreezePayCallback(this));
        WalletManager.showPasswordDialog(detail.activity, payInfo);
    }

}
