/*
 * Opens the in-app web view on the bidding search guide page. The page's URL comes from
 * Info.a().getDeal(9) and its title is fixed.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.ui.WebViewActivity;
import com.sckiven.basenative.Info;

class OpenStrategyWebClickListener implements View.OnClickListener {
    private final SearchCarPriceActivity owner;

    OpenStrategyWebClickListener(SearchCarPriceActivity searchActivity) {
        this.owner = searchActivity;
    }

    @Override
    public void onClick(View v) {
        Intent goSaleWebIntent = new Intent(owner.activity, WebViewActivity.class);
        goSaleWebIntent.putExtra("title", "竞价寻车攻略");
        goSaleWebIntent.putExtra("url", Info.a().getDeal(9));
        owner.activity.startActivity(goSaleWebIntent);
    }
}
