/*
 * Cancel-button handler for the cancel-search dialog; its click does nothing and it only keeps a
 * link to the listener that built the dialog.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final CancelSearchClickListener parent;

    DismissClickListener(CancelSearchClickListener parent) {

        this.parent = parent;
    }

    @Override
    public void onClick(View v) {

    }

}
