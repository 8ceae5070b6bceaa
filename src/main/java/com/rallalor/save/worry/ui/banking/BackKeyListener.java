/*
 * Closes the loan amount input through BankingDialog.hideKeyboardAndDismiss when the back key
 * reaches the field.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

class BackKeyListener implements View.OnKeyListener {

  final BankingDialog activity;
  final EditText amountInput;

  BackKeyListener(BankingDialog activity, EditText amountInput) {
    this.activity = activity;
    this.amountInput = amountInput;
  }

  /**
   * 用户输入贷款金额时点击返回键，收起键盘并关闭贷款金额输入视图
   */
  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        activity.hideKeyboardAndDismiss(amountInput);
        break;
    }
    // Returning false leaves the event unconsumed, so default back handling still runs.
    return false;
  }
}
