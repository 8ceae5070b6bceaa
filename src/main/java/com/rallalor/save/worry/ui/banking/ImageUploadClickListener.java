/*
 * Closes LoanApplyActivity when the header's left button is tapped, but only if ToastUtil.isActive
 * is true for its context.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.View;

import com.rallalor.save.worry.helper.ToastUtil;

class ImageUploadClickListener implements View.OnClickListener {
  final LoanApplyActivity activity;

  ImageUploadClickListener(LoanApplyActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    if (ToastUtil.isActive(activity.activity)) {
      activity.finish();
    }
  }
}
