/*
 * Opens the detail menu of SearchcarDetailActivity, building it once and refreshing the
 * cancel-user item on every click.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.view.View;

import com.rallalor.save.worry.R;

class ShowMenuClickListener implements View.OnClickListener {
    final SearchcarDetailActivity activity;

    ShowMenuClickListener(SearchcarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.dialog == null) {
            activity.dialog = new DetailMenuDialog(this, activity.mContext);
            activity.dialog.setItemVisible(R.id.share_jb, false);
        }
        // The cancel-user item is shown when nobody is logged in or when the logged-in user is not
        // the one who posted this search car.
        activity.dialog.setItemVisible(R.id.cancel_wanted_user,
            !activity.appContext.isLogin()
                    || activity.appContext.getUser_2().getUserID() != activity.searchCar
                       .getSearchCarUserId());
        activity.dialog.show();
    }
}
