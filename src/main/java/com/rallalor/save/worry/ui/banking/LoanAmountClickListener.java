/*
 * Validates the typed loan amount on confirm and stores it in BankingDialog. An amount above
 * carPrice, or one failing isValidAmount, opens an alert whose button corrects the field, and the
 * input stays open. A valid amount is saved and shown.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.View;
import android.widget.EditText;

import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewUtils2;

class LoanAmountClickListener implements View.OnClickListener {
  final BankingDialog activity;
  final EditText amountInput;

  LoanAmountClickListener(BankingDialog activity, EditText amountInput) {
    this.activity = activity;
    this.amountInput = amountInput;
  }

  @Override
  public void onClick(View v) {
    // An empty field skips validation and just closes the input.
    if (!ViewUtils2.isEmpty(amountInput)) {
      int amount = Integer.parseInt(amountInput.getText().toString());
      if (amount > activity.carPrice) {
        ToastUtil.showAlert(activity.activity, "贷款金额不能高于开票价格", new RoundDownClickListener(this));
        return;
      } else if (!activity.isValidAmount(amount)) {
        ToastUtil.showAlert(activity.activity, "贷款金额必须在1万-500万之间，且金额保留到千位，如105000,68000,80000", new RoundAmountClickListener(this, amount));
        return;
      } else {
        activity.loanAmount = amount;
        activity.loanPriceText.setText(amount + "元");
      }
    }
    activity.hideKeyboardAndDismiss(amountInput);
  }
}
