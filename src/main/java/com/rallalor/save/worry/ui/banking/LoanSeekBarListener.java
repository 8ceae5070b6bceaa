/*
 * Maps the loan-ratio slider to a percentage label and, when the user drags it, to a loan amount.
 */
package com.rallalor.save.worry.ui.banking;

import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

class LoanSeekBarListener implements SeekBar.OnSeekBarChangeListener {
  final BankingDialog activity;
  final TextView percentLabel;
  final EditText amountInput;

  LoanSeekBarListener(BankingDialog activity, TextView percentLabel, EditText amountInput) {
    this.activity = activity;
    this.percentLabel = percentLabel;
    this.amountInput = amountInput;
  }

  /**
   * 贷款比例SeekBar状态改变
   * <p>
   * 更新百分比文本，用户拖动时同步贷款金额
   */
  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    if (progress != 0) {
      // Each step is 10%, e.g. progress 3 shows 30%; progress 0 shows no label.
      percentLabel.setText(progress * 10 + "%");
    } else {
      percentLabel.setText("");
    }
    if (fromUser) {
      activity.submitting = true;
      activity.pending = false;
      // submitting is set first so LoanAmountWatcher treats this setText as coming from code; e.g.
      // carPrice 200000 at progress 3 gives 60000.
      amountInput.setText(activity.carPrice * progress / 10 + "");
    } else {
      // A change not made by the user, such as the watcher's reset to 0, marks the amount pending
      // again.
      activity.submitting = false;
      activity.pending = true;
    }
  }

  /**
   * 滑动条开始拖拽
   */
  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  /**
   * 滑动条停止拖拽
   */
  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
  }
}
