/*
 * Click handler for the area picker's cancel action: closes the dialog without telling its
 * listener anything.
 */
package com.rallalor.save.worry.ui.views;

import android.view.View;

class AreaCancelListener implements View.OnClickListener {

    final AreaPickerDialog dialog;

    AreaCancelListener(AreaPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
