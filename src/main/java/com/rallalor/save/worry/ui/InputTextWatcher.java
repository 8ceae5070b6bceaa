/*
 * Trims decimal input in place after each edit. It keeps at most two digits after the point and,
 * for type 3, at most five before it, by deleting the extra characters from the Editable.
 */
package com.rallalor.save.worry.ui;

import android.text.Editable;
import android.text.TextWatcher;

class InputTextWatcher implements TextWatcher {
	final ActivityInput activity;
	final int inputType;

	InputTextWatcher(ActivityInput activity, int inputType) {
		this.activity = activity;
		this.inputType = inputType;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s != null && s.length() >= 1) {
			String source = s.toString();
			String[] split = source.split("\\.");
			// keep at most two digits after the decimal point
			if (split.length > 1 && split[1].length() > 2) {
				// For "12.3456", split[0] is "12", so characters from index 5 onward are deleted,
				// which leaves "12.34".
				s.delete(split[0].length() + 3, s.length());
			}
			// type 3 keeps at most five digits before the decimal point
			if (inputType == 3) {
				if (split.length > 0) {
					int yearLen = split[0].length();
					if (yearLen > 5) {
						// For "1234567.8", indices 5 to 7 are deleted, which leaves "12345.8".
						s.delete(5, yearLen);
					}
				}
			}
		}
	}
}
