/*
 * Stores the invoice requirement chosen on the quote edit form's action sheet, shows its label and
 * records it under invoiceRequirements in modifiedParams.
 */
package com.rallalor.save.worry.ui.searchcar.dark.quote;

import android.view.View;

import com.rallalor.save.worry.R;
import com.solsarix.base.view.ActionSheet;

class InvoiceSheetListener extends ActionSheet.OnContentSheetSelected {
    final DarkQuoteEditActivity form;

    InvoiceSheetListener(DarkQuoteEditActivity activity) {
        form = activity;
    }

    @Override
    public void onClickContentSheet(View v, final int which) {
        form.defaultInvoiceRequirement = which;
        // The value of which starts at 1, so option 1 shows entry 0 of invoice_request.
        form.invoiceRequirementText.setText(form.getResources().getStringArray(R.array.invoice_request)[form.defaultInvoiceRequirement - 1]);
        form.modifiedParams.put("invoiceRequirements", form.defaultInvoiceRequirement);
    }
}
