/*
 * Stores the contact number fetched for BankingDialog, so later taps reuse it instead of
 * requesting again. When it was built with showToast set, it also shows the number in a toast with
 * the phone hint text.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class ContactPhoneCallback extends RequestCallback {

    final BankingDialog dialog;
    final boolean showToast;

    ContactPhoneCallback(BankingDialog dialog, View view, LoadingController dialogController, boolean showToast) {
        super(view, dialogController);
        this.dialog = dialog;
        this.showToast = showToast;
    }

    @Override
    public void onCommit(ResponseData response) {
        ActivityBankScanProgress$EntitySxbPhone phone = response.getData(ActivityBankScanProgress$EntitySxbPhone.class);
        // Once stored, the number makes fetchContactNumber skip the network on every later call.
        dialog.contactNumber = phone.getContactNumber();
        if (showToast)
            ToastUtil.showToast(dialog.activity, dialog.contactNumber, dialog.getString(R.string.text_phone_hint));
    }
}
