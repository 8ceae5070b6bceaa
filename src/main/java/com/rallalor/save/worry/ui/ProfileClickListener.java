/*
 * Opens UserDetailsActivity for the bound user once checkLogin passes. It passes the user id as
 * the string extra userId and the fragment's showDetail as isShow, the extras that activity
 * injects.
 */
package com.rallalor.save.worry.ui;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.entity.UserBo;
import com.rallalor.save.worry.helper.ToastUtil;

class ProfileClickListener implements View.OnClickListener {
	final PublisherFragment fragment;
	final UserBo user;

	ProfileClickListener(PublisherFragment fragment, UserBo user) {
		this.fragment = fragment;
		this.user = user;
	}
	@Override
	public void onClick(View v) {
		if (ToastUtil.checkLogin(fragment.getActivity())) {
			Intent i = new Intent(fragment.getActivity(), UserDetailsActivity.class);
			i.putExtra("userId", String.valueOf(user.getUserID()));
			i.putExtra("isShow", fragment.showDetail);
			fragment.startActivity(i);
		}
	}
}
