/*
 * Opens the bidding-search guide in WebViewActivity, passing a fixed title and a URL from
 * Info.a().getDeal(9) as extras. DarkSearchCarActivity attaches it to the header's right button.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.ui.WebViewActivity;
import com.sckiven.basenative.Info;

class GuideClickListener implements View.OnClickListener {
    final DarkSearchCarActivity searchActivity;

    GuideClickListener(DarkSearchCarActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(searchActivity.activity, WebViewActivity.class);
        intent.putExtra("title", "竞价寻车攻略");
        intent.putExtra("url", Info.a().getDeal(9));
        searchActivity.activity.startActivity(intent);
    }
}
