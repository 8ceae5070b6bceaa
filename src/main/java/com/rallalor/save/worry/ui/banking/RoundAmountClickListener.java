/*
 * Alert action that rounds the typed loan amount down to whole thousands and writes it back.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.View;

class RoundAmountClickListener implements View.OnClickListener {

  final LoanAmountClickListener parent;
  final int amount;

  RoundAmountClickListener(LoanAmountClickListener parent, int amount) {
    this.parent = parent;
    this.amount = amount;
  }

  @Override
  public void onClick(View v) {
    if (amount < 5000000 && amount > 10000) {
      parent.activity.submitting = true;
      // Integer division drops the remainder, e.g. 105600 becomes 105000; submitting marks this
      // setText as coming from code.
      parent.amountInput.setText(amount / 1000 * 1000 + "");
    }
    parent.activity.hideKeyboard(parent.amountInput);
  }
}
