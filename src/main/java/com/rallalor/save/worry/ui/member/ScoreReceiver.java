/*
 * Broadcast receiver that copies the current user's score into IntegralActivity's score text
 * whenever a broadcast arrives.
 */
package com.rallalor.save.worry.ui.member;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rallalor.save.worry.core.AppContext;

class ScoreReceiver extends BroadcastReceiver {
  final IntegralActivity activity;

  ScoreReceiver(IntegralActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Does nothing when the activity is not alive or AppContext holds no user, so a late broadcast
    // changes no view.
    if(com.rallalor.save.worry.helper.ToastUtil.isActivityAlive(activity.mContext) && AppContext.getInstance().getUser_2() != null){
      activity.scoreText.setText("" + AppContext.getInstance().getUser_2().getScore());
    }
  }
}
