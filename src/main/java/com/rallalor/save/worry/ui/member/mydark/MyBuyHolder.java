package com.rallalor.save.worry.ui.member.mydark;

import android.widget.TextView;

import com.rallalor.save.worry.base.BaseHolder;

/**
 * Row views of one pool order in MyBuyAdapter, kept in the row's tag.
 */
class MyBuyHolder extends BaseHolder {
    final MyBuyAdapter adapter;
    TextView carNameText;
    TextView createTimeText;
    TextView categoryText;
    TextView freezeAmountText;
    TextView depositLabel;
    TextView statusText;
    TextView freezeContentText;
    TextView freezeFlowLabel;

    MyBuyHolder(MyBuyAdapter adapter) {
        this.adapter = adapter;
    }
}
