/*
 * Applies a material-send-time pick. It saves the choice on the edit screen, shows its label from
 * R.array.relate_time and records it as relatedMaterialSendTime among the changed fields.
 */
package com.rallalor.save.worry.ui.searchcar.dark.quote;

import android.view.View;

import com.rallalor.save.worry.R;
import com.solsarix.base.view.ActionSheet;

	/*
	 * Description：相关材料报送 Listener
	 */
	class MaterialSendTimeSelectedListener extends ActionSheet.OnContentSheetSelected
	{
		final DarkQuoteEditActivity activity;

		MaterialSendTimeSelectedListener(DarkQuoteEditActivity activity)
		{
			this.activity = activity;
		}

		@Override public void onClickContentSheet(View v, int which)
		{
			activity.materialSendTime = which;
			// which is used as a 1-based code, so choice 2 shows array item 1; a choice of 0 would
			// index before the array.
			activity.materialSendTimeText.setText(activity.getResources().getStringArray(R.array.relate_time)[activity.materialSendTime - 1]);
			activity.modifiedParams.put("relatedMaterialSendTime", activity.materialSendTime);
		}
	}
