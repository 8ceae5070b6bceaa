/*
 * Choice-dialog handler for bidding instead of buying: it hands the detail screen to
 * SearchCarPriceActivity.startActivity, then finishes the detail screen so it leaves the back
 * stack.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.view.View;

import com.rallalor.save.worry.ui.searchcar.dark.SearchCarPriceActivity;

class NegotiateClickListener implements View.OnClickListener
{
    final SellcarDetailActivity activity;

    NegotiateClickListener(SellcarDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick (View v)
    {
        SearchCarPriceActivity activity1 = new SearchCarPriceActivity();
        activity1.startActivity(activity);
        activity.finish();
    }
}
