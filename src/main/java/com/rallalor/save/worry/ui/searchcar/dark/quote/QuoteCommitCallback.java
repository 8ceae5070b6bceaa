/*
 * Request callback for the partial update. On success it shows a confirm dialog whose button runs
 * CommitSuccessListener, which returns RESULT_OK and closes the edit screen.
 */
package com.rallalor.save.worry.ui.searchcar.dark.quote;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

	class QuoteCommitCallback extends RequestCallback
	{
		final DarkQuoteEditActivity activity;

		QuoteCommitCallback(DarkQuoteEditActivity activity, View submitButton, LoadingController loadingDialog)
		{
			// The submit button and loading dialog are handed to the RequestCallback base.
			super(submitButton, loadingDialog);
			this.activity = activity;
		}

		@Override public void onCommit(ResponseData res)
		{
			ToastUtil.showConfirm(activity.activity, "您的竞价寻车信息修改成功", new CommitSuccessListener(this));
		}
	}
