/*
 * Per-row view cache used by BidInfoAdapter, holding the row's widgets and the first character of
 * the bidder's name as an int code.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.widget.ImageView;
import android.widget.TextView;

import com.rallalor.save.worry.base.BaseHolder;

class BidInfoViewHolder extends BaseHolder {
    ImageView avatarView;
    TextView nameView;
    TextView timeView;
    TextView contentView;
    int firstChar;
    final ActivityHDarkScanBid activity;

    BidInfoViewHolder(ActivityHDarkScanBid activity) {
        super();
        this.activity = activity;
    }
}
