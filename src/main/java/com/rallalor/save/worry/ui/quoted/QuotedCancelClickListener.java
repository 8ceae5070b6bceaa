/*
 * Dialog button handler that leaves the quote list for the search-car price screen: it starts that
 * screen from the adapter's activity and then finishes the quote list.
 */
package com.rallalor.save.worry.ui.quoted;

import android.view.View;

import com.rallalor.save.worry.ui.searchcar.dark.SearchCarPriceActivity;

class QuotedCancelClickListener implements View.OnClickListener {

    final QuotedPriceAdapter adapter;
    QuotedCancelClickListener(QuotedPriceAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        new SearchCarPriceActivity().startActivity(adapter.activity);
        adapter.activity.finish();
    }
}
