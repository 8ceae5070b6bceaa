/*
 * Updates the badge on MainActivity2's fourth tab when its broadcast arrives. For a logged-in
 * user, it adds the unread announcements to the unread messages and shows the badge only when the
 * total is above zero. When no one is logged in, nothing changes.
 */
package com.rallalor.save.worry.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.UserBo;
import com.rallalor.save.worry.helper.ViewHelper;

class UnreadBadgeReceiver extends BroadcastReceiver {
    final MainActivity2 activity;

    UnreadBadgeReceiver(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AppContext.getInstance().isLogin()) {
            UserBo user = AppContext.getInstance().getUser_2();
            // Index 3 is the fourth tab, the one TabItemView builds as the me tab.
            View badgeView = activity.tabHost.getTabWidget().getChildTabViewAt(3)
                    .findViewById(R.id.tabbadge);
            int unreadCount = user.getUnreadAnnouCount();
            unreadCount += user.getUnreadMessageCount();
            ViewHelper.setVisible(badgeView, unreadCount > 0);
        }
    }
}
