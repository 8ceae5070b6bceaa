/*
 * Click listener that sends every tap on the view it is attached to straight to
 * ActivityAboutUs.showContactDialog.
 */
package com.rallalor.save.worry.ui.member;

import android.view.View;

class AboutUsClickListener implements View.OnClickListener {
  final ActivityAboutUs activity;

  AboutUsClickListener(ActivityAboutUs activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.showContactDialog();
  }
}
