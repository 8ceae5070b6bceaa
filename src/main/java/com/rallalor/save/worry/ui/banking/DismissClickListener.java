/*
 * Closes the area picker from its cancel button without reporting any selection.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
  final AreaPickerDialog dialog;

  DismissClickListener(AreaPickerDialog areaPickerDialog) {
    this.dialog = areaPickerDialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
