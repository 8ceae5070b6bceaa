/*
 * Fills BankingDialog's repayment term arrays from the server's term list and optionally opens the
 * term picker. It is used when a tap finds the arrays unset, or on start with the picker off.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

import java.util.List;

class RepaymentYearCallback extends RequestCallback {

    final BankingDialog dialog;
    final boolean showPicker;

    RepaymentYearCallback(BankingDialog dialog, View view, LoadingController dialogController, boolean showPicker) {
        super(view, dialogController);
        this.dialog = dialog;
        this.showPicker = showPicker;
    }

    @Override
    public void onCommit(ResponseData response) {
        List<EntityLoanYear$Repayments> repayments = response.getData(EntityLoanYear.class).getContent();
        // Both arrays are replaced together with the same length, so an index picked from the
        // names always matches a type; an empty list still yields non-null arrays, which stops
        // loadRepayments from fetching again.
        dialog.repaymentNames = new String[repayments.size()];
        dialog.repaymentTypes = new int[repayments.size()];
        String[] repaymentNames = dialog.repaymentNames;
        int[] repaymentTypes = dialog.repaymentTypes;
        for (int i = 0; i < repayments.size(); i++) {
            repaymentNames[i] = repayments.get(i).getRepaymentName();
            repaymentTypes[i] = repayments.get(i).getRepaymentType();
        }
        // Opens the picker only when the fetch was started by a tap, not on the initial load.
        if (showPicker)
            dialog.showRepaymentPicker();
    }
}
