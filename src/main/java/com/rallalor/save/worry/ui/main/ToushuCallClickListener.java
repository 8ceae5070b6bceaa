/*
 * Calls a fixed phone number through ToastUtil.callPhone with a confirmation prompt, but only
 * after the login check on ActivityToushu's context passes.
 */
package com.rallalor.save.worry.ui.main;

import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ToastUtil;

class ToushuCallClickListener implements View.OnClickListener {

    final ActivityToushu toushu;

    ToushuCallClickListener(ActivityToushu toushu) {
        this.toushu = toushu;
    }

    @Override
    public void onClick(View view) {
        if (ToastUtil.checkLogin(toushu.mContext)) {
			ToastUtil.callPhone(toushu.mContext, "4000000000", toushu.getString(R.string.tip_sure_call));
        }
    }
}
