/*
 * Opens a call dialog for the contactPhone taken from a matched price-change reply, asking whether
 * to contact the bidder. The dialog's cancel listener, ContactCancelClickListener, finishes the
 * screen. This listener keeps the ModifyPriceCallback to reach the screen and the parsed reply to
 * get the phone number.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

import com.rallalor.save.worry.helper.ToastUtil;

class ContactSellerClickListener implements View.OnClickListener {

    final ModifyPriceCallback parent;
    final ActivityHDarkAlterSearchPrice.ModifyBlindSearchcar searchcar;
    ContactSellerClickListener(final ModifyPriceCallback parent,
                               final ActivityHDarkAlterSearchPrice.ModifyBlindSearchcar searchcar) {
        this.parent = parent;
        this.searchcar = searchcar;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.showCallDialog(parent.activity.activity, searchcar.contactPhone, "是否联系竞价人？",
                new ContactCancelClickListener(this));
    }
}
