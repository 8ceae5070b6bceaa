/*
 * Checks a typed model name and price, then builds a CarCategory from them. It returns that custom
 * model under the same choose_cotegory key that CategoryActivity uses, so one reader handles both
 * listed and typed models.
 */
package com.rallalor.save.worry.ui.chooser;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.entity.car.CarCategory;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewUtils2;

class CategoryInputConfirm implements View.OnClickListener {
	final ActivityCategoryInput inputActivity;
	CategoryInputConfirm(ActivityCategoryInput inputActivity) {
		this.inputActivity = inputActivity;
	}
	@Override public void onClick(View v) {
		String carType = ViewUtils2.getTrimmedText(inputActivity.carTypeText);
		if(StringUtils2.isEmpty(carType)) {
			ToastUtil.showToast("请输入车型名称");
			return;
		}
		String carPriceStr = ViewUtils2.getTrimmedText(inputActivity.carTypeInput);
		float carPrice = StringUtils2.parseFloat(carPriceStr);
		// The price is in units of ten thousand yuan and must lie between 1 and 999 inclusive; the
		// toast states that range.
		if(carPrice < 1 || carPrice > 999) {
			ToastUtil.showToast(inputActivity.mContext, "请输入正确的车辆价格(1~999),单位为万");
			return;
		}
		CarCategory cc = new CarCategory();
		cc.setCategoryName(carType);
		// Converts the price to yuan and truncates it, e.g. 12.5 gives 125000.
		cc.setOfficialQuote((int)(carPrice*10000));
		Intent data = new Intent();
		data.putExtra("choose_cotegory", inputActivity.appContext.putStack(cc));
		inputActivity.setResult(-1, data);
		
		inputActivity.finish();
	}
}
