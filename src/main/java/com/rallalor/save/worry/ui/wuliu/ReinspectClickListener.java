/*
 * Click handler for the header's submit button. It calls the owning activity's submit, which it
 * can reach because both are in the same package.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.view.View;

class ReinspectClickListener implements View.OnClickListener {
    final ReinspectActivity owner;

    ReinspectClickListener(ReinspectActivity ReinspectActivity) {
        owner = ReinspectActivity;
    }

    @Override
    public void onClick(View view) {
        owner.submit();
    }
}
