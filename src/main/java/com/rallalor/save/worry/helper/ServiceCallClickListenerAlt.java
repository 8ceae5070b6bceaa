/*
 * Click listener identical in behavior to ServiceCallClickListener: ignores the view and calls
 * AppContext.callService with the stored context.
 */
package com.rallalor.save.worry.helper;

import android.content.Context;
import android.view.View;

import com.rallalor.save.worry.core.AppContext;

final class ServiceCallClickListenerAlt implements View.OnClickListener {

    final Context context;

    ServiceCallClickListenerAlt(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        AppContext.getInstance().callService(context);
    }

}
