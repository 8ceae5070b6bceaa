/*
 * Dialog button handler that goes on to order one quote by passing it to the adapter's
 * openOrderSubmit, which opens the order submit screen with that quote.
 */
package com.rallalor.save.worry.ui.quoted;

import android.view.View;

import com.rallalor.save.worry.entity.QuotedPrice;

class QuotedOrderClickListener implements View.OnClickListener {

    private final QuotedPriceAdapter adapter;
    private final QuotedPrice price;

    QuotedOrderClickListener(QuotedPriceAdapter adapter, QuotedPrice price){
        this.adapter = adapter;
        this.price = price;
    }

    @Override
    public void onClick(View v) {
        adapter.openOrderSubmit(price);
    }
}
