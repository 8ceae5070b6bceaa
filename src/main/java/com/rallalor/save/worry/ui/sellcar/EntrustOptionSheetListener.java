/*
 * Records the vehicle status picked in the action sheet and shows the chosen option's text.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.view.View;

import com.solsarix.base.view.ActionSheet.OnContentSheetSelected;

/**
 * 选项选择: 第一项记为0, 其余记为1
 */
class EntrustOptionSheetListener extends OnContentSheetSelected {
	final EntrustSellcarActivity activity;
	final String[] options;
	
	EntrustOptionSheetListener(EntrustSellcarActivity activity, String[] options) {
		this.activity = activity;
		this.options = options;
	}

	@Override
	public void onClickContentSheet(View v, int value) {
		// Rows count from 1: value 1 stores carStatus 0, value 2 stores 1 and shows options[1],
		// and a value of 0 or below changes nothing.
		if (value > 0){
			activity.carStatus = value == 1 ? 0 : 1;
			activity.statusText.setText(options[value - 1]);
		}
	}
}
