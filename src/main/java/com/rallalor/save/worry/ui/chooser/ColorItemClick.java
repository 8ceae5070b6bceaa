/*
 * Handles taps in the color list. Rows with a negative id open a required free-text color input;
 * other rows select a color and confirm it, after a surcharge notice when one applies.
 */
package com.rallalor.save.worry.ui.chooser;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.car.CarColor;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.ui.ActivityInput;

class ColorItemClick implements AdapterView.OnItemClickListener {
	final ActivityColor colorActivity;
	ColorItemClick(ActivityColor colorActivity) {
		this.colorActivity = colorActivity;
	}
	@Override public void onItemClick(AdapterView<?> view, View parent, int position, long id) {
		// ListView reports a negative id for header and footer rows, so the id, not the position,
		// is used as the index into colors.
		if(id < 0) {
			Intent i = new Intent(colorActivity.mContext, ActivityInput.class);
			i.putExtra("INPUT_TITLE", colorActivity.getString(colorActivity.innerSide ? R.string.input_car_inner_color : R.string.input_car_color));
			i.putExtra("INPUT_MUST_INPUT", true);
			colorActivity.startActivityForResult(i, 341);
		} else {
			// selectedColor is set before any notice appears, so ColorConfirmClick can confirm it
			// later.
			colorActivity.selectedColor = (CarColor) colorActivity.colors.get((int)id);
			if(colorActivity.selectedColor.getAddMoney() > 0 && !colorActivity.onlyColor) {
				ToastUtil.showConfirmDialog(colorActivity, "我知道了",
						String.format("该颜色官方加配%d元,\n程序将自动加在车辆官方指导价上", colorActivity.selectedColor.getAddMoney()),
						new ColorConfirmClick(this));
			} else {
				colorActivity.confirmSelection();
			}
		}
	}
}
