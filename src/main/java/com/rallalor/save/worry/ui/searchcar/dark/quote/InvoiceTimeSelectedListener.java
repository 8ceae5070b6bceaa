/*
 * Applies an invoice-time pick from the action sheet. It stores the code on the edit screen, shows
 * its label and records it as invoiceTime among the changed fields.
 */
package com.rallalor.save.worry.ui.searchcar.dark.quote;

import android.view.View;

import com.rallalor.save.worry.R;
import com.solsarix.base.view.ActionSheet;

	class InvoiceTimeSelectedListener extends ActionSheet.OnContentSheetSelected
	{
		final DarkQuoteEditActivity activity;

		InvoiceTimeSelectedListener(DarkQuoteEditActivity activity)
		{
			this.activity = activity;
		}

		@Override public void onClickContentSheet(View v, int which)
		{
			activity.invoiceTime = which;
			// which is used as a 1-based code: choice 1 shows array item 0.
			activity.invoiceTimeText.setText(activity.getResources().getStringArray(R.array.invoice_time)[activity.invoiceTime - 1]);
			activity.modifiedParams.put("invoiceTime", activity.invoiceTime);
		}
	}
