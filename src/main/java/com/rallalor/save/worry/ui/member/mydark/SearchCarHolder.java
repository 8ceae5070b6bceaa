package com.rallalor.save.worry.ui.member.mydark;

import android.widget.TextView;

import com.rallalor.save.worry.base.BaseHolder;

/**
 * Row views of one blind search in SearchCarAdapter, kept in the row's tag.
 */
class SearchCarHolder extends BaseHolder {
    final MyBidSearchListFragment parent;
    TextView numberText;
    TextView statusText;
    TextView brandText;
    TextView timeText;
    TextView categoryText;
    TextView priceText;
    TextView addressText;
    TextView freezeText;
    TextView countdownText;
    TextView contentText;

    SearchCarHolder(MyBidSearchListFragment parent) {
        this.parent = parent;
    }
}
