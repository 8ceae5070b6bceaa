/*
 * Opens the score rules page in WebViewActivity. It passes the URL returned by Info.a().getDeal(1)
 * under "url" and a fixed title under "title".
 */
package com.rallalor.save.worry.ui.member;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.ui.WebViewActivity;
import com.sckiven.basenative.Info;

class ScoreRulesClickListener implements View.OnClickListener {

    final IntegralActivity activity;

    ScoreRulesClickListener(IntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.mContext, WebViewActivity.class);
        intent.putExtra("url", Info.a().getDeal(1));
        intent.putExtra("title", "积分规则");
        activity.startActivity(intent);
    }

}
