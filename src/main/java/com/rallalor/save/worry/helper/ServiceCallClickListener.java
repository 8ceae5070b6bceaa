/*
 * Click listener that ignores the clicked view and asks the shared AppContext to call the service
 * using the context given at construction.
 */
package com.rallalor.save.worry.helper;

import android.content.Context;
import android.view.View;

import com.rallalor.save.worry.core.AppContext;

final class ServiceCallClickListener implements View.OnClickListener {

    final Context context;

    ServiceCallClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        AppContext.getInstance().callService(context);
    }

}
