/*
 * Menu screen helper that sets the member menu layout and header title. After a login check, it
 * opens one of four list screens, chosen by the clicked view's id.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;

public class MemberMenuHelper extends ActivityHelper {

    @Override
    protected void prepare() {
        super.prepare();
        setContentLayout(R.layout.layout_member_menu);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        header.setTitle("普通销车、寻车、订单管理");
    }

    @Override
    public void onClick(View v) {
        // If checkLogin returns false, the base click handling is skipped too, and nothing else
        // happens.
        if (ToastUtil.checkLogin(activity)) {
            super.onClick(v);
            // Only order1, order2, order3 and order5 open a screen; any other id does nothing
            // beyond the base handler.
            switch (v.getId()) {
                case R.id.order1:
                    activity.startActivity(new Intent(activity, MyOrderActivity.class));
                    break;
                case R.id.order2:
                    activity.startActivity(new Intent(activity, MySellcarActivity.class));
                    break;
                case R.id.order3:
                    activity.startActivity(new Intent(activity, MySearchcarActivity.class));
                    break;
                case R.id.order5:
                    activity.startActivity(new Intent(activity, ActivityMyQuotedPrice.class));
                    break;
            }
        }
    }
}
