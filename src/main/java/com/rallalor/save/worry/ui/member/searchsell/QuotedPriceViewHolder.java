/*
 * Holds the text views of one quoted-price row, which QuotedPriceAdapter fills and keeps as the
 * row's tag. The brand and style views the adapter also sets come from BaseCarHolder.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.widget.TextView;

import com.rallalor.save.worry.base.BaseCarHolder;

/** 报价单视图 */
class QuotedPriceViewHolder extends BaseCarHolder {

    TextView updateTimeView;
    TextView expiredTimeView;
    public TextView priceView;
    public TextView statusView;

    final ActivityMyQuotedPrice activity;

    QuotedPriceViewHolder(ActivityMyQuotedPrice activity) {
        this.activity = activity;
    }
}
