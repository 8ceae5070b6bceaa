/*
 * Opens WebViewActivity from the manage activity with a fixed guide title under the title extra.
 * The url extra is the value that Info's singleton returns for getDeal(9).
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.ui.WebViewActivity;
import com.sckiven.basenative.Info;

class StrategyClickListener implements View.OnClickListener {

    final DarkBidManageActivity parent;

    StrategyClickListener(DarkBidManageActivity parent) {

    	this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent(parent.activity, WebViewActivity.class);
        it.putExtra("title", "竞价寻车攻略");

        it.putExtra("url", Info.getInstance().getDeal(9));
        parent.activity.startActivity(it);
    }

}
