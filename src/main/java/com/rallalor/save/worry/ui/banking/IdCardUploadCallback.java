/*
 * Parses a response into EntitiyUploadPic and appends its images to the owner's image list. When
 * there are no images, it switches the owner to its empty view instead.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.View;

import java.util.Arrays;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

/**
 * 获取身份证上传照片返回数据
 */
class IdCardUploadCallback extends RequestCallback {

	final ActivityBankScanIdCard owner;

	IdCardUploadCallback(ActivityBankScanIdCard owner, LoadingController lc) {
		super(lc);
		this.owner = owner;
	}

	@Override
	public void onCommit(ResponseData response) {
		ActivityBankScanIdCard.EntitiyUploadPic status = response
				.getData(ActivityBankScanIdCard.EntitiyUploadPic.class);
		// A null status, a null array and a zero-length array are all treated as empty. The empty
		// view is shown and the content is hidden, while the list and adapter are left untouched.
		if (status == null
				|| (status.getImages() == null || status.getImages().length < 1)) {
			owner.emptyView.setVisibility(View.VISIBLE);
			owner.contentView.setVisibility(View.GONE);
			return;
		}
		// Appends rather than replaces, so repeated responses accumulate images.
		// notifyDataSetChanged then makes the adapter redraw them.
		owner.imageList.addAll(Arrays.asList(status.getImages()));
		owner.imageAdapter.notifyDataSetChanged();
	}
}
