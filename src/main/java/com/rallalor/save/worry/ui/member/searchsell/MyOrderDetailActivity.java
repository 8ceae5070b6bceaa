/*
 * Shows one order in detail. Header fields are filled at once from the "order" extra, then
 * loadOrderDetail requests the full order, with OrderDetailCallback given this activity and the
 * loading dialog. loadDetailByType fetches the car by the order's type. One of three fill methods
 * then writes a quoted search car, a sale car or a special sale car into the same set of views,
 * hiding sections each one does not use. fillSalesOrder shows payment state and chooses the bottom
 * buttons. The pay button either starts PayActivity with request code 945 or confirms paying the
 * deposit over, and a successful 945 result reloads the order.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppConstants;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.OrderBo;
import com.rallalor.save.worry.entity.QuotedPrice;
import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.entity.SpecialSalesCar;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.ui.adapter.PhotoGridAdapter;
import com.rallalor.save.worry.ui.order.PayActivity;
import com.rallalor.save.worry.ui.views.IconButton;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_order_detail)
public class MyOrderDetailActivity extends UmenAnalyticsActivity implements View.OnClickListener {

	@InjectFragment(R.id.header)
	private SimpleHeader header;

	@InjectView(R.id.statusView)
	private TextView statusView;

	@InjectView(R.id.brandSeriesView)
	private TextView brandSeriesView;

	@InjectView(R.id.categoryView)
	private TextView categoryView;

	@InjectView(R.id.outColorView)
	private TextView outColorView;

	@InjectView(R.id.innerColorView)
	private TextView innerColorView;

	@InjectView(R.id.carNumberView)
	private TextView carNumberView;

	@InjectView(R.id.carStatusView)
	private TextView carStatusView;

	@InjectView(R.id.userNameView)
	private TextView userNameView;

	@InjectView(R.id.takeTimeView)
	private TextView takeTimeView;

	@InjectView(R.id.orderPriceLayout)
	private View priceLayout;

	@InjectView(R.id.orderQuotePriceView)
	private TextView quotePriceView;

	@InjectView(R.id.orderInputPriceView)
	private TextView inputPriceView;

	@InjectView(R.id.orderInputConfigView)
	private TextView inputConfigView;

	@InjectView(R.id.orderPreferentialView)
	private TextView preferentialView;

	@InjectView(R.id.remarkView)
	private TextView remarkView;

	@InjectView(R.id.imageGrid)
	private GridView imageGrid;

	// 订单编号
	@InjectView(R.id.orderNumberView)
	private TextView orderNumberView;

	@InjectView(R.id.createTimeView)
	private TextView createTimeView;

	@InjectView(R.id.earnestMoneyView)
	private TextView earnestMoneyView;

	@InjectView(R.id.freezeView)
	private TextView freezeView;

	@InjectView(R.id.payStatusView)
	private TextView payStatusView;

	@InjectView(R.id.payTypeView)
	private TextView payTypeView;

	@InjectView(R.id.addressView)
	private TextView addressView;

	@InjectView(R.id.buyerRemarkView)
	private TextView buyerRemarkView;

	// 底部按钮栏
	@InjectView(R.id.bottomBar)
	private View bottomBar;
	@InjectView(R.id.cancelButton)
	private IconButton cancelButton;

	@InjectView(R.id.payButton)
	private IconButton payButton;

	// 卖车订单使用
	@InjectView(R.id.stateContainer)
	private View stateContainer;

	@InjectView(R.id.sellerLabel)
	private TextView sellerLabel;

	// 特卖车或者精品车使用
	@InjectView(R.id.officePriceView)
	private TextView officePriceView;

	@InjectView(R.id.specialPriceView)
	private TextView specialPriceView;

	@InjectView(R.id.specialLayout)
	private View specialLayout;

	@InjectView(R.id.nakedCarLayout)
	private View nakedCarLayout;

	@InjectView(R.id.inputCarLayout)
	private View inputCarLayout;

	@InjectView(R.id.accessoriesLayout)
	private View accessoriesLayout;

	@InjectView(R.id.noAccessoriesView)
	private View noAccessoriesView;

	@InjectView(R.id.accessoriesMoneyView)
	private TextView accessoriesMoneyView;

	@InjectView(R.id.accessoriesDescView)
	private TextView accessoriesDescView;

	// 数据处理
	LoadingController loadingDialog;

	// 订单类型
	@InjectExtra("orderType")
	private int orderType = 0;

	@InjectExtra("monType")
	private int monType = 0;

	/**
	 * Injection treats this extra as optional, but initListeners reads it at once, so this screen
	 * needs it supplied.
	 */
	@InjectExtra(value = "order", optional = true)
	OrderBo order;

	/**
	 * The full order from the server. fillSalesOrder and onClick read it, so it must be set before
	 * they run.
	 */
	OrderBo orderDetail;

	@Override
	protected void initListeners() {
		super.initListeners();
		header.setTitle(R.string.order_detail_title);
		// Right header button with a text label and no icon. Its clicks go to
		// SafeGuardClickListener.
		header.setRightButton("安全保障", null, new SafeGuardClickListener(this));
		loadingDialog = new LoadingController(mContext);
		// These views are filled from the extra first, so the screen has content while the detail
		// request runs.
		orderNumberView.setText("订单编号：" + order.getOrderNumber());
		carNumberView.setText("编号：" + order.getCarNumber());
		brandSeriesView.setText(order.getCarBrand() + " " + order.getCarSeries());
		categoryView.setText(order.getCarCategory());
		outColorView.setText(getString(R.string.carinfo_out_color, order.getOutColor()));
		innerColorView.setText(getString(R.string.carinfo_inner_color, order.getInnerColor()));
		earnestMoneyView.setText("￥" + order.getEarnestMoney());
		this.loadOrderDetail();
	}

	@Override
	protected void initData() {
		super.initData();
	}

	/*
	 * 加载订单详情
	 */
	private void loadOrderDetail() {
		// orderType 0 asks the API for type 2, and every other value asks for type 1. The loading
		// dialog travels with the callback.
		CarWebApi.getOrderDetail(order.getOrderNumber(), orderType == 0 ? 2 : 1, new OrderDetailCallback(this,
				loadingDialog));
	}

	/**
	 * 加载订单中的车详情
	 */
	final void loadDetailByType() {
		OrderTypeCallback orderTypeCallback = new OrderTypeCallback(this, loadingDialog);
		// Order type 0 loads a sale car, 1 a search car and 2 a special sale car, all into one
		// OrderTypeCallback. Any other type sends no request.
		switch (order.getOrderType()) {
		case 0:
			CarWebApi.getSaleCarDetail(order.getCarNumber(), orderTypeCallback);
			break;
		case 1:
			CarWebApi.getSearchCarDetails(order.getCarNumber(), orderTypeCallback);
			break;
		case 2:
			CarWebApi.getSpecialSaleCarDetail(order.getCarNumber(), orderTypeCallback);
			break;
		}
	}

	/**
	 * 填充车况信息
	 */
	final void fillQuoteOrder(SearchCarBo car, QuotedPrice quotedPrice) {
		// Car fields come from car, while prices, remark and photos come from quotedPrice.
		// priceLayout is always hidden here.
		statusView.setText(R.string.order_car_quote_title);
		carNumberView.setText(car.getCarNumber());
		carStatusView.setText(car.getCarStatus());
		// 用户名
		userNameView.setText(quotedPrice.getQuoteUserName());
		brandSeriesView.setText(car.getCarBrand() + " " + car.getCarSeries());
		categoryView.setText(car.getCarCategory());
		outColorView.setText(getString(R.string.carinfo_out_color, car.getOutColor()));
		innerColorView.setText(getString(R.string.carinfo_inner_color, car.getInnerColor()));
		priceLayout.setVisibility(View.GONE);
		takeTimeView.setText(getString(R.string.carinfo_take_time, quotedPrice.getTakeTime()));
		// The input-car or plain-car split follows the car's flag. The price texts come from the
		// quote.
		if (car.isInputCar()) {
			inputCarLayout.setVisibility(View.GONE);
			inputPriceView.setText(quotedPrice.getQuoteFormatePrice());
			inputConfigView.setText(quotedPrice.getInputConfiguration());
			preferentialView.setText(quotedPrice.getInputPreferential());
		} else {
			nakedCarLayout.setVisibility(View.GONE);
			quotePriceView.setText(quotedPrice.getQuoteFormatePrice());

			// 如果有装修
			if (quotedPrice.isHaveAccessories()) {
				noAccessoriesView.setVisibility(View.GONE);
				// The accessories money is turned into text by plain concatenation, with no
				// formatPrice.
				accessoriesMoneyView.setText(quotedPrice.getAccessoriesMoney() + "");
				accessoriesDescView.setText(quotedPrice.getAccessoriesDescrption());
			} else {
				accessoriesLayout.setVisibility(View.GONE);
			}
		}
		remarkView.setText(quotedPrice.getRemark());
		PhotoGridAdapter adapter = new PhotoGridAdapter(this, quotedPrice.getImages(), false);
		imageGrid.setAdapter(adapter);
		// 其他信息
		addressView.setText(car.getSellAddress());
	}

	/**
	 * 填充下单详情
	 */
	final void fillSalesOrder() {
		createTimeView.setText(orderDetail.getCreateTime());
		earnestMoneyView.setText("￥" + orderDetail.getEarnestMoney());
		// Pay status 0 to 3 selects one of four fixed labels, and any other value leaves the label
		// unchanged. Only status 0 makes payTypeView clickable.
		switch (orderDetail.getPayStatus()) {
		case 0:
			payStatusView.setText("未付订金");
			payTypeView.setOnClickListener(this);
			break;
		case 1:
			payStatusView.setText("已付订金");
			break;
		case 2:
			payStatusView.setText("已成交");
			break;
		case 3:
			payStatusView.setText("已取消");
			break;
		}
		// 支付方式
		payTypeView.setText(orderDetail.getPayType() == 0 ? "支付宝在线支付" : "省心宝线下支付");
		payTypeView.setCompoundDrawablesWithIntrinsicBounds(
				getResources().getDrawable(
						orderDetail.getPayType() == 0 ? R.drawable.icon_pay_alipay : R.drawable.icon_pay_cash), null,
				getResources().getDrawable(R.drawable.right_arrow), null);
		// The freeze notice is visible only while the order's amount is frozen.
		ViewHelper.setVisible(freezeView, orderDetail.isFreezeAmount());
		// 其他信息
		addressView.setText(orderDetail.getAddress());
		buyerRemarkView.setText(orderDetail.getBuyerRemark());

		// 处理底部
		if (orderType == 0) {
			if (orderDetail.getPayStatus() == 0) {
				ViewHelper.setVisible(bottomBar, true);
				ViewHelper.setVisible(cancelButton, true);
				payButton.setText("继续支付");
			} else if (orderDetail.getPayStatus() == 1 && !orderDetail.isFreezeAmount()) {
				ViewHelper.setVisible(bottomBar, true);
				ViewHelper.setVisible(cancelButton, false);
				payButton.setText("同意支付订金给卖家");
			} else {
				ViewHelper.setVisible(bottomBar, false);
			}
		} else {
			ViewHelper.setVisible(bottomBar, false);
		}
	}

	/**
	 * 特卖车或者精品车填充
	 * 
	 * @param specialSalesCar
	 */
	void fillSpecialCar(SpecialSalesCar specialSalesCar) {
		// Special sale cars fill no car status or seller rows here, so stateContainer is hidden.
		// The official and special prices take the place of the quote price views.
		statusView.setText(R.string.order_car_quote_title);
		carNumberView.setText(specialSalesCar.getCarNumber());
		stateContainer.setVisibility(View.GONE);
		brandSeriesView.setText(specialSalesCar.getCarBrand() + " " + specialSalesCar.getCarSeries());
		categoryView.setText(specialSalesCar.getCarCategory());
		outColorView.setText(getString(R.string.carinfo_out_color, specialSalesCar.getOutColor()));
		innerColorView.setText(getString(R.string.carinfo_inner_color, specialSalesCar.getInnerColor()));
		specialLayout.setVisibility(View.GONE);
		takeTimeView.setText(getString(R.string.carinfo_take_time, specialSalesCar.getTakeTime()));
		// Both prices are joined to the yuan sign as is.
		officePriceView.setText("￥" + specialSalesCar.getOfficePrice());
		specialPriceView.setText("￥" + specialSalesCar.getSpecialPrice());
	}

	void fillSalesCar(SalesCarBo salesCarBo) {
		statusView.setText(R.string.order_car_quote_title);
		carNumberView.setText(salesCarBo.getCarNumber());
		carStatusView.setText(salesCarBo.getCarStatus());
		// 用户名
		sellerLabel.setText("销车人");
		userNameView.setText(salesCarBo.getUserName());
		brandSeriesView.setText(salesCarBo.getCarBrand() + " " + salesCarBo.getCarSeries());
		categoryView.setText(salesCarBo.getCarCategory());
		outColorView.setText(getString(R.string.carinfo_out_color, salesCarBo.getOutColor()));
		innerColorView.setText(getString(R.string.carinfo_inner_color, salesCarBo.getInnerColor()));
		priceLayout.setVisibility(View.GONE);
		takeTimeView.setText(getString(R.string.carinfo_take_time, salesCarBo.getTakeTime()));
		if (salesCarBo.isInputCar()) {
			inputCarLayout.setVisibility(View.GONE);
			// Prices are divided by 10000 in floating point before formatting. For example, an
			// official price of 235000 becomes 23.5, which goes to formatPrice and then into the
			// format string.
			inputPriceView.setText(getString(R.string.quoted_input_car_price,
					StringUtils2.formatPrice(1.0 * salesCarBo.getOfficialPrice() / 10000)));
			inputConfigView.setText(salesCarBo.getInputConfiguration());
			preferentialView.setText(salesCarBo.getInputPreferential());
		} else {
			nakedCarLayout.setVisibility(View.GONE);
			quotePriceView
					.setText(getString(R.string.quoted_input_car_price,
							StringUtils2.formatPrice(1.0 * salesCarBo.getNakedCarPrice() / 10000)));

			// 如果有装修
			if (salesCarBo.getHaveAccessories()) {
				noAccessoriesView.setVisibility(View.GONE);
				accessoriesMoneyView.setText(salesCarBo.getAccessoriesMoney() + "");
				accessoriesDescView.setText(salesCarBo.getAccessoriesDescrption());
			} else {
				accessoriesLayout.setVisibility(View.GONE);
			}
		}

		remarkView.setText(salesCarBo.getRemark());
		PhotoGridAdapter adapter = new PhotoGridAdapter(this, salesCarBo.getImages(), false);
		imageGrid.setAdapter(adapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for request code 945, the deposit payment started in onClick,
		// reloads the order.
		if (resultCode == RESULT_OK && requestCode == 945) {
			this.loadOrderDetail();
		}
	}

	@Override
	public void onClick(View v) {
		// Every click first goes through ToastUtil.checkLogin. When that returns false, no action
		// runs.
		if (ToastUtil.checkLogin(mContext)) {
			switch (v.getId()) {
			case R.id.cancelButton:
				ToastUtil.showConfirmDialog(mContext, "是否取消订单？", new CancelOrderClickListener(this));
				break;
			case R.id.payButton:
				if (orderDetail.getPayStatus() == 0) {
					// If the payment ID is empty or the deposit is zero, a service-error message
					// with the support phone number is shown and payment never opens.
					if (StringUtils2.isEmpty(orderDetail.getCarorderPaymentID()) || orderDetail.getEarnestMoney() == 0) {
						ToastUtil.showServiceError(this, AppContext.getInstance().getPhoneService(),
								"订单信息出现错误，请联系客服。");
						return;
					}
					// The payment uses the order's brand and series, orderDetail's payment ID and
					// the earnest money from the order extra. Request code 945 lets
					// onActivityResult reload after it.
					PayActivity payActivity = new PayActivity("支付订金", "您需要支付订金", order.getCarBrand() + " "
							+ order.getCarSeries(), order.getCarSeries(), orderDetail.getCarorderPaymentID(), "",
							AppConstants.ProjectType.DARK, order.getEarnestMoney());
					// 支付订金
					payActivity.startActivityForResult(this, 945);
				} else if (orderDetail.getPayStatus() == 1) {
					// Status 1 asks for confirmation before FreezeClickListener acts. Statuses
					// other than 0 and 1 do nothing.
					ToastUtil.showConfirmDialog(mContext, "确定已成功验车，同意省心宝将订金代付给卖家。", new FreezeClickListener(this));
				}
				break;
			}
		}
	}

}
