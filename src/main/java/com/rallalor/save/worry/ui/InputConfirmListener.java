/*
 * Validates ActivityInput's text when confirm is pressed. Required input is checked first, then a
 * numeric range for types 1 and 2, or an optional rule for type 0. Type 3 gets no further check.
 * Each failure shows a toast and returns, which leaves the screen open. On success the text goes
 * back under INPUTINFO with RESULT_OK and the activity finishes.
 */
package com.rallalor.save.worry.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewUtils2;

class InputConfirmListener implements View.OnClickListener {
	final ActivityInput activity;
	final int inputType;
	final Intent intent;

	InputConfirmListener(ActivityInput activity, int inputType, Intent intent) {
		this.activity = activity;
		this.inputType = inputType;
		this.intent = intent;
	}

	@Override
	public void onClick(View v) {
		// Empty text is rejected only when INPUT_MUST_INPUT is true.
		if (ViewUtils2.isEmpty(activity.editText)
                && activity.getIntent().getBooleanExtra("INPUT_MUST_INPUT", false)) {
            ToastUtil.showToast(activity.mContext, activity.getString(R.string.alert_diff_one_input));
            return;
        }
		if (inputType == 1 || inputType == 2) {
			// numeric input: check the allowed range
			Intent i = activity.getIntent();
			int minValue = i.getIntExtra("INPUT_MIN_VALUE", 0);
			int maxValue = i.getIntExtra("INPUT_MAX_VALUE", Integer.MAX_VALUE);
			// The range applies only when max is greater than min, so equal or inverted bounds
			// turn the check off. With min 1 and max 100, for example, "150" is rejected and "50"
			// passes.
			if (maxValue > minValue) {
				// The text is parsed as a double with 0.0 passed as the fallback, so the bounds
				// compare against a fractional value too.
				double number = StringUtils2.toDouble(ViewUtils2.
                        getTextOrEmpty(activity.editText),0.0);
				if (number > maxValue || number < minValue) {
					// A custom INPUT_TOAST message takes precedence over the formatted range
					// message.
					if(!StringUtils2.isEmpty(intent.getStringExtra("INPUT_TOAST"))){
						ToastUtil.showToast(activity.mContext, intent.getStringExtra("INPUT_TOAST"));
						return;
					}
					ToastUtil.showToast(activity.mContext, activity.getString(R.string.alert_number_value_invalid, minValue, maxValue));
					return;
				}
			}
		} else if (inputType == 0) {
			// text input: check against the optional rule
			Intent i = activity.getIntent();
			String rule = i.getStringExtra("INPUT_RULE");
			String value = ViewUtils2.getTextOrEmpty(activity.editText);
			String toast = i.getStringExtra("INPUT_TOAST");
			// The rule is tested only when one is supplied; otherwise any text passes.
			if (!StringUtils2.isEmpty(rule) &&
					!ToastUtil.matchesRule(rule, value)) {
				// Uses a built-in message when no INPUT_TOAST is given.
				ToastUtil.showToast(activity.mContext, StringUtils2.isEmpty(toast) ? "输入不合法" : toast);
				return;
			}
		}
		Intent data = new Intent();
		// The text is returned exactly as typed, without trimming.
		data.putExtra("INPUTINFO", activity.editText.getText().toString());
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
