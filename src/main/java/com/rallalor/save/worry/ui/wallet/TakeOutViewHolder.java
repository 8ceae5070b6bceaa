/*
 * Caches the views of one withdrawal-record row, so TakeOutAdapter looks them up only when the row
 * is first inflated and reuses them for every later bind.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;
import android.widget.TextView;

import com.rallalor.save.worry.base.BaseHolder;

class TakeOutViewHolder extends BaseHolder {

    final WithdrawRecordActivity owner;
    TextView numberView;

    TakeOutViewHolder(WithdrawRecordActivity owner) {
        this.owner = owner;
    }

    TextView timeView;
    TextView stateView;
    TextView moneyView;
    /**
     * Holds the failure-cause container, which TakeOutAdapter shows only for state 3.
     */
    View dividerView;
    TextView causeView;
}
