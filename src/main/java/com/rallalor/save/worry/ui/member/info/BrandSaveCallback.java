/*
 * Runs after the server accepts a new main-brand list: it stores the brands on the user, refreshes
 * the push alias and tags, and redraws the plan screen.
 */
package com.rallalor.save.worry.ui.member.info;

import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.jpush.JPushTool;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class BrandSaveCallback extends RequestCallback{
	
	final MemberInfoPlanActivity activity;
	final String brandsText;

	BrandSaveCallback(MemberInfoPlanActivity activity, LoadingController loadingView, String brandsText) {
		super(loadingView);
		this.activity = activity;
		this.brandsText = brandsText;
	}

	@Override
	public void onCommit(ResponseData response) {
		// The user is read again and put back into the login session so later reads see the new
		// brands; initListeners then redraws the brand text from that user.
		activity.user = AppContext.getInstance().getUser_2();
		activity.user.setMainBrand(brandsText);
		AppContext.getInstance().getLoginSession().setUser(activity.user);
		new JPushTool().refreshAliasAndTags(activity.mContext);
		activity.initListeners();
	}
	
}
