/*
 * Handles taps in the model list. A listed model either returns at once or first shows a notice of
 * its factory-added configurations, and the last row opens ActivityCategoryInput for a custom
 * model.
 */
package com.rallalor.save.worry.ui.chooser;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rallalor.save.worry.entity.car.CarCategory;
import com.rallalor.save.worry.entity.car.CarConfigure;
import com.rallalor.save.worry.helper.ToastUtil;

import java.util.List;

class CategoryItemClick implements AdapterView.OnItemClickListener {
	final CategoryActivity categoryActivity;
	CategoryItemClick(CategoryActivity categoryActivity) {
		this.categoryActivity = categoryActivity;
	}
	//车型点击事件  输入车型相关
	@Override public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Positions at or past the model count can only be the custom row that the adapter
		// appends.
		if (position < categoryActivity.categories.size()) { // car type
			CarCategory cc = (CarCategory) parent.getItemAtPosition(position);
			if (cc != null) {
				List<CarConfigure> cs = cc.getOtherConfigureAddMoney();
				// The notice is skipped when the caller wants only a model, so the pick returns
				// directly.
				if(cs != null && cs.size() >= 1 && !categoryActivity.onlyCategory) { // addtional configure
                    // Builds one clause per config. For example, Sunroof 3000 and Nav 2000 give
                    // 此车型的Sunroof官方加配3000元,Nav官方加配2000元 followed by the closing note.
                    String tips = "此车型的" +
                            cs.get(0).getItemName() +
                            "官方加配" +
                            cs.get(0).getAddMoney() +
                            "元";

                    if (cs.size() > 1) {
                        for (int i = 1; i < cs.size(); i++) {
                            tips += "," +
                                    cs.get(i).getItemName() +
                                    "官方加配" +
                                    cs.get(i).getAddMoney() +
                                    "元";
                        }
                    }

					tips += ",程序将自动加在车辆官方指导价上";
					// The model returns only when the notice's button is pressed, through
					// CategoryConfirmListener.
					ToastUtil.showConfirmDialog(categoryActivity, "我知道了", tips, new CategoryConfirmListener(this, cc));
				} else {
					categoryActivity.returnCategory(cc);
				}
			}
		} else { // diy
			Intent i = new Intent(categoryActivity.mContext, ActivityCategoryInput.class);
			categoryActivity.startActivityForResult(i, 456);
		}
	}
}
