/*
 * Header back-button handler for PayPasswordActivity whose action depends on the current step.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ToastUtil;

class SendCodeClickListener implements View.OnClickListener {
    final PayPasswordActivity page;

    SendCodeClickListener(PayPasswordActivity page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // Step 0 leaves at once, and steps 1 and 2 ask for confirmation first and finish through
        // ResendCodeClickListener. Step 3 returns to step 2, calls d() on both password grids and
        // refreshes the flipper, and any other step does nothing.
        switch (page.step) {
            case 0:
                page.finish();
                break;
            case 1:
            case 2:
                ToastUtil.showConfirmMessage(page.activity, page.getString(R.string.ensure_finish_reset_pw),
                        new ResendCodeClickListener(this));
                break;
            case 3:
                page.step = 2;
                page.passwordInput.d();
                page.confirmPasswordInput.d();
                page.initListeners();
                break;
            default:
                break;
        }
    }
}
