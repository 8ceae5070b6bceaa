/*
 * After the verification request succeeds, the dialog button sets the cached user's auth status to
 * 3, reloads user info and closes the screen with RESULT_OK.
 */
package com.rallalor.save.worry.ui.member;

import android.app.Activity;
import android.view.View;

import com.rallalor.save.worry.core.AppContext;

class IdentityDoneListener implements View.OnClickListener {

    final IdentitySubmitCallback parent;

    IdentityDoneListener(IdentitySubmitCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // 完成本页面
        AppContext.getInstance().getUser_2().setAuthStatus(3);
        AppContext.getInstance().reLoadUserInfo();

        // The result is set before finish so that the calling activity receives RESULT_OK.
        parent.activity.setResult(Activity.RESULT_OK);
        parent.activity.finish();
    }

}
