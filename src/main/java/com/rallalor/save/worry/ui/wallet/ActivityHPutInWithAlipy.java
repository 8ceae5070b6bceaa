/*
 * Recharge screen that takes an amount and pays it through Alipay or WeChat, with payType 1 (the
 * default) giving the Alipay title and 3 also setting up the WeChat API. A tap on the recharge
 * button checks the amount and asks WalletApi to create an order, and the callback receives the
 * clicked view, the loading controller and the amount. payWithAlipay and payWithWeixin turn an
 * RInfo order into an Alipay order or a WeChat PayReq. WeChat responses come back through onResp,
 * which shows a result dialog and rebroadcasts the error code to the receiver registered between
 * start and stop.
 */
package com.rallalor.save.worry.ui.wallet;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.widget.LoadingController;
import com.sckiven.basenative.Info;
import com.solsarix.external.alipay.Alipay;
import com.solsarix.external.alipay.AlipayOrder;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

public class ActivityHPutInWithAlipy extends ActivityHelper implements View.OnClickListener, IWXAPIEventHandler{
	@InjectView(R.id.et_amount)
	private EditText amountInput;
	@InjectView(R.id.btn_recharge)
	private TextView rechargeButton;

	private LoadingController progressDialog;

	/**
	 * Any value other than 1 gets the WeChat title, but only 3 creates wxApi.
	 */
	@InjectExtra(optional = true, value = "type")
	int payType = 1;
	
	/**
	 * Set in initListeners only when payType is 3, and payWithWeixin relies on it being set.
	 */
	private IWXAPI wxApi = null;
	
	private WechatPayResultReceiver payResultReceiver = null;

	@Override
	protected void prepare() {
		super.prepare();
		
		setContentLayout(R.layout.activity_hput_in_alipay);
		
		// The receiver is created once and then reused.
		if(payResultReceiver == null)
			payResultReceiver = new WechatPayResultReceiver(this);
	}
	
	// Registered on every start so it pairs with the unregister in onStopCallback: unregistering
	// a receiver that is not registered throws IllegalArgumentException.
	@Override
	public void onStartCallback() {
		super.onStartCallback();
		
		activity.registerReceiver(payResultReceiver, new IntentFilter("WX_PAY_RESULT"));
	}
	
	@Override
	public void onStopCallback() {
		super.onStopCallback();
		
		activity.unregisterReceiver(payResultReceiver);
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		
		rechargeButton.setOnClickListener(this);
	}
	
	@Override
	protected void initListeners() {
		super.initListeners();

		header.setTitle(payType == 1 ? "支付宝充值" : "微信充值");

		progressDialog = new LoadingController(activity);
		
		// WeChat pay needs an installed WeChat app that supports the API
		if(payType == 3){
			wxApi = WXAPIFactory.createWXAPI(activity, Info.getInstance().getMoreStrInfo(activity, 453));
			// The empty branch keeps the screen open; otherwise the user is told to update WeChat
			// and the activity finishes.
			if(wxApi.isWXAppInstalled() && wxApi.isWXAppSupportAPI())
				;
			else{
				ToastUtil.showMessage(activity, "未检检测到微信或微信版本过低,请跟新微信到最新版本.");
				finish();
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		if(!ToastUtil.isReady(activity))
			return ;
		
		// Debug builds always charge 0.01 and skip the minimum check; elsewhere, whenever
		// parseDouble returns its fallback 0, the check below rejects it, as it does for 99.5,
		// while 100 passes.
		double amount = Info.isDebug() ? 0.01 : StringUtils2.parseDouble(ViewUtils2.getTrimmedText(amountInput),
				0);

		if (amount < 100 && ! Info.isDebug()) {
			ToastUtil.showToast(activity, "请输入正确的充值金额(≥100)");
			return;
		}
		
		WalletApi.onlineRecharge(payType, amount, "", new AlipayOrderCallback(this, v, progressDialog,
				amount));
	}
	
	/**
	 * Builds an order from the RInfo's recharge number and notify URL, with the price in the
	 * double's string form: 100 becomes "100.0" and 0.01 stays "0.01". AlipayPayResultHandler
	 * receives the outcome.
	 */
	void payWithAlipay(RInfo rInfo, double d) {
		AlipayOrder aliPayOrder = new AlipayOrder(Info.getInstance().getPARTNER(), Info.getInstance().getSELLER());
		aliPayOrder.setSubject("省心宝在线充值");
		aliPayOrder.setBody("省心宝在线充值");
		aliPayOrder.setNotifyUrl(rInfo.notifyUrl);
		aliPayOrder.setOrderNumber(rInfo.rechargeNumber);
		aliPayOrder.setPrice(d + "");
		new Alipay(activity, new AlipayPayResultHandler(this), Info.getInstance().getMoreStrInfo(activity, 2341)).pay(aliPayOrder);	
	}

	/**
	 * Copies each WeChat field of the RInfo into a PayReq, one to one, and sends it through wxApi;
	 * a missing RInfo or WeChat part shows a failure toast instead.
	 */
	final void payWithWeixin(RInfo rInfo, double d) {
		if(rInfo != null && rInfo.weixinResult != null){
			PayReq payReq = new PayReq();
			payReq.appId = rInfo.weixinResult.appid;
			payReq.partnerId = rInfo.weixinResult.partnerid;
			payReq.prepayId = rInfo.weixinResult.prepayid;
			payReq.nonceStr = rInfo.weixinResult.noncestr;
			payReq.timeStamp = rInfo.weixinResult.timestamp;
			payReq.packageValue = rInfo.weixinResult.mPackage;
			payReq.sign	= rInfo.weixinResult.sign;
			
			wxApi.sendReq(payReq);
		}else{
			ToastUtil.showToast("请求服务器失败");
		}
	}
	
	@Override
	public void onReq(BaseReq req) {}

	/**
	 * Logs the error code and shows a dialog only for pay responses, then broadcasts the code for
	 * every response type.
	 */
	@Override
	public void onResp(BaseResp resp) {
		
		Logger.debug("onPayFinish, errCode = " + resp.errCode);

		// 5 is the WeChat pay response type
		if (resp.getType() == 5) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("提示");
			switch (resp.errCode) {
				case -2 :
					builder.setMessage("您已取消微信支付.");
					break;
				case 0 :
					builder.setMessage("微信支付成功.");
					break;
				case -1:
					builder.setMessage("微信支付错误");
					break;
				// Any other code leaves the dialog showing only its title.
				default:
					break;
			}
			builder.show();
		}
		
		// Delivered to payResultReceiver while the activity is between start and stop.
		Intent bindIntent = new Intent("WX_PAY_RESULT");
		bindIntent.putExtra("WX_PAY_RESULT", resp.errCode);
		activity.sendBroadcast(bindIntent);
	}
}
