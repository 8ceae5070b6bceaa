/*
 * Opens WebViewActivity on the agreement page linked in mode 1, with a fixed title and the URL
 * returned by Info.getInstance().getDeal(6), started from the password screen.
 */
package com.rallalor.save.worry.ui.wallet;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.ui.WebViewActivity;
import com.sckiven.basenative.Info;

class ProtocolClickListener implements View.OnClickListener {
    final WalletPasswordActivity activity;

    ProtocolClickListener(WalletPasswordActivity thisArg) {
        activity = thisArg;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.activity, WebViewActivity.class);
        intent.putExtra("title", "省心宝袋服务协议");
        intent.putExtra("url", Info.getInstance().getDeal(6));
        activity.activity.startActivity(intent);
    }
}
