/*
 * On click, opens WebViewActivity with the page address from Info.getInstance().getDeal(2) under
 * the key url and the title 安全保障 under the key title.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.ui.WebViewActivity;
import com.sckiven.basenative.Info;

class SafeGuardClickListener implements View.OnClickListener {

    final MyOrderDetailActivity activity;

    SafeGuardClickListener(MyOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.mContext, WebViewActivity.class);
        intent.putExtra("url", Info.getInstance().getDeal(2));
        intent.putExtra("title", "安全保障");
        activity.startActivity(intent);
    }
}
