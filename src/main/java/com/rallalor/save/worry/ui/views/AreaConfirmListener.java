/*
 * Click handler for the area picker's confirm action: hands the listener the three wheel indexes,
 * then closes the dialog.
 */
package com.rallalor.save.worry.ui.views;

import android.view.View;

class AreaConfirmListener implements View.OnClickListener {

    final AreaPickerDialog dialog;

    AreaConfirmListener(AreaPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The listener receives the dialog's own selected array, not a copy, and the dialog closes
        // even when no listener is set.
        if (dialog.listener != null) {
            dialog.listener.onAreaSelected(dialog.selected);
        }

        dialog.dismiss();
    }
}
