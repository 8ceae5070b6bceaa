/*
 * Handles the server reply to an avatar upload. It stores the returned userHead URL on
 * MemberFragment's cached user and redraws the member screen from it.
 */
package com.rallalor.save.worry.ui.member;

import org.json.JSONObject;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class UserHeadCallback extends RequestCallback {
  final MemberFragment fragment;

  UserHeadCallback(MemberFragment fragment, LoadingController loadingDialog) {
    super(loadingDialog);
    this.fragment = fragment;
  }

  @Override
  public void onCommit(ResponseData res) {
    JSONObject data = res.getJson();
    // A reply without JSON leaves the user and the screen unchanged. A missing userHead key
    // becomes an empty string through optString.
    if (data != null) {
      fragment.user.setUserHead(data.optString("userHead"));
      fragment.refreshUserInfo();
    }
  }
}
