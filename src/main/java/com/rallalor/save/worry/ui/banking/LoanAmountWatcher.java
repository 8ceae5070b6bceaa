/*
 * Keeps the cursor at the end of the loan amount field and tells typed edits apart from edits made
 * by code.
 */
package com.rallalor.save.worry.ui.banking;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.SeekBar;

class LoanAmountWatcher implements TextWatcher {

  final BankingDialog activity;
  final EditText amountInput;
  final SeekBar slider;

  LoanAmountWatcher(BankingDialog activity, EditText amountInput, SeekBar slider) {
    this.activity = activity;
    this.amountInput = amountInput;
    this.slider = slider;
  }

  /**
   * 文本内容变化时，如果是手动输入贷款金额，重置滑动条
   */
  @Override
  public void afterTextChanged(Editable s) {
    CharSequence text = amountInput.getText();
    if (text != null) {
      Selection.setSelection((Spannable) text, text.length());
    }

    // Code sets submitting just before its own setText, as on a slider drag or an alert
    // correction. That edit only clears the flag, while a typed edit marks the amount pending and
    // resets the slider to 0.
    if (!activity.submitting) {
      activity.pending = true;
      slider.setProgress(0);
    } else {
      activity.submitting = false;
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
