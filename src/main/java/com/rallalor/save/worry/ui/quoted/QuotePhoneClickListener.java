/*
 * Click handler given to the call dialog for one quote in the list; on click it records the phone
 * call through CarWebApi with that quote's number and a QuotePhoneCallback that holds this
 * listener.
 */
package com.rallalor.save.worry.ui.quoted;

import android.view.View;

import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.entity.QuotedPrice;

class QuotePhoneClickListener implements View.OnClickListener {

    final QuotedPriceAdapter adapter;
    final QuotedPrice price;
    QuotePhoneClickListener(QuotedPriceAdapter adapter,QuotedPrice quoted){
        this.adapter = adapter;
        this.price = quoted;
    }

    @Override
    public void onClick(View v) {
        CarWebApi.recordPhone(2, price.getQuoteNumber(),new QuotePhoneCallback(this));
    }
}
