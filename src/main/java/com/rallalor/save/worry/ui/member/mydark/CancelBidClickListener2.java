/*
 * On click, asks the server to cancel the blind quote for the search id read from the quote detail
 * of the enclosing listener's page. CancelBidCallback then closes that page on success.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.view.View;

import com.rallalor.save.worry.ui.searchcar.dark.BlindSearchcarApi;

class CancelBidClickListener2 implements View.OnClickListener {

    final CancelBidClickListener parent;

    CancelBidClickListener2(CancelBidClickListener parent) {

        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        BlindSearchcarApi.cancelBlindQuote(
                String.valueOf(parent.page.quoteDetail.getBlindSearchcarID()),
                new CancelBidCallback(this));
    }

}
