/*
 * Hides the BankingDialog mask view whenever the popup window closes.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

  final BankingDialog activity;

  PopupDismissListener(BankingDialog activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss() {
    activity.maskView.setVisibility(View.GONE);
  }
}
