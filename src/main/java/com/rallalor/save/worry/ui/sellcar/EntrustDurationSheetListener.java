/*
 * Turns the chosen action-sheet row into the validity value stored on the entrust activity and
 * shows that value as text.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.view.View;

import com.solsarix.base.view.ActionSheet.OnContentSheetSelected;

/**
 * 有效期选项
 *
 */
class EntrustDurationSheetListener extends OnContentSheetSelected {
	final EntrustSellcarActivity activity;
	
	EntrustDurationSheetListener(EntrustSellcarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClickContentSheet(View v, int value) {
		// Rows 1 to 5 map to 1, 3, 7, 15 and 30; for example, row 3 sets validTime to 7 and the
		// label to "7".
		switch (value) {
		case 1:
			activity.validTime = 1;
			break;
		case 2:
			activity.validTime = 3;
			break;
		case 3:
			activity.validTime = 7;
			break;
		case 4:
			activity.validTime = 15;
			break;
		case 5:
			activity.validTime = 30;
			break;
		default:
			// Any other row returns early, so neither validTime nor its label changes.
			return;
		}
		activity.validTimeText.setText(activity.validTime + "");
	}
	
}
