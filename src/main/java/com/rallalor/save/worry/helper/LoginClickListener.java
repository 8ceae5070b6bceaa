/*
 * Click listener that ignores the clicked view and starts LoginActivity from the context given at
 * construction, so that context must be able to start activities.
 */
package com.rallalor.save.worry.helper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.ui.account.LoginActivity;

final class LoginClickListener implements View.OnClickListener {

    final Context context;

    LoginClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

}
