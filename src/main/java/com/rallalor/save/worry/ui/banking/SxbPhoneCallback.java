/*
 * Reads a contact number from the response into the owner's contactPhone. When built with
 * isShowToast, it also opens a call dialog for that number titled 联系金融客服.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class SxbPhoneCallback extends RequestCallback {

	final ActivityBankScanProgress owner;
	final boolean isShowToast;

	SxbPhoneCallback(ActivityBankScanProgress owner, View view,
			LoadingController lc, boolean isShowToast) {
		super(view, lc);
		this.owner = owner;
		this.isShowToast = isShowToast;
	}

	@Override
	public void onCommit(ResponseData response) {
		ActivityBankScanProgress$EntitySxbPhone phone = response
				.getData(ActivityBankScanProgress$EntitySxbPhone.class);
		// The number is stored in both modes; isShowToast only decides whether the dialog appears.
		owner.contactPhone = phone.getContactNumber();
		if (isShowToast) {
			ToastUtil.showCallDialog(owner.activity, owner.contactPhone, "联系金融客服");
		}
	}
}
