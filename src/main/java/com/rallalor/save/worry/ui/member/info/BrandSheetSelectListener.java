/*
 * Writes the business nature picked from the action sheet into the activity's field.
 */
package com.rallalor.save.worry.ui.member.info;

import android.view.View;

import com.solsarix.base.view.ActionSheet;

class BrandSheetSelectListener extends ActionSheet.OnContentSheetSelected{
	final MemberInfoActivity activity;

	BrandSheetSelectListener(MemberInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClickContentSheet(View view, int i) {
		// Indices outside sheetItems, such as a negative one, are ignored.
		if(i >= 0 && i < activity.sheetItems.length)
			activity.businessNatureView.setText(activity.sheetItems[i]);
	}

}
