/*
 * Listener for the header "settings" button on MemberFragment. It opens ActivitySetting for a
 * result under the fragment's settingRequestCode.
 */
package com.rallalor.save.worry.ui.member;

import android.content.Intent;
import android.view.View;

class SettingClickListener implements View.OnClickListener {

  final MemberFragment fragment;

  SettingClickListener(MemberFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
	    Intent intent = new Intent(fragment.activity, ActivitySetting.class);
	    // Started through the fragment, so Android delivers the result to
	    // MemberFragment.onActivityResult rather than to the activity.
	    fragment.startActivityForResult(intent, fragment.settingRequestCode);
  }
}
