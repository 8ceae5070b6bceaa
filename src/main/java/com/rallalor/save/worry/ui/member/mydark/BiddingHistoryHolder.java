/*
 * Caches the three text views of one bidding-history row, so BiddingHistoryAdapter can refill a
 * recycled row without looking them up again.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.widget.TextView;

import com.rallalor.save.worry.base.BaseHolder;

public class BiddingHistoryHolder extends BaseHolder {
    public TextView content;
    public TextView time;
    public TextView title;
    final BiddingHistoryAdapter adapter;

    public BiddingHistoryHolder(BiddingHistoryAdapter adapter) {
        this.adapter = adapter;
    }
}
