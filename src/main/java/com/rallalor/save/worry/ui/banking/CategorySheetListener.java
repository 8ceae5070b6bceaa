/*
 * Stores the vehicle type picked from an action sheet in BankingDialog and shows its label.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.View;

import com.solsarix.base.view.ActionSheet;

class CategorySheetListener extends ActionSheet.OnContentSheetSelected {
  final BankingDialog activity;

  CategorySheetListener(BankingDialog activity) {
    this.activity = activity;
  }

  @Override
  public void onClickContentSheet(View sender, int index) {
    // Sheet indexes start at 1, so index 1 maps to vehicleTypes[0].
    activity.carType = index - 1;
    activity.vehicleTypeText.setText(BankingDialog.vehicleTypes[activity.carType]);
  }
}
