/*
 * Collects the checked brands into one comma-joined string and asks the user to confirm it, or
 * warns when none are checked.
 */
package com.rallalor.save.worry.ui.member.info;

import android.view.View;

import com.rallalor.save.worry.entity.car.CarBrand;
import com.rallalor.save.worry.helper.ToastUtil;

class ConfirmBrandClickListener implements View.OnClickListener{
	
	final CarBrandPicker picker;

	ConfirmBrandClickListener(CarBrandPicker picker) {
		this.picker = picker;
	}

	@Override
	public void onClick(View v) {
		// If the brands are not loaded yet, the picker closes without a result.
		if(picker.brands == null){
			picker.finish();
		}else{
			String bs = "";
			for(CarBrand b:picker.brands){
				if(b.isSelected()){
					// Commas go only between entries: checking X and then Y gives "X,Y".
					bs = (bs.length() > 0)?bs + "," + b.getItemName():bs + b.getItemName();
				}
			}
			if(bs.length() > 0){
				ToastUtil.showMessageDialog(picker.activity, "请确定您的主营品牌是:\n" + bs,new BrandResultClickListener(this, bs));
			}else{
				ToastUtil.showMessage(picker.activity, "请选择您的主营品牌");
			}
		}
	}
	
}
