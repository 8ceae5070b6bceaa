package com.rallalor.save.worry.ui.chooser;

import android.widget.TextView;

import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.SimpleHeader;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(2130903079)
public class ActivityCategoryInput extends UmenAnalyticsActivity {
	@InjectFragment(2131492998)
	private SimpleHeader header;
	@InjectView(2131493052)
	TextView carTypeText;
	@InjectView(2131493112)
	TextView carTypeInput;

	@Override
	protected void initListeners() {
		super.initListeners();

		// 初始化
		header.setTitle("自定义车型");
		// Confirmation is handled by CategoryInputConfirm, which receives this activity. No other
		// listener is set here.
		header.setRightButton("确定", null, new CategoryInputConfirm(this));
	}

}
