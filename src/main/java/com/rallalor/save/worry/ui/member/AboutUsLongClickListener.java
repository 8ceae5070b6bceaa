/*
 * Long-press handler that asks the owning ActivityAboutUs to show its contact dialog and returns
 * true, so the long press counts as consumed.
 */
package com.rallalor.save.worry.ui.member;

import android.view.View;

class AboutUsLongClickListener implements View.OnLongClickListener {
    final ActivityAboutUs activity;

    AboutUsLongClickListener(ActivityAboutUs aboutUs) {
        activity = aboutUs;
    }

    @Override
    public boolean onLongClick(View view) {
        activity.showContactDialog();
        return true;
    }
}
