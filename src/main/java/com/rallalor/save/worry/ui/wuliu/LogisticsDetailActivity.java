/*
 * Shows one logistics order: loads it over the network, fills the text fields and shows sections
 * and footer buttons based on the order status. The host lifecycle calls prepare, initViews and
 * initListeners, and later onNotifyLogin, which starts loadTracks. loadTracks hands an
 * OrderDetailCallback to LogisticsApi.fetchOrderDetail. bindOrder reads the shared order field,
 * which the button listeners in this package also read. Any returning activity result triggers a
 * reload, so the screen refreshes after payment or after leaving the track list.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.wuliu.LogisticsOrderDetailEntity;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.ui.adapter.PhotoGridAdapter;
import com.rallalor.save.worry.widget.LoadingController;

import roboguice.inject.InjectView;

/**
 * 物流订单详情
 */
public class LogisticsDetailActivity extends ActivityHelper implements View.OnClickListener {
	/**
	 * Set only by the constructor; used as the key for the detail request and for order actions.
	 */
	public String orderId;

	/**
	 * Created in initListeners and shared with the request callbacks, so loadTracks must not run
	 * before initListeners.
	 */
	LoadingController loadingDialog;
	/**
	 * Package-visible so listeners such as PayFreightClickListener can read it; bindOrder
	 * dereferences it without a null check, so it must be set before bindOrder runs.
	 */
	LogisticsOrderDetailEntity order;
	@InjectView(R.id.logistics_orderDetail_carBrand)
	private TextView carBrandText;
	@InjectView(R.id.logistics_orderDetail_carCategory)
	private TextView carCategoryText;
	@InjectView(R.id.logistics_orderDetail_orderColorOut)
	private TextView outColorText;
	@InjectView(R.id.logistics_orderDetail_orderColorIn)
	private TextView innerColorText;
	@InjectView(R.id.logistics_orderDetail_orderNumber)
	private TextView logNumberText;
	@InjectView(R.id.logistics_orderDetail_totalPrice)
	private TextView totalPriceText;
	@InjectView(R.id.logistics_orderDetail_logisticsPrice)
	private TextView freightPriceText;
	@InjectView(R.id.logistics_orderDetail_safeNumber)
	private TextView safeNumberText;
	@InjectView(R.id.logistics_orderDetail_couponContent)
	private TextView couponText;
	@InjectView(R.id.logistics_orderDetail_startDate)
	private TextView startDateText;
	@InjectView(R.id.logistics_orderDetail_fromPhone)
	private TextView fromPhoneText;
	@InjectView(R.id.logistics_orderDetail_toPhone)
	private TextView toPhoneText;
	@InjectView(R.id.logistics_orderDetail_remark)
	private TextView remarkText;
	@InjectView(R.id.logistics_orderDetail_vehicleFrameNO)
	private TextView vehicleFrameText;
	@InjectView(R.id.logistics_orderDetail_checkCarImagesTitle)
	private TextView checkImagesTitle;
	@InjectView(R.id.logistics_orderDetail_checkCarImages)
	private GridView checkImagesGrid;
	@InjectView(R.id.logistics_trackHeader)
	private TextView trackHeader;
	@InjectView(R.id.logistics_trackContainer)
	private LinearLayout trackContainer;
	@InjectView(R.id.logistics_track_status)
	private TextView trackStatusText;
	@InjectView(R.id.logistics_track_time)
	private TextView trackTimeText;
	@InjectView(R.id.footer_actionContent)
	private LinearLayout actionLayout;
	@InjectView(R.id.footer_primaryAction)
	private TextView primaryButton;
	@InjectView(R.id.footer_leftAction)
	private TextView secondaryButton;
	@InjectView(R.id.footer_rightAction)
	private TextView tertiaryButton;
	/**
	 * Keeps only the order id; views are injected and bound later through the helper lifecycle.
	 */
	public LogisticsDetailActivity(String orderIdString) {
		this.orderId = orderIdString;
	}
	@Override
	protected void prepare() {
		super.prepare();
		setContentLayout(R.layout.logistics_order2);
	}

	/**
	 * 初始化视图
	 */
	@Override
	protected void initViews() {
		// The whole track container is clickable; onClick below tells it apart from other views by
		// its id.
		super.initViews();
		trackContainer.setOnClickListener(this);
	}
	/**
	 * 设置监听器
	 */
	@Override
	protected void initListeners() {
		super.initListeners();
		header.setTitle("物流详情");
		// A null drawable leaves the button text-only; the click handler fetches the contact
		// number.
		header.setRightButton("联系我们",null,new ContactClickListener(this));
		loadingDialog = new LoadingController(activity);

	}

	/**
	 * Loading waits for the login notification rather than starting at creation.
	 */
	@Override
	public void onNotifyLogin() {
		super.onNotifyLogin();
		loadTracks();
	}

	/**
	 * 加载订单详情
	 */
	void loadTracks() {
		// Without network, the request is skipped and only the state view is shown; nothing is
		// retried here.
		if(ToastUtil.isNetworkAvailable(activity)){
			stateView.setVisibility(View.GONE);
			// The activity is passed twice, once in each of two constructor parameters of
			// OrderDetailCallback.
			LogisticsApi.fetchOrderDetail(orderId,
					new OrderDetailCallback(this, this, loadingDialog));
		}else{
			stateView.setVisibility(View.VISIBLE);
		}

	}
	/**
	 * 绑定数据
	 */
	protected void bindOrder() {
		// Resets the optional sections first, so a reload with a different status does not leave
		// sections from the previous bind visible.
		hideAllSections();
		// Brand and series are joined with a dash, e.g. "B" and "S" give "B-S".
		carBrandText.setText(order.getCarBrand()+"-"+order.getCarSeries());
		carCategoryText.setText(order.getCarCategory());
		outColorText.setText(order.getOutColor());
		innerColorText.setText(order.getInnerColor());
		logNumberText.setText(order.getLogNumber());
		totalPriceText.setText("￥"+order.getTotalPrice()+"元");
		// Per-car freight times car count, e.g. price 500 and two cars show "(500元×2)".
		freightPriceText.setText("("+order.getLogisticsPrice()+"元"+"×"+order.getCarNum()+")");
		// Each optional field falls back to "无" when StringUtils2 reports it empty.
		if(StringUtils2.isEmpty(order.getSafeNumber())){
			safeNumberText.setText("无");
		}else{
			safeNumberText.setText(order.getSafeNumber());
		}
		if(StringUtils2.isEmpty(order.getCouponContent())){
			couponText.setText("无");
		}else{
			couponText.setText(order.getCouponContent());
		}
		if(StringUtils2.isEmpty(order.getVehicleFrameNO())){
			vehicleFrameText.setText("无");
		}else{
			vehicleFrameText.setText(order.getVehicleFrameNO());
		}
		if(StringUtils2.isEmpty(order.getRemark())){
			remarkText.setText("无");
		}else{
			remarkText.setText(order.getRemark());
		}
		startDateText.setText(order.getStartDate());
		fromPhoneText.setText(order.getFromPhone());
		toPhoneText.setText(order.getToPhone());
		// Maps the numeric order status to the sections and buttons to show. A status not listed
		// here leaves every section hidden, because hideAllSections already ran.
		switch (order.getOrderStatus()) {
			// Pay and cancel share the footer at a 2:1 width ratio.
			case 1:
				showPayButton(primaryButton);
				ViewHelper.setWeight(primaryButton, 2.0f);
				showCancelOrderButton(secondaryButton);
				ViewHelper.setWeight(secondaryButton, 1.0f);
				tertiaryButton.setVisibility(View.GONE);
				break;
			// Only the inspection photos appear; the footer stays hidden, so there are no actions.
			case 2:
				showCheckImages();

				break;
			case 3:
			// Statuses 3 and 31 share one layout: sign and view-images buttons at 1:1, plus the
			// track summary.
			case 31:
				showSignButton(primaryButton);
				ViewHelper.setWeight(primaryButton, 1.0f);
				showViewImagesButton(secondaryButton);
				ViewHelper.setWeight(secondaryButton, 1.0f);
				tertiaryButton.setVisibility(View.GONE);
				trackHeader.setVisibility(View.VISIBLE);
				trackContainer.setVisibility(View.VISIBLE);
				// Only the first track entry is summarised; the full list opens through the
				// container click.
				if(order.getLogisticsTracks()==null||order.getLogisticsTracks().size()<=0){
					trackStatusText.setText("暂无物流相关信息");
				}else{
					trackTimeText.setText(order.getLogisticsTracks().get(0).getLogisticsTime());
					// The status arrives as a string; a non-numeric value makes parseInt throw
					// NumberFormatException. Status 2 embeds the track content, e.g. content "X"
					// shows "[X] 已到达".
					switch (Integer.parseInt(order.getLogisticsTracks().get(0).getStatus())) {
						case 1:
							trackStatusText.setText("您的订单已开始起运");
							break;
						case 2:
							trackStatusText.setText("["+order.getLogisticsTracks().get(0).getLogisticsContent()+"] 已到达");
							break;
						case 3:
							trackStatusText.setText("您的订单已到达，请注意查收");
							break;

						case 4:
							trackStatusText.setText("用户已签收订单");
							break;
						// An unknown track status keeps whatever text the status view already
						// held.
						default:
							break;
					}
				}

				break;
			// Signed orders show the signed summary, any photos and a single review button
			// spanning the footer.
			case 4:
				showSignedState();
				showCheckImages();
				showReviewButton(primaryButton);
				ViewHelper.setWeight(primaryButton, 1.0f);
				secondaryButton.setVisibility(View.GONE);
				tertiaryButton.setVisibility(View.GONE);
				break;
			// Same summary and photos as status 4, but the footer stays hidden.
			case 5:
				showSignedState();
				showCheckImages();
				break;
			// The three inspection buttons appear only when photos exist, at a 3:3:2 ratio. With
			// no photos the footer stays hidden.
			case 12:
				showCheckImages();
				if(order.getCheckCarImages()!=null&&order.getCheckCarImages().size()>=1){
					showPassInspectButton(primaryButton);
					ViewHelper.setWeight(primaryButton, 3.0f);
					showReinspectButton(secondaryButton);
					ViewHelper.setWeight(secondaryButton, 3.0f);
					showCancelButton(tertiaryButton);
					ViewHelper.setWeight(tertiaryButton, 2.0f);
				}
				break;
		}

	}

	/**
	 *  显示签收状态
	 */
	private void showSignedState() {
		// Used for statuses 4 and 5; the status text is fixed, and only the time comes from the
		// first track if there is one.
		trackContainer.setVisibility(View.VISIBLE);
		trackHeader.setVisibility(View.VISIBLE);
		trackStatusText.setText("用户已签收订单");
		// With no tracks, the time text is left unchanged.
		if(order.getLogisticsTracks()==null||order.getLogisticsTracks().size()<=0){
		}else{
			trackTimeText.setText(order.getLogisticsTracks().get(0).getLogisticsTime());
		}
	}
	/**
	 * 显示验车图片
	 */
	private void showCheckImages() {
		// Needs at least one photo; otherwise the title and grid stay hidden from hideAllSections.
		if(order.getCheckCarImages()!=null&&order.getCheckCarImages().size()>=1){
			checkImagesTitle.setVisibility(View.VISIBLE);
			checkImagesGrid.setVisibility(View.VISIBLE);
			// A new adapter is built on each bind; the false flag is passed through to
			// PhotoGridAdapter.
			PhotoGridAdapter adapter = new PhotoGridAdapter(activity, order.getCheckCarImages(), false);
			checkImagesGrid.setAdapter(adapter);
		}

	}

	/**
	 *  显示评价按钮
	 */
	private void showReviewButton(TextView Button) {
		// Each show*Button helper makes the footer visible as well as the button, because
		// hideAllSections hid the footer.
		actionLayout.setVisibility(View.VISIBLE);
		Button.setVisibility(View.VISIBLE);
		Button.setText("评价");
		Button.setOnClickListener(new RateOrderClickListener(this));
	}
	/**
	 *
	 *  显示取消
	 */
	private void showCancelButton(TextView button) {
		actionLayout.setVisibility(View.VISIBLE);
		button.setVisibility(View.VISIBLE);
		button.setText("取消");
		button.setOnClickListener(new CancelOrderClickListener(this));
	}
	/**
	 *
	 *  显示重新验车
	 */
	private void showReinspectButton(TextView button) {
		actionLayout.setVisibility(View.VISIBLE);
		button.setVisibility(View.VISIBLE);
		button.setText("重新验车");
		button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_order_yellow_unrecheck, 0, 0, 0);
		button.setOnClickListener(new StartOrderStepClickListener(LogisticsDetailActivity.this));
	}
	/**
	 *
	 *  显示通过验车
	 */
	private void showPassInspectButton(TextView button) {
		actionLayout.setVisibility(View.VISIBLE);
		button.setVisibility(View.VISIBLE);
		button.setText("通过验车");
		button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_order_yellow_recheck, 0, 0, 0);
		button.setOnClickListener(new CheckPassClickListener(LogisticsDetailActivity.this));
	}

	/**
	 *
	 *  显示查看验车图片
	 */
	private void showViewImagesButton(TextView button) {
		actionLayout.setVisibility(View.VISIBLE);
		button.setVisibility(View.VISIBLE);
		button.setText("查看验车图片");
		button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_order_yellow_view_images, 0, 0, 0);
		button.setOnClickListener(new CheckImagesClickListener(LogisticsDetailActivity.this));
	}

	/**
	 *
	 *  显示签收按钮
	 */
	private void showSignButton(TextView button) {
		actionLayout.setVisibility(View.VISIBLE);
		button.setVisibility(View.VISIBLE);
		button.setText("签收");
		button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_order_yellow_sign, 0, 0, 0);
		button.setOnClickListener(new ReceiveClickListener(LogisticsDetailActivity.this));
	}
	/**
	 *
	 *  显示取消
	 */
	private void showCancelOrderButton(TextView button) {
		// Shows the cancel text, but the click goes to FeeInfoClickListener, not
		// CancelOrderClickListener.
		button.setVisibility(View.VISIBLE);
		actionLayout.setVisibility(View.VISIBLE);
		button.setText("取消");
		button.setOnClickListener(new FeeInfoClickListener(LogisticsDetailActivity.this));
	}
	/**
	 *
	 *  显示付款按钮
	 */
	private void showPayButton(TextView button) {
		actionLayout.setVisibility(View.VISIBLE);
		button.setVisibility(View.VISIBLE);
		button.setText("付款");
		button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_order_yellow_pay, 0, 0, 0);
		button.setOnClickListener(new PayFreightClickListener(this));
	}
	/**
	 *  显示确认操作的对话框
	 */
	void confirmAction(String message,String okText,int position) {
		// Dialog labels are fixed; okText is stored in the listener's content field and position
		// becomes the action argument of handleOrder.
		ToastUtil.showConfirmDialog(activity, "确定", "取消", message,
				new ConfirmActionClickListener(LogisticsDetailActivity.this,position,okText),
				new EmptyClickListener(this));
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Only the track container is handled here; order must already be loaded, since its track
		// list is handed to the new screen.
		if(v.getId()==R.id.logistics_trackContainer){
			LogisticsTrackActivity logisticsTrackActivity = new LogisticsTrackActivity();
			logisticsTrackActivity.tracks =order.getLogisticsTracks();
			// The request code comes back through onActivityResult, which reloads the order.
			logisticsTrackActivity.startActivityForResult(activity, 0x101);
		}

	}

	/**
	 *  隐藏所有的view
	 */
	private void hideAllSections() {
		// Buttons are not reset individually; hiding the footer hides them until a show*Button
		// helper reveals the footer again.
		checkImagesTitle.setVisibility(View.GONE);
		checkImagesGrid.setVisibility(View.GONE);
		trackContainer.setVisibility(View.GONE);
		trackHeader.setVisibility(View.GONE);
		actionLayout.setVisibility(View.GONE);
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reloads for every request and result code, including a cancelled result.
		super.onActivityResult(requestCode, resultCode, data);
		loadTracks();
	}
}
