/*
 * Sale-car detail screen. On every onResume, when a car extra is present, it wires the buttons and
 * share menu, creates a fresh loading controller and requests the full detail through
 * SellcarDetailLoadCallback. fillCarInfo renders the car into the views: it switches between the
 * input-car and naked-car layouts, masks prices as *** when appContext.isEnable() is false, and
 * builds the seller shown by PublisherFragment. The footer shows owner actions when the logged-in
 * user published the car and buyer actions otherwise; buying checks remaining stock and expiry
 * before order submission.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.google.inject.Inject;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.entity.UserBo;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.ui.PublisherFragment;
import com.rallalor.save.worry.ui.ShareSheet;
import com.rallalor.save.worry.ui.adapter.PhotoGridAdapter;
import com.rallalor.save.worry.ui.order.OrderSubmitActivity;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;

import java.util.Date;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

/**
 * 销车详情页
 */
@ContentView(R.layout.activity_sellcar_detail)
public class SellcarDetailActivity extends UmenAnalyticsActivity implements View.OnClickListener {
	/**
	 * Supplies login state, the session user, the service phone and the price-visibility flag used
	 * across this screen.
	 */
	@Inject
	AppContext						appContext;
	ShareSheet						dialogHelper;
	/**
	 * Replaced on each bindListeners call and read by DeleteClickListener, so it stays null until
	 * a car extra has been bound.
	 */
	LoadingController				loadingDialog;
	/**
	 * Rebuilt from the car's user fields on each fillCarInfo call and handed to the publisher
	 * fragment.
	 */
	UserBo							seller;
	@InjectFragment(R.id.header)
	private SimpleHeader			header;

	@InjectFragment(R.id.seller_info)
	private PublisherFragment		publisherFragment;

	/**
	 * Optional. When it is absent, bindListeners wires nothing and fillCarInfo returns at once.
	 * The listener classes in this package read this field directly.
	 */
	@InjectExtra(value = "car", optional = true)
	SalesCarBo						car;

	@InjectView(R.id.car_brand_serie)
	private TextView				brandSeriesText;			// 品牌系别

	@InjectView(R.id.car_category)
	private TextView				categoryText;				// 车型

	@InjectView(R.id.car_out_color)
	private TextView				outColorText;				// 外观颜色

	@InjectView(R.id.car_inner_color)
	private TextView				innerColorText;				// 内饰色

	@InjectView(R.id.car_expiration)
	private TextView				expirationText;				// 有效期

	@InjectView(R.id.car_number)
	private TextView				carNumberText;				// 车源编号

	@InjectView(R.id.car_status)
	private TextView				carStatusText;				// 汽车状态

	@InjectView(R.id.car_price)
	private TextView				priceText;					// 官方指导价

	@InjectView(R.id.car_input_configuration)
	private TextView				inputConfigText;			// 配置

	@InjectView(R.id.car_input_preferencial)
	private TextView				inputPreferentialText;		// 优惠

	@InjectView(R.id.car_official_price)
	private TextView				officialPriceText;			// 官方售价

	@InjectView(R.id.car_favorable_price)
	private TextView				favorablePriceText;			// 优惠

	@InjectView(R.id.accessories_price)
	private TextView				accessoriesPriceText;		// 配件总金额

	@InjectView(R.id.accessories_price)
	private TextView				accessoriesMoneyLabel;

	@InjectView(R.id.car_accessories)
	private TextView				accessoriesText;			// 配件信息

	@InjectView(R.id.car_accessories)
	private TextView				accessoriesDescLabel;

	@InjectView(R.id.car_sale_addr)
	private TextView				sellAddressText;			// 销售出发地

	@InjectView(R.id.car_remark)
	private TextView				remarkText;					// 销车备注

	@InjectView(R.id.car_remaining_count)
	private TextView				remainingCountText;			// 剩余车数

	@InjectView(R.id.car_take_time)
	private TextView				takeTimeHintText;			// 提车时间

	@InjectView(R.id.car_count)
	private TextView				carCountText;				// 销车总数量

	@InjectView(R.id.owner_name)
	private TextView				ownerNameText;

	@InjectView(R.id.car_take_time1)
	private TextView				takeTimeText;				// 提车时间

	@InjectView(R.id.root_layout)
	private View					footerLayout;

	@InjectView(R.id.car_gallery_layout)
	private View					galleryLayout;				// 图片区域

	@InjectView(R.id.main_photo_grid)
	private GridView				imageGrid;					// 主图

	@InjectView(R.id.input_car_info_layout)
	private View					inputInfoLayout;			// 投装车界面显示

	@InjectView(R.id.naked_car_info_layout)
	private View					nonInputInfoLayout;			// 裸车界面显示

	@InjectView(R.id.accessories_content)
	private LinearLayout			extraLayout;

	@InjectView(R.id.car_naked_car_price)
	private TextView				nakedCarPriceText;			// 裸车售价

	@InjectView(R.id.no_car_accessories_layout)
	private View					noAccessoriesLayout;

	@InjectView(R.id.car_accessories_layout)
	private View					accessoriesLayout;

	@InjectView(R.id.car_loading_layout)
	private View					loadingLayout;

	@InjectView(R.id.footer_action_layout)
	private View					bottomActionLayout;

	/**
	 * Child 1 is shown to the car's own publisher and child 0 to everyone else.
	 */
	@InjectView(R.id.action_switcher)
	private ViewSwitcher			actionSwitcher;				// 底部操作框显示器

	@InjectView(R.id.footer_modify_button)
	private View					editButton;					// 修改销车按钮

	@InjectView(R.id.footer_buy_button)
	private View					buyButton;					// 我要买车按钮

	@InjectView(R.id.footer_delete_button)
	private View					deleteButton;				// 删除销车按钮

	@InjectView(R.id.car_call_seller_button)
	private View					callButton;					// 联系卖家按钮

	@InjectView(R.id.car_follow_button)
	private View					followButton;				// 关注车源按钮

	@InjectView(R.id.footer_others_button)
	private TextView				actionButtonText;

	@InjectView(R.id.car_detail_title)
	private TextView				titleText;

	/**
	 * Because bindListeners runs here, returning from another screen sends the detail request
	 * again and replaces loadingDialog.
	 */
	@Override
	public void onResume() {
		super.onResume();
		bindListeners();
	}

	private void bindListeners() {
		if (car != null) {
			followButton.setOnClickListener(this);
			buyButton.setOnClickListener(this);
			callButton.setOnClickListener(this);
			editButton.setOnClickListener(this);
			deleteButton.setOnClickListener(this);
			header.setRightButton(0, R.drawable.share_input_data_sellcar, new MoreMenuClickListener(this));
			loadingDialog = new LoadingController(mContext);

			// Requests the detail by car number only and hands the fresh loadingDialog to the
			// callback.
			CarWebApi.getSaleCarDetail(car.getCarNumber(), new SellcarDetailLoadCallback(this, loadingDialog));
		}
	}

	/**
	 * Writes every car field into the views and ends with refreshActionButton, so the footer
	 * matches the current user.
	 */
	final void fillCarInfo() {
		if (car == null) {
			return;
		}

		header.setTitle(car.getCarBrand() + " " + car.getCarSeries());
		// Input cars show the configuration block. The price is divided by 10000.0 before
		// formatting, so 235000 becomes 23.5 inside the price_unit text.
		if (car.isInputCar()) {

			inputInfoLayout.setVisibility(View.VISIBLE);
			nonInputInfoLayout.setVisibility(View.GONE);
			priceText.setText(
					appContext.isEnable() ? (getString(R.string.price_unit, StringUtils2.formatNumber(car.getOfficialPrice() / 10000.0)))
							: "***");
			inputConfigText.setText(car.getInputConfiguration());
			inputPreferentialText.setText(car.getInputPreferential());

		} else {
			inputInfoLayout.setVisibility(View.GONE);
			nonInputInfoLayout.setVisibility(View.VISIBLE);
			// The official price here is not masked, unlike the guide, favorable and naked prices;
			// the bracketed note is appended unless getHaveOfficeAdded() returns 1.
			officialPriceText.setText(getString(R.string.price_unit, StringUtils2.formatNumber(car.getOfficialPrice() / 10000.0))
					+ (car.getHaveOfficeAdded() == 1 ? "" : "(含官方加配)"));
			// Favorable type 0 shows a scaled money amount; any other type shows a scaled discount
			// point value.
			if (car.getFavorableType() == 0) {
				favorablePriceText.setText(
						appContext.isEnable() ? (StringUtils2.formatMoney(StringUtils2.scaleMoney(car.getFavorableMoney()))) : "***");
			} else {
				favorablePriceText.setText(
						appContext.isEnable() ? StringUtils2.formatNumber(StringUtils2.scaleDot(car.getFavorableDot())) : "***");
			}
			nakedCarPriceText.setText((appContext.isEnable()
					? getString(R.string.price_unit, StringUtils2.formatNumber(car.getNakedCarPrice() / 10000.0)) : "***"));

		}
		// Each call makes a new seller object, and authentication is reduced to 1 or 0 for UserBo.
		seller = new UserBo();
		seller.setUserName(car.getUserName());
		seller.setUserID(car.getUserId());
		seller.setAddress(car.getUserAddress());
		seller.setAuthStatus(car.isUserIsAuthenticate() ? 1 : 0);
		seller.setVip(car.isUserIsVip());
		seller.setUserHead(car.getUserHeadUrl());
		seller.setCredibility(car.getUserCredibility());
		seller.setContactPhone(car.getUserConnectPhone());
		seller.setBusinessNature(car.getSaleCarBusinessNature());
		seller.setUserIsBigWallet(car.isUserIsBigWallet());

		// Detail visibility follows the login state of AppContext.getInstance() rather than the
		// injected appContext field.
		publisherFragment.setShowDetail(AppContext.getInstance().isLogin());
		publisherFragment.bindUser(seller);

		carNumberText.setText(getString(R.string.car_cursor, car.getCarNumber()));
		carStatusText.setText(car.getCarStatus());
		// Remaining count is total minus sold minus those paying earnest money, e.g. 10 - 3 - 2 =
		// 5; tryBuyCar uses the same formula as its gate.
		remainingCountText.setText(getString(R.string.count_suffix,
				car.getCarCount() - car.getHaveSaleCarNumber() - car.getPayingEarnestMoney()));
		carCountText.setText(getString(R.string.sell_car_count, car.getCarCount()));
		brandSeriesText.setText(car.getCarBrand() + " " + car.getCarSeries());
		categoryText.setText(car.getCarCategory());
		outColorText.setText(getString(R.string.out_color, car.getOutColor()));
		innerColorText.setText(getString(R.string.inner_color, car.getInnerColor()));
		takeTimeText.setText(getString(R.string.out_take_time, car.getTakeTime()));
		expirationText.setText(car.getExpirationTime());

		// Accessory blocks are hidden entirely for input cars; for other cars exactly one of the
		// with-accessories and no-accessories layouts is shown.
		if (car.isInputCar()) {
			noAccessoriesLayout.setVisibility(View.GONE);
			accessoriesLayout.setVisibility(View.GONE);
		} else {
			if (car.getHaveAccessories()) {
				noAccessoriesLayout.setVisibility(View.GONE);
				accessoriesLayout.setVisibility(View.VISIBLE);
				accessoriesPriceText
						.setText(getString(R.string.price_unit, StringUtils2.formatNumber(car.getAccessoriesMoney() / 10000.0)));

				accessoriesText.setText(car.getAccessoriesDescrption());
			} else {
				noAccessoriesLayout.setVisibility(View.VISIBLE);
				accessoriesLayout.setVisibility(View.GONE);
			}
		}

		sellAddressText.setText(car.getSellAddress());
		remarkText.setText(car.getRemark());

		// The gallery is hidden when the image list is null or empty; otherwise the grid gets a
		// new adapter.
		if (car.getImages() == null || car.getImages().size() < 1) {
			galleryLayout.setVisibility(View.GONE);
		} else {
			PhotoGridAdapter photoAdapter = new PhotoGridAdapter(this, car.getImages(), false);
			imageGrid.setAdapter(photoAdapter);
		}
		refreshActionButton();
	}

	/**
	 * Shows owner actions only when the user is logged in, a car is bound, the session has a user
	 * and that user's ID equals the car's user ID. Every other case falls through to buyer actions
	 * and the SMS label.
	 */
	private void refreshActionButton() {
		if (appContext.isLogin() && car != null) {
			UserBo user = appContext.getLoginSession().getUser();
			if (user != null) {
				if (user.getUserID() == car.getUserId()) {
					actionSwitcher.setDisplayedChild(1);
					actionButtonText.setText(R.string.delete_car_assign);
					return;
				}
			}
		}

		actionSwitcher.setDisplayedChild(0);
		actionButtonText.setText(R.string.get_sms_verification);
	}

	/**
	 * One handler serves the five buttons wired in bindListeners, and most branches first pass an
	 * access check in ToastUtil.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.car_follow_button :

				// Following your own listing is refused with a service dialog and switches the
				// footer to owner actions; for other cars a confirm dialog leads to
				// VerifyClickListener recording the follow.
				if (ToastUtil.checkFollowAccess(this) && car != null) {
					UserBo user = appContext.getLoginSession().getUser();
					if (user != null) {
						if (user.getUserID() == car.getUserId()) {
							actionSwitcher.setDisplayedChild(1);
							ToastUtil.showServiceDialog(mContext, appContext.getPhoneService(), getString(R.string.post_car_cannot_follow));
						} else {
							ToastUtil.showPhoneConfirmDialog(mContext, appContext.getPhoneService(), getString(R.string.confirm_follow_sale), new VerifyClickListener(this));
						}
					}
				}
				break;
			case R.id.footer_modify_button :
				// Opens EntrustSellcarActivity in edit mode with the current car.
				if (ToastUtil.checkAccess(appContext, mContext)) {
					intent = new Intent(mContext, EntrustSellcarActivity.class);
					intent.putExtra("car", car);
					intent.putExtra("isEdit", true);
					SellcarDetailActivity.this.startActivity(intent);
				}

				break;
			case R.id.footer_delete_button :
				if (ToastUtil.checkAccess(appContext, mContext)) {
					// Deletion waits for the confirm dialog; DeleteClickListener then sends the
					// request.
					ToastUtil.showConfirmDialog(mContext, "您确定删除该销车信息吗？", new DeleteClickListener(this));
				}

				break;
			case R.id.footer_buy_button :
				tryBuyCar();
				break;
			case R.id.car_call_seller_button :

				// The confirm dialog shows the seller's contact phone, and CallSellerListener
				// records the call when it fires.
				if (ToastUtil.checkCallAccess(mContext)) {
					ToastUtil.showPhoneConfirmDialog(mContext, car.getUserConnectPhone(), getString(R.string.confirm_call),
							new CallSellerListener(this));
				}
				break;

			default :
				break;
		}
	}

	/**
	 * Checks run in order: buy access, then stock, then expiry, then the canBuySellCar value. Only
	 * the last step can lead to the order screen.
	 */
	private void tryBuyCar() {
		if (ToastUtil.checkBuyAccess(mContext)) {
			// Example: 10 total, 8 sold and 2 paying earnest money leaves 0, so the limit toast
			// shows and nothing else runs.
			if ((car.getCarCount() - car.getHaveSaleCarNumber() - car.getPayingEarnestMoney()) < 1) {
				ToastUtil.showToast(R.string.car_count_limit_reached);
			} else {
				// Appends :59 to the expiration text before parsing. A null result skips the
				// expiry block, so an unparsable date never blocks a purchase.
				Date dat = StringUtils2.parseDate(car.getExpirationTime() + ":59");
				if (dat != null && dat.before(new Date())) {
					ToastUtil.showMessageDialog(mContext, "该销车信息已经超过可订购期限，您不能参与订购");
				} else {
					// The canBuySellCar value is parsed with a default of 0. A value of 0 offers
					// bidding (NegotiateClickListener) or continuing (BuyClickListener); any other
					// number goes straight to ordering.
					if (StringUtils2.parseInt(com.umeng.a.g.a(mContext, "canBuySellCar"), 0) == 0) {
						ToastUtil.showChoiceDialog(mContext, "去发竞价寻车", "继续", "您可通过发布竞价寻车来匹配成交，价格有优势、资金有保障！",
								new NegotiateClickListener(this), new BuyClickListener(this));
					} else {
						goToOrderSubmit();
					}
				}
			}
		}
	}

	/**
	 * Opens order submission with the car under sellcar and buytype 1; it is reached from
	 * tryBuyCar and from BuyClickListener.
	 */
	final void goToOrderSubmit() {
		Intent intent = new Intent(mContext, OrderSubmitActivity.class);
		intent.putExtra("sellcar", car);
		intent.putExtra("buytype", 1);
		startActivity(intent);
	}

}
