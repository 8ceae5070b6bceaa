/*
 * Confirms the area picker by reporting the selection indexes to the listener when one is set.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
  final AreaPickerDialog dialog;

  ConfirmClickListener(AreaPickerDialog areaPickerDialog) {
    this.dialog = areaPickerDialog;
  }

  @Override
  public void onClick(View v) {
    if (dialog.listener != null) {
      dialog.listener.onSelected(dialog.selection);
    }
    // The dialog closes even when no listener is set.
    dialog.dismiss();
  }
}
