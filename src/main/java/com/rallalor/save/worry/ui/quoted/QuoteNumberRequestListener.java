/*
 * Click handler given to the phone call dialog; it sends the current quote number to
 * CarWebApi.recordPhone, reaching the activity through the PhoneCallClickListener that created it.
 */
package com.rallalor.save.worry.ui.quoted;

import android.view.View;

import com.rallalor.save.worry.net.CarWebApi;

/** 拨打报价方电话 */
class QuoteNumberRequestListener implements
        View.OnClickListener {
    final PhoneCallClickListener phoneListener;

    QuoteNumberRequestListener(PhoneCallClickListener listener) {
        this.phoneListener = listener;
    }

    @Override
    public void onClick(View v) {
        CarWebApi.recordPhone(2, phoneListener.activity.quotedPrice.getQuoteNumber(), new QuoteNumberRequestCallback(this));
    }
}
