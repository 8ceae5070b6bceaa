/*
 * Holds the three text views of one price-history row, plus the inherited position, so
 * PriceHistoryAdapter can rebind a recycled row without searching the view tree.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.widget.TextView;

import com.rallalor.save.worry.base.BaseHolder;

class PriceHistoryHolder extends BaseHolder {

    final MyBidSearchDetailFragment parent;

    PriceHistoryHolder(MyBidSearchDetailFragment parent) {

        this.parent = parent;
    }

    TextView priceText;
    TextView contentText;
    TextView timeText;
}
