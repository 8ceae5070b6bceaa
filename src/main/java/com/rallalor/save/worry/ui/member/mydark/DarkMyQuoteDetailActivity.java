/*
 * Shows one of the user's dark-pool bid quotes and the actions allowed on it. initListeners calls
 * loadDetail, and its QuoteDetailLoadCallback stores the parsed entity in quoteDetail and calls
 * showDetail. showDetail fills the header texts and the history list, then calls
 * updateActionButtons, which sets up to three buttons from the dark-pool status and whether the
 * user has bid. Each button gets a package-level listener that holds this page and reads
 * quoteDetail or carId from it. Child screens opened with request code 0x100 lead to
 * onActivityResult, which reloads, so quoteDetail is replaced and the buttons rebuilt after each
 * return.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.DrawableUtils;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.ui.searchcar.dark.BlindSearchcarApi;
import com.rallalor.save.worry.ui.searchcar.dark.DarkSearchCarActivity;
import com.rallalor.save.worry.ui.views.WrapListView;
import com.rallalor.save.worry.widget.LoadingController;

import roboguice.inject.InjectView;

public class DarkMyQuoteDetailActivity extends ActivityHelper implements View.OnClickListener{
	@InjectView(R.id.tv_carType)
	private TextView carNameText;// 车辆名称文本
	
	@InjectView(R.id.tv_state)
	private TextView biddingStatusText;// 竟价状态文本
	@InjectView(R.id.tv_code)
	private TextView biddingNumberText;// 竟价编号
	@InjectView(R.id.tv_bid_centent)
	private TextView biddingContentText;// 竟价内容
	@InjectView(R.id.tv_address)
	private TextView carLocationText;// 车辆地址文本
	@InjectView(R.id.tv_amount)
	private TextView freezeAmountText;// 冻结金额
	@InjectView(R.id.tv_tip)
	private TextView promptText;// 提示气泡

	@InjectView(R.id.lv_quote)
	private WrapListView historyList;// 价格调整历史列表
	@InjectView(R.id.ll_action)
	private LinearLayout actionLayout;// 底层操作按钮布局
	@InjectView(R.id.tv_action_1)
	private TextView primaryActionButton;// 主要操作按钮
	@InjectView(R.id.tv_action_2)
	private TextView secondaryActionButton;// 次要操作按钮
	@InjectView(R.id.tv_action_3)
	private TextView tertiaryActionButton;// 新增操作按钮

	/**
	 * Holds the category line that showDetail builds: the category followed by the official price
	 * or a no-official-price note.
	 */
	@InjectView(R.id.cp)
	private TextView categoryPriceText;

	@InjectView(R.id.ll_car_type)
	private LinearLayout searchCarLayout;

	/**
	 * Set only by QuoteDetailLoadCallback. It is null until the first response arrives, and
	 * showDetail and every button listener read it.
	 */
	EntityDarkMyQuoteDetail quoteDetail; // 盲搜竞价详情实体
	/**
	 * Sent with the detail request. ViewBidClickListener parses it as an int, so it must hold
	 * decimal digits.
	 */
	String carId;// 车辆 id

	public DarkMyQuoteDetailActivity(String carId) {
		super();
		this.carId = carId;
	}

	@Override
	protected void prepare() {
		super.prepare();
		setContentLayout(R.layout.activity_mine_homepage_dark_listmy_detail);
		// Sends taps on the car-type row to this activity's onClick, which needs quoteDetail to be
		// loaded.
		searchCarLayout.setOnClickListener(this);
	}
	
	@Override
	protected void initViews() {
		super.initViews();
	}


	@Override
	protected void initListeners() {
		super.initListeners();
		header.setTitle("我的竞价报价详情");
		// The state view stays visible until QuoteDetailLoadCallback hides it after a successful
		// load.
		stateView.setVisibility(View.VISIBLE);
		// Nothing is cached, so this call and the one in onActivityResult each request fresh data.
		loadDetail();

	}

	/**
	 * 加载详情数据
	 */
	private void loadDetail() {
		// Makes a new LoadingController for every request. The callback fills quoteDetail and
		// redraws the page.
		BlindSearchcarApi.getMyBlindQuoteDetail(carId, new QuoteDetailLoadCallback(this, new LoadingController(activity)));
	}

	/**
	 * 展示详情数据
	 */
	final void showDetail() {
		// 展示头部车辆信息
		carNameText.setText(quoteDetail.getCarBrand()
				+" " + quoteDetail.getCarSeries() + "（" + quoteDetail.getOutColor() + "/" + quoteDetail.getInnerColor() + "）");

		// For example, category "A" gives "A（formatted price）" when isInputCar is false, and the
		// official price goes through StringUtils2.formatPrice. When isInputCar is true the line
		// reads "A" followed by the no-official-price note.
		StringBuilder price = new StringBuilder().append(quoteDetail.getCarCategory());
		if (quoteDetail.isInputCar()) {
			price.append("（暂无官方报价").append("）");
		} else {//非查车
			price.append("（");
			price.append(StringUtils2.formatPrice(quoteDetail.getOfficialPrice()));
			price.append("）");
		}
		categoryPriceText.setText(price);
		// 匹配状态：1：匹配失败，2：匹配成功，3：匹配中
		switch (quoteDetail.getBiddingStatus()) {
			// A code outside 1 to 3 leaves the label's text and colour as they were.
			case 1:
				biddingStatusText.setText("（匹配失败）");
				biddingStatusText.setTextColor(getResources().getColor(R.color.custom_grey_6c6e6e));
				break;
			case 2:
				biddingStatusText.setText("（匹配成功）");
				biddingStatusText.setTextColor(getResources().getColor(R.color.custom_red_df635c));
				break;
			case 3:
				biddingStatusText.setText("（匹配中）");
				biddingStatusText.setTextColor(getResources().getColor(R.color.custom_grey_acaea9));
				break;
		}

		// 竟价编号
		biddingNumberText.setText(quoteDetail.getBiddingNumber());
		// 竟价内容
		biddingContentText.setText(quoteDetail.getBiddingContent());
		// 车辆地址
		carLocationText.setText(quoteDetail.getCarLocation());
		// 冻结金额情况
		if (!StringUtils2.isEmpty(quoteDetail.getFreezeAmountContent()))
			freezeAmountText.setText("￥" + quoteDetail.getFreezeAmountContent());
		else
			freezeAmountText.setText("（已解冻撤回）");
		// 气泡提示信息
		if (!StringUtils2.isEmpty(quoteDetail.getBiddingPromtContent()))
			promptText.setText(quoteDetail.getBiddingPromtContent());
		else
			promptText.setVisibility(View.GONE);
		// 价格调整历史
		historyList.setAdapter(new BiddingHistoryAdapter(activity, quoteDetail.getBiddingHistory()));
		// 底层显示操作按钮
		updateActionButtons();
	}
	
	/**
	 * 更新底层操作按钮区域
	 */
	private void updateActionButtons() {
		//是否竞价,true已经竞价
		boolean isBid = quoteDetail.isCurrentUserIsBid();
		// Status 1 hides the whole row. In the other states the weights share the row among the
		// visible buttons: three buttons of weight 1 take a third each, and weights 1 and 2 split
		// the row one third to two thirds.
		switch (quoteDetail.getDarkPoolBiddingStatus()) {
		case 1:// 待竞价
			actionLayout.setVisibility(View.GONE);// 隐藏操作区域
			break;
		case 2:// 竞价中
			actionLayout.setVisibility(View.VISIBLE);// 显示操作区域
			// A user who has already bid gets cancel, view and lower-price, all of equal width.
			if (isBid) {// 已经竞价
				showCancelBidAction(primaryActionButton);// 显示取消竞价按钮
				showViewBidAction(secondaryActionButton);// 显示查看竞价按钮
				showContinueLowerAction(tertiaryActionButton);// 显示继续降价按钮
				ViewHelper.setWeight(primaryActionButton, 1.0F);
				ViewHelper.setWeight(secondaryActionButton, 1.0F);
				ViewHelper.setWeight(tertiaryActionButton, 1.0F);
			} else {// 尚未竞价
				// Without a bid the user can only view or bid again, and the rebid button takes
				// two thirds of the row.
				showViewBidAction(primaryActionButton);// 显示查看竞价按钮
				showRebidAction(secondaryActionButton);// 显示重来竞价按钮
				tertiaryActionButton.setVisibility(View.GONE);// 影藏执行
				ViewHelper.setWeight(primaryActionButton, 1.0F);
				ViewHelper.setWeight(secondaryActionButton, 2.0F);
			}
			break;
		case 3:// 竞价成功
			actionLayout.setVisibility(View.VISIBLE);// 显示操作区域
			if (isBid) {// 已经竞价
				// After a successful bid by this user, the order button sits next to view and
				// takes the wider two-thirds share.
				showViewBidAction(primaryActionButton);// 显示查看竞价按钮
				showSuccessAction(secondaryActionButton);// 显示竞价成功按钮
				tertiaryActionButton.setVisibility(View.GONE);// 影藏执行
				ViewHelper.setWeight(primaryActionButton, 1.0F);
				ViewHelper.setWeight(secondaryActionButton, 2.0F);
			} else {// 尚未竞价
				showViewBidAction(primaryActionButton);// 显示查看竞价按钮
				secondaryActionButton.setVisibility(View.GONE);// 影藏执行
				tertiaryActionButton.setVisibility(View.GONE);// 影藏执行
				// With only the primary button visible, weight 1 lets it fill the row.
				ViewHelper.setWeight(primaryActionButton, 1.0F);
			}
			break;
		case 4:// 竞价结束
			actionLayout.setVisibility(View.VISIBLE);// 显示操作区域
			// Once bidding has ended, viewing the bid is the only action whatever isBid is.
			showViewBidAction(primaryActionButton);// 显示查看竞价按钮
			secondaryActionButton.setVisibility(View.GONE);// 影藏执行
			tertiaryActionButton.setVisibility(View.GONE);// 影藏执行
			ViewHelper.setWeight(primaryActionButton, 1.0F);
		}
	}
	
	/**
	 * 显示查看订单按钮
	 */
	private void showSuccessAction(TextView view) {
		// 设置普通状态背景
		DrawableUtils.setBackground(view, DrawableUtils.createDrawable(getColor2(R.color.custom_red), R.color.bg_color_trans, null,
				0));
		// Each show method restyles the given TextView in place by overwriting its background,
		// left icon, text and click listener. That lets one button slot carry a different action
		// after a reload.
		view.setText("竞价成功，查看订单");
		// Sets only a left drawable. The three zeros mean no top, right or bottom drawable.
		view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_order, 0, 0, 0);
		// The listener opens the order detail using the order id in quoteDetail.
		view.setOnClickListener(new ViewOrderClickListener(this));
	}
	
	/**
	 * 显示重新竞价按钮
	 */
	private void showRebidAction(TextView view) {
		DrawableUtils.setBackground(view, DrawableUtils.createDrawable(getColor2(R.color.custom_grey_acaea9),
				R.color.bg_color_trans, null, 0));// 设置普通状态背景
		view.setText("重新竞价");
		view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rebid, 0, 0, 0);
		// Bidding again opens the quote submission screen for the same blind-search id.
		view.setOnClickListener(new ResubmitBidClickListener(this));
	}

	/**
	 * 显示查看竞价按钮
	 */
	private void showViewBidAction(TextView view) {
		// 设置普通状态背景
		DrawableUtils.setBackground(view, DrawableUtils.createDrawable(getColor2(R.color.action_stroke_color),
				R.color.bg_color_trans, null, 0));
		view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.view_bid, 0, 0, 0);
		view.setText("查看竞价");
		// The listener opens the bid viewing screen, passing carId and the input-car flag.
		view.setOnClickListener(new ViewBidClickListener(this));
	}
	
	/**
	 * 显示继续降价按钮
	 */
	private void showContinueLowerAction(TextView view) {
		// 设置普通状态背景
		DrawableUtils.setBackground(view, DrawableUtils.createDrawable(getColor2(R.color.custom_red), R.color.bg_color_trans, null,
				0));
		view.setText("继续降价");
		view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.continue_lower_vec, 0, 0, 0);
		// Lowering the price opens the price-alter screen, and the page reloads when that screen
		// returns.
		view.setOnClickListener(new AlterPriceClickListener(this));
	}
	
	/**
	 * 显示取消竞价按钮
	 */
	private void showCancelBidAction(TextView view) {
		// 设置普通状态背景
		DrawableUtils.setBackground(view, DrawableUtils.createDrawable(getColor2(R.color.action_stroke_color),
				R.color.bg_color_trans, null, 0));
		view.setText("取消竞价");
		view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cancle_quote, 0, 0, 0);
		// Cancelling goes through a confirm dialog before anything else happens.
		view.setOnClickListener(new CancelBidClickListener(this));
	}

	@Override
	public void onClick(View v) {
		// The base class sees every click first. Only the car-type row is handled below.
		super.onClick(v);
		switch (v.getId()) {
			case R.id.ll_car_type://查看盲区寻车
				// Uses the same request code 0x100 as the other child screens, so returning from
				// the search car screen reloads the detail.
				new DarkSearchCarActivity(quoteDetail.getBlindSearchcarID()).startActivityForResult(activity, 0x100);
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads for any request and result code, including a cancelled child screen, so status
		// and buttons match fresh data after every return.
		loadDetail();
	}


}
