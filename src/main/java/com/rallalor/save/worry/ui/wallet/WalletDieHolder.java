/*
 * Caches the text views of one freeze-record row for WalletDieAdapter, which fills them and stores
 * the holder as the row's tag.
 */
package com.rallalor.save.worry.ui.wallet;

import android.widget.TextView;

import com.rallalor.save.worry.base.BaseHolder;

class WalletDieHolder extends BaseHolder {
    final ActivityWalletDie activity;

    TextView amountView, timeView, descriptionView, extraView;

    WalletDieHolder(ActivityWalletDie thisArg) {
        super();
        activity = thisArg;
    }
}
