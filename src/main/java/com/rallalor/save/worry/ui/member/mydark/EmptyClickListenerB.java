package com.rallalor.save.worry.ui.member.mydark;

import android.view.View;

/**
 * Click listener bound to one MyBuyDetailActivity; its onClick returns at once without touching
 * the view or the activity.
 */
class EmptyClickListenerB implements View.OnClickListener {

    final MyBuyDetailActivity detail;

    EmptyClickListenerB(MyBuyDetailActivity detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
    }

}
