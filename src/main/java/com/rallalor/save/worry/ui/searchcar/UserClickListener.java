/*
 * Handles taps on the publisher shown by PublisherFragment on the detail screen. After a
 * permission check, it opens the publisher's user page when the viewer is the publisher or when
 * quote status is 1. Status 2 shows a toast. Status 3 offers a retry that reruns the quote flow
 * through QuoteRetryListener. Other statuses do nothing.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.ui.UserDetailsActivity;

class UserClickListener implements View.OnClickListener {

    final SearchcarDetailActivity activity;

    UserClickListener(SearchcarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!ToastUtil.checkCanViewUser(activity.mContext)) {
            return;
        }
        if (activity.searchCar.getSearchCarUserId() == activity.appContext.getUser_2().getUserID()) {
            showUserDetail();
            return;
        }
        switch (activity.searchCar.getQuoteStatus()) {
            case 1:
                showUserDetail();
                break;
            case 2:
                ToastUtil.showToast(R.string.quoted_mustpass_msg);
                break;
            case 3:
                ToastUtil.showConfirm(activity.mContext, activity.getString(R.string.quoted_pending_msg),
                        activity.getString(R.string.quoted_retry),
                        new QuoteRetryListener(this));
                break;
        }
    }

    private void showUserDetail() {
        Intent intent = new Intent(activity.mContext, UserDetailsActivity.class);
        // The user ID is sent as a string. isShow mirrors quote status 1, so the publisher viewing
        // their own page without status 1 gets isShow false.
        intent.putExtra("userId", String.valueOf(activity.searchCar.getSearchCarUserId()));
        intent.putExtra("isShow", activity.searchCar.getQuoteStatus() == 1);
        activity.startActivity(intent);
    }

}
