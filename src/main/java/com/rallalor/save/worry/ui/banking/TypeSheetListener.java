/*
 * Applies the repayment type picked from an action sheet to BankingDialog.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.View;

import com.solsarix.base.view.ActionSheet;

class TypeSheetListener extends ActionSheet.OnContentSheetSelected {
  final BankingDialog activity;

  TypeSheetListener(BankingDialog activity) {
    this.activity = activity;
  }

  @Override
  public void onClickContentSheet(View sender, int index) {
    // Sheet indexes start at 1, so both arrays are read at index - 1.
    activity.payDateText.setText(activity.repaymentNames[index - 1]);
    activity.repaymentType = activity.repaymentTypes[index - 1];
  }
}
