/*
 * Click handler that opens IdentityVerifiedActivity from the verified-record screen with request
 * code 0, so the result returns to that activity's onActivityResult.
 */
package com.rallalor.save.worry.ui.member;

import android.content.Intent;
import android.view.View;

class OpenVerifyClickListener implements View.OnClickListener {
    final VerifiedRecordActivity activity;

    OpenVerifyClickListener(VerifiedRecordActivity verifiedRecordActivity) {
        activity = verifiedRecordActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.mContext, IdentityVerifiedActivity.class);
        activity.startActivityForResult(intent, 0);
    }
}
