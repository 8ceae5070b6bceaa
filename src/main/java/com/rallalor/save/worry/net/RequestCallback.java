/*
 * Links an xUtils request's lifecycle to screen feedback and splits results two ways. onStarted
 * shows the loading dialog, disables the click view and shows the helper's state view. onLoading
 * records progress in requestState, which onError reads to pick a timeout message. A body is
 * wrapped in ResponseData and goes to onCommit on success or to onFailure otherwise, and transport
 * errors reach onFailure with null. onFinished undoes the screen changes.
 */
package com.rallalor.save.worry.net;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.widget.LoadingController;

import java.net.SocketTimeoutException;

import org.xutils.common.Callback;

public abstract class RequestCallback implements Callback.ProgressCallback<String> {

	/**
	 * Phase: -1 before any callback, 1 waiting, 2 started, 3 or 5 mid upload or download, 4 or 6
	 * once current equals total.
	 */
	private int requestState = -1;
	private View clickView = null;
	private LoadingController loadingProcesser = null;
	private PullToRefreshBase mRefreshListView = null;
	private Handler handler = null;
	private ActivityHelper mHelper;

	/**
	 * Override to return false to silence the toasts from onError and from a failed reply;
	 * onFailure still runs either way.
	 */
	public boolean isShowToast() {
		return true;
	}

	public RequestCallback() {
	}

	public RequestCallback(LoadingController loadingProcesser) {
		this.loadingProcesser = loadingProcesser;
	}

	public RequestCallback(PullToRefreshBase refreshListView) {
		this.mRefreshListView = refreshListView;
	}

	public RequestCallback(LoadingController loadingProcesser, PullToRefreshBase refreshListView) {
		this.loadingProcesser = loadingProcesser;
		this.mRefreshListView = refreshListView;
	}

	/**
	 * view must not be null, since it is disabled right here; the handler re-enables it 600 ms
	 * after onFinished.
	 */
	public RequestCallback(View view, LoadingController loadingProcesser) {
		this.loadingProcesser = loadingProcesser;
		this.clickView = view;
		clickView.setClickable(false);
		handler = new ClickEnableHandler(view);
	}

	public RequestCallback(ActivityHelper activity, LoadingController loadingProcesser) {
		mHelper = activity;
		this.loadingProcesser = loadingProcesser;
	}

	public RequestCallback(ActivityHelper activity) {
		mHelper = activity;
	}

	public RequestCallback(ActivityHelper activity, View view, LoadingController loadingProcesser) {
		mHelper = activity;
		this.loadingProcesser = loadingProcesser;
		this.clickView = view;
		clickView.setClickable(false);
		handler = new ClickEnableHandler(view);
	}

	@Override
	public void onCancelled(Callback.CancelledException e) {
		Logger.info("onCancelled");
	}

	@Override
	public final void onError(Throwable ex, boolean isOnCallback) {
		// A subclass overriding onFailure(ResponseData) must accept null, which marks a transport
		// error rather than a server reply.
		onFailure(null);
		Logger.info("onError");
		Logger.error(ex.toString());

		// A timeout in state 3 shows the upload message and states 4 to 6 the download one; any
		// other state or error type shows the general network message.
		if (isShowToast()) {
			if (ex instanceof SocketTimeoutException) {
				// 根据超时发生时的上传/下载状态提示
				switch (requestState) {
				case 3:
					ToastUtil.showToast(R.string.upload_fail);
					break;
				case 4:
				case 5:
				case 6:
					ToastUtil.showToast(R.string.download_fail);
					break;
				default:
					ToastUtil.showToast(R.string.network_err_prompt);
					break;
				}
			} else {
				ToastUtil.showToast(R.string.network_err_prompt);
			}
		}
	}

	@Override
	public void onFinished() {
		Logger.info("onFinished");

		if (loadingProcesser != null) {
			loadingProcesser.hide();
		}
		if (mRefreshListView != null) {
			mRefreshListView.a();
		}
		if (clickView != null) {
			if (handler == null) {
				clickView.setClickable(true);
			} else {
				// Going through ClickEnableHandler keeps the view unclickable for 600 ms past the
				// request's end.
				handler.sendEmptyMessageDelayed(0, 600L);
			}
		}
	}

	@Override
	public void onWaiting() {
		requestState = 1;
		Logger.info("onWaiting");
	}

	@Override
	public final void onStarted() {
		requestState = 2;
		Logger.info("onStarted");

		if (loadingProcesser != null) {
			loadingProcesser.showDialog();
		}
		if (clickView != null) {
			clickView.setClickable(false);
		}
		if (mHelper != null) {
			mHelper.showStateView();
		}
	}

	@Override
	public void onLoading(long total, long current, boolean isDownloading) {
		if (isDownloading) {
			// For example, total 100 and current 100 while downloading gives 6, and current 40
			// gives 5.
			if (total == current) {
				requestState = 6;
			} else {
				requestState = 5;
			}
		} else {
			if (total == current) {
				requestState = 4;
			} else {
				requestState = 3;
			}
		}
		Logger.info("onLoading total = " + total + ", current = " + current + ", isDownloading = " + isDownloading);
	}

	@Override
	public final void onSuccess(String result) {
		if (mHelper != null) {
			mHelper.showHeader();
		}

		Logger.info("onSuccess");
		Logger.info(result.toString());

		// On a failed reply, onFailure runs first, then the message toast, then for code 10086
		// AppContext's overTimeloginInfo and a NOTIFY_TO_LOGIN broadcast.
		ResponseData responseData = new ResponseData(result);
		if (responseData.isSuccess()) {
			onCommit(responseData);
		} else {
			onFailure(responseData);
			if (isShowToast()) {
				ToastUtil.showToast(responseData.getMsg());
			}
			// 登录超时，需要重新登录
			if(responseData.getCode()==10086){
				AppContext.getInstance().overTimeloginInfo();
				AppContext.getInstance().sendBroadcast(new Intent("NOTIFY_TO_LOGIN"));
			}
		}

	}

	public abstract void onCommit(ResponseData responseData);

	/**
	 * Forwards to the no-argument form, so a subclass overrides whichever one fits whether it
	 * needs the response.
	 */
	public void onFailure(ResponseData responseData) {
		onFailure();
	}

	public void onFailure() {
	}

}
