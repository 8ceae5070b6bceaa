/*
 * Dismisses the promotional dialog; ActivityerDialog attaches it to the root view, so a tap
 * outside the cover image closes it.
 */
package com.rallalor.save.worry.ui.main;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

    final ActivityerDialog dialog;

    DialogDismissClickListener(ActivityerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
