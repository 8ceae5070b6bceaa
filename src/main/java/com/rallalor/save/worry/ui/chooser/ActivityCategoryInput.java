/*
 * Custom car-category input screen that titles its header and adds a right-side confirm button.
 * That button's click is handled by CategoryInputConfirm, which receives this activity.
 */
package com.rallalor.save.worry.ui.chooser;

import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.SimpleHeader;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_category_input)
public class ActivityCategoryInput extends UmenAnalyticsActivity {
	@InjectFragment(R.id.f_header)
	private SimpleHeader header;
	@InjectView(R.id.tv_category)
	TextView carTypeText;
	@InjectView(R.id.tv_price)
	TextView carTypeInput;

	@Override
	protected void initListeners() {
		super.initListeners();

		// 初始化
		header.setTitle("自定义车型");
		// The null second argument is passed to setRightButton as is.
		header.setRightButton("确定", null, new CategoryInputConfirm(this));
	}

}
