/*
 * Click handler on the about-us screen that starts a background SaveImageTask, which writes the
 * report_line_way drawable out as an image file.
 */
package com.rallalor.save.worry.ui.member;

import android.view.View;

import com.rallalor.save.worry.R;

class AboutUsClickListener2 implements View.OnClickListener {
    final ActivityAboutUs activity;

    AboutUsClickListener2(ActivityAboutUs aboutUs) {
        activity = aboutUs;
    }

    @Override
    public void onClick(View view) {
        new SaveImageTask(activity).execute(R.drawable.report_line_way);
    }
}
