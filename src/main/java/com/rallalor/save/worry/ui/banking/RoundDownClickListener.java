/*
 * Alert action that replaces an amount above the car price with carPrice rounded down to
 * thousands, e.g. 123456 becomes 123000, then hides the keyboard.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.View;

class RoundDownClickListener implements View.OnClickListener {

  final LoanAmountClickListener parent;

  RoundDownClickListener(LoanAmountClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(View v) {
    parent.activity.submitting = true;
    parent.amountInput.setText(parent.activity.carPrice / 1000 * 1000 + "");
    parent.activity.hideKeyboard(parent.amountInput);
  }
}
