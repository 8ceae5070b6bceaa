/*
 * Runs after the loan order request succeeds: it shows a success toast, calls startActivity on a
 * new MyApplyFragment, sets result code 16 on LoanApplyActivity and closes it. The submit button
 * and loading dialog go to the base RequestCallback.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class LoanSubmitCallback extends RequestCallback {
  final LoanApplyActivity activity;

  LoanSubmitCallback(LoanApplyActivity activity, View promptButton, LoadingController loadingController) {
    super(promptButton, loadingController);
    this.activity = activity;
  }

  @Override public void onCommit(ResponseData response) {
    ToastUtil.showToast("您的贷款已申请成功");
    new MyApplyFragment().startActivity(activity.activity);
    activity.setResult(16);
    activity.finish();
  }
}
