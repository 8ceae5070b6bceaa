/*
 * Serves as a generic text-entry screen that is configured entirely by intent extras: title,
 * single or multiple lines, maximum length, input type, initial text and two hint lines. The
 * confirm button hands off to InputConfirmListener, which validates the text and returns it as the
 * activity result. Types 2 and above get a decimal key listener and an InputTextWatcher that trims
 * extra digits as the user types. Type 3 also has its own length cap.
 */
package com.rallalor.save.worry.ui;

import android.content.Intent;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.SimpleHeader;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_input)
public class ActivityInput extends UmenAnalyticsActivity {

	@InjectFragment(R.id.input_header) private SimpleHeader header;
	@InjectView(R.id.hintView) private TextView hintView;
	@InjectView(R.id.hint2View) private TextView hint2View;
	@InjectView(R.id.editText) EditText editText;

	@Override
	protected void initListeners() {
		super.initListeners();
		Intent i = getIntent();
		String title = i.getStringExtra("INPUT_TITLE");
		// Defaults to single-line when the extra is absent.
		boolean isSine = i.getBooleanExtra("INPUT_IS_SINGLE", true);
		int length = i.getIntExtra("INPUT_LENGTH", 0);
		int inputType = i.getIntExtra("INPUT_TYPE", 0);
		header.setTitle(title);
		header.setRightButton(R.string.button_confirm, null, new InputConfirmListener(this, inputType,i));
		editText.setSingleLine(isSine);
		// A length of 0 (the default) means no limit is set.
		if (length > 0) {
			editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
		}
		if (inputType == 1) {
			editText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);

		} else if (inputType >  1) {
			editText.setInputType(android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
			editText.setKeyListener(new DigitsKeyListener(false, true));
			editText.addTextChangedListener(new InputTextWatcher(this, inputType));

		}

		// setFilters replaces the whole array, so for type 3 this cap of 7 overrides any
		// INPUT_LENGTH given above.
		if(inputType == 3){
			editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
		}

		// Set after the filters and watcher are installed, so the initial value goes through them
		// as well.
		editText.setText(i.getStringExtra("INPUT_TEXT"));
		hintView.setText(i.getStringExtra("INPUT_HINT"));
		hint2View.setText(i.getStringExtra("INPUT_HINT2"));
	}

	@Override
	protected void initData() {
		super.initData();
	}

	@Override
	public void onPause() {
		// Hides the soft keyboard before the screen goes away so it does not stay open over the
		// next screen.
		ViewUtils2.hideKeyboard(mContext, new View[]{editText});
		super.onPause();
	}
}
