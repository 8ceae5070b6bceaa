/*
 * Form for publishing a bidding car search: the user picks a car, colours, plate region, pickup
 * details, timing and option rows, then pays a deposit to publish. Choices return either through
 * onActivityResult by request code (256 brand, 258 price, 259 colour, 261 deposit, 262 distance,
 * 270 top-up) or through small listener classes that write the package-private fields directly.
 * refreshPriceView sets expectedPrice, which feeds refreshDepositView, which feeds
 * refreshSubmitButton; canPublish then decides whether submit pays or sends the user to top up.
 * Payment runs through WalletManager and PublishPayListener, which reads these same fields to
 * publish.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.area.City;
import com.rallalor.save.worry.entity.area.City.BigArea;
import com.rallalor.save.worry.entity.area.City.Province;
import com.rallalor.save.worry.entity.car.CarBrand;
import com.rallalor.save.worry.entity.car.CarCategory;
import com.rallalor.save.worry.entity.car.CarColor;
import com.rallalor.save.worry.entity.car.CarDao;
import com.rallalor.save.worry.entity.car.CarFactory;
import com.rallalor.save.worry.entity.car.CarSeries;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.ui.ActivityInput;
import com.rallalor.save.worry.ui.WebViewActivity;
import com.rallalor.save.worry.ui.chooser.ActivityColor;
import com.rallalor.save.worry.ui.chooser.CarBrandActivity;
import com.rallalor.save.worry.ui.views.AreaPickerDialog;
import com.rallalor.save.worry.ui.views.HangQiView;
import com.rallalor.save.worry.ui.views.UISwitchButton;
import com.rallalor.save.worry.ui.wallet.ActivityPutIn;
import com.rallalor.save.worry.ui.wallet.payment.PayInfo;
import com.rallalor.save.worry.ui.wallet.payment.WalletManager;
import com.rallalor.save.worry.ui.wuliu.CityPickerHelper;
import com.rallalor.save.worry.widget.LoadingController;
import com.sckiven.basenative.Info;
import com.solsarix.base.view.ActionSheet;

import roboguice.inject.InjectView;

public class SearchCarPriceActivity extends ActivityHelper implements View.OnClickListener{

	@InjectView(R.id.agreement_row)
	private LinearLayout agreementRow;

	@InjectView(R.id.deposit_modify)
	private TextView modifyDepositView;

	@InjectView(R.id.agreement_checkbox)
	private CheckBox agreementCheckBox;

	@InjectView(R.id.agreement_link)
	private TextView agreementLink;

	@InjectView(R.id.expected_price)
	private TextView expectedPriceText;

	@InjectView(R.id.car_category)
	private TextView carNameText;

	@InjectView(R.id.custom_car_model_info_layout)
	private LinearLayout customCarLayout;

	@InjectView(R.id.custom_car_model_name_edit)
	EditText customCarInput;

	@InjectView(R.id.pick_color)
	TextView colorText;

	@InjectView(R.id.plate_nid_choose)
	TextView licensePlaceText;

	@InjectView(R.id.city_divider)
	View divider;

	@InjectView(R.id.take_car_addr_edit)
	TextView addressText;

	@InjectView(R.id.course_main_info_layout)
	private LinearLayout presetCarLayout;

	@InjectView(R.id.choose_province)
	TextView deadlineText;

	@InjectView(R.id.drap_distance_txt)
	private TextView distanceText;

	@InjectView(R.id.cityToggle)
	UISwitchButton cityToggle;

	@InjectView(R.id.cofirm_original_price)
	HangQiView hangQiView;

	@InjectView(R.id.modify_day_edit)
	TextView periodText;

	@InjectView(R.id.selling_choose)
	TextView optionText1;

	@InjectView(R.id.former_choose)
	TextView optionText2;

	@InjectView(R.id.trade_choose)
	TextView optionText3;

	@InjectView(R.id.cost_choose)
	TextView optionText4;

	@InjectView(R.id.to_paybtn)
	TextView submitButton;

	@InjectView(R.id.img_source)
	TextView sourceText;

	@InjectView(R.id.days_edit)
	TextView durationText;

	@InjectView(R.id.input_color_deposit)
	TextView depositText;

	@InjectView(R.id.edit_note2)
	EditText remarkInput;

	BigArea bigArea;
	Province province, unitProvince;
	/**
	 * PublishPayListener sends city's path ID always and unitCity's path only when cityToggle is
	 * checked.
	 */
	City city,unitCity;

	/**
	 * Set only by refreshSubmitButton: false when the usable balance is below the deposit, making
	 * submitPublish open the top-up screen (request 270) instead of paying.
	 */
	private boolean canPublish = true;
	
	/**
	 * Stored as the entered ten-thousand-yuan value times 10000, e.g. 12.5 becomes 125000; 0 means
	 * no price yet and skips the deposit request.
	 */
	int expectedPrice;
	int quoteDays = 5;
	boolean hasExtraAddMoney;
	int withinDays = 7;
	/**
	 * Defaults hold until the matching picker returns; a distance result without the extra falls
	 * back to 300, not to this 1000.
	 */
	int wapDistance = 1000;
	int validHours = 72;

	//用户输入
	int validityIndex = 1;
	/**
	 * All five option indexes are one-based, since each sheet listener reads its array at index
	 * minus one; fourthOptionIndex starts on the second entry.
	 */
	int firstOptionIndex = 1;
	int secondOptionIndex = 1;
	int thirdOptionIndex = 1;
	int fourthOptionIndex = 2;

	CarCategory carCategory;
	CarBrand carBrand;
	CarSeries carSeries;
	String carModelName = "";
	CarFactory carFactory;
	CarColor outsideColor,innerColor;
	/**
	 * Both are reset to 0 by refreshDepositView while a car is chosen; a deposit of 0 or less
	 * blocks submit, and a modified deposit below minDeposit is ignored.
	 */
	int depositAmount, minDeposit;

	/**
	 * Compared with depositAmount in refreshSubmitButton; it stays 0 until WalletLoadCallback sets
	 * it, so any positive deposit starts the button in top-up state.
	 */
	double usableMoney;

	@Override
	public void registerLoginReceiver(){
		super.registerLoginReceiver();
		// Loads the wallet whenever the login receiver is registered, so the balance check has a
		// value.
		WalletManager.getWallet(activity, new WalletLoadCallback(this));
	}

	/**
	 * Built once on the first plate-region click, which also loads the big areas a single time.
	 */
	private AreaPickerDialog amountDialog;

	@Override
	protected void prepare() {
		super.prepare();
		setContentLayout(R.layout.activity_h_entrust_dark);
	}

	@Override
	protected void initViews() {
		super.initViews();
		header.setRightButton("说明", 0, new OpenStrategyWebClickListener(this));

		expectedPriceText.setOnClickListener(this);
		carNameText.setOnClickListener(this);
		colorText.setOnClickListener(this);
		licensePlaceText.setOnClickListener(this);
		addressText.setOnClickListener(this);
		deadlineText.setOnClickListener(this);
		distanceText.setOnClickListener(this);
		durationText.setOnClickListener(this);
		sourceText.setOnClickListener(this);
		periodText.setOnClickListener(this);
		optionText1.setOnClickListener(this);
		optionText2.setOnClickListener(this);
		optionText3.setOnClickListener(this);
		optionText4.setOnClickListener(this);
		agreementRow.setOnClickListener(this);
		modifyDepositView.setOnClickListener(this);
		agreementLink.setOnClickListener(this);

		submitButton.setOnClickListener(this);
		cityToggle.setOnCheckedChangeListener(new SaveCheckedListener(this));
	}

	LoadingController progressDialog;
	private CityPickerHelper addressPicker;

	@Override
	protected void initListeners() {
		super.initListeners();
		// Created here, so the address picker and deposit request that share it need initListeners
		// to have run first.
		progressDialog = new LoadingController(activity);
		header.setTitle("竞价寻车");
		agreementLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		agreementLink.getPaint().setAntiAlias(true);
		hangQiView.setActivity(activity);
		hangQiView.setType(1);
	}



	@Override
	public void onClick(View view) {
		super.onClick(view);

		switch (view.getId()) {
		case R.id.car_category:
			Intent intent = new Intent(activity, CarBrandActivity.class);
			activity.startActivityForResult(intent, 256);
			break;

		case R.id.pick_color:
			if (carBrand != null) {
				// The colour picker receives the category only for a preset brand with a category;
				// typed brands get no extra.
				intent = new Intent(activity, ActivityColor.class);
				//1、自然输入车系  2、非自然输入车系
				if(carBrand.isInput() ||  carCategory == null){
				}else{
					intent.putExtra("mCarCategory", carCategory);
				}
				activity.startActivityForResult(intent, 259);
			} else {
				//请选择车型后再输入选择颜色
				ToastUtil.showAlert(activity, "选择车型", "请选择车型后再输入选择颜色", new CarBrandPickClickListener(this));
			}
			break;

		case R.id.expected_price:
			intent = new Intent(activity, ActivityInput.class);
			intent.putExtra("INPUT_TITLE", "期望买价");
			intent.putExtra("INPUT_TYPE", 2);
			// Limits are in ten-thousand yuan, so 1 to 999 covers 10000 to 9990000 once stored.
			intent.putExtra("INPUT_MIN_VALUE", 1);
			intent.putExtra("INPUT_MAX_VALUE", 999);
			intent.putExtra("INPUT_HINT", "请输入您在接车点的期望行情（不需要考虑运费）（单位：万元）");
			activity.startActivityForResult(intent, 258);
			break;

		case R.id.agreement_row:
			// Lets a tap anywhere on the row flip the checkbox.
			if (agreementCheckBox.isChecked()) {
				agreementCheckBox.setChecked(false);
			} else {
				agreementCheckBox.setChecked(true);
			}
			break;

		case R.id.agreement_link:
			intent = new Intent(activity, WebViewActivity.class);
			intent.putExtra("title", "竞价寻车服务协议");
			intent.putExtra("url", Info.getInstance().getDeal( 8));
			activity.startActivity(intent);
			break;

			case R.id.plate_nid_choose:
				if(amountDialog == null){
					amountDialog = new AreaPickerDialog(activity);
					amountDialog.loadBigAreas(0);
				}

				// A fresh listener is set on each open, while the dialog itself is reused.
				amountDialog.setListener(new AreaSelectedListener(this));
				amountDialog.show();

			break;
			case R.id.take_car_addr_edit:

				// The picker and its listener are made once and reused on later taps.
				if(addressPicker==null){
					addressPicker = new CityPickerHelper(activity, progressDialog);
					addressPicker.setToListener(new ProvinceCitySelectedListener(this));
				}
				addressPicker.showToPicker();


				break;
			case R.id.to_paybtn:
				submitPublish();
				break;

			case R.id.cost_choose:

				ActionSheet.defaultActionSheet(activity, R.string.plz_choose, getResources().getStringArray(R.array.relate_time),new FourthOptionSheetListener(this)).show();

				break;

			case R.id.former_choose:
				ActionSheet.defaultActionSheet(activity, R.string.plz_choose, getResources().getStringArray(R.array.invoice_type) ,new SecondOptionSheetListener(this)).show();
				break;
				
			case R.id.choose_province:
				ActionSheet.defaultActionSheet(activity, "注：提车时间从订单创建时开始计算", getResources().getStringArray(R.array.car_save_day),
						new ValidDaysSheetListener(this)).show();
				break;

			case R.id.selling_choose:
				ActionSheet.defaultActionSheet(activity, R.string.plz_choose ,getResources().getStringArray(R.array.invoice_requirements),new FirstOptionSheetListener(this)).show();
				break;

			case R.id.img_source:
				ActionSheet.defaultActionSheet(activity, R.string.plz_choose, getResources().getStringArray(R.array.quotation_source),new PriceTypeSheetListener(this)).show();
				break;

			case R.id.trade_choose:
				ActionSheet.defaultActionSheet(activity, R.string.plz_choose, getResources().getStringArray(R.array.invoice_time),new ThirdOptionSheetListener(this)).show();
				break;

			case R.id.modify_day_edit:
				ActionSheet.defaultActionSheet(activity, R.string.plz_choose, getResources().getStringArray(R.array.certification_requirements),new ValiditySheetListener(this)).show();
				break;

			case R.id.drap_distance_txt:
				//可接车距离
				new DistanceChooseActivity().startActivityForResult(activity, 262);
				break;

			case R.id.days_edit:
				// The same labels go to the listener so it can map the chosen index back to a
				// duration.
				String[] durations = {"12小时", "1天", "3天", "7天"};
				ActionSheet.defaultActionSheet(activity, R.string.plz_choose, durations,
						new DurationSheetListener(this, durations)).show();
				break;
			case R.id.deposit_modify:
				// Changing the deposit needs a car, and a typed brand also needs a price, since
				// deposits depend on the expected price.
				if (carBrand == null) {
					ToastUtil.showText("请先选择车型,再修改订金");
					return;
				}
				if(carBrand.isInput()){
					if(ViewUtils2.isEmpty(expectedPriceText)){
						ToastUtil.showText("请先输入期望买价,再修改订金");
						return;
					}
				}

				// With a known minimum, the modify page opens with that floor; otherwise the
				// deposit is requested again.
				if(minDeposit > 0) {
					// 打开订金修改页面
					ModifyDepositActivity modifyDeposit = new ModifyDepositActivity();
					modifyDeposit.getIntent().putExtra("INPUT_MIN_VALUE", minDeposit);
					modifyDeposit.startActivityForResult(activity, 261);
				} else {
					// 刷新订金显示
					refreshDepositView();
				}
				break;

		default:
			break;
		}
	}

	/**
	 * Checks run in a fixed order and each failure returns after one message: balance, car, model,
	 * price for typed brands, colours, plate, hangQiView for preset brands, deadline, address when
	 * toggled, agreement, then deposit. Only if all pass is the button disabled and the password
	 * dialog shown.
	 */
	final void submitPublish() {
		if (!ToastUtil.canSubmit(activity))
			return;
		if (!canPublish) {
			activity.startActivityForResult(new Intent(activity, ActivityPutIn.class), 270);
			return;
		}

		if (carBrand == null || carSeries == null) {
			ToastUtil.showMessageRes(activity,R.string.plz_choose_category_prompt);
			return;
		}
		//车系
		String bardName = carBrand.getBardName();
		String seriesName = carSeries.getSeriesName();
		if(!carBrand.isInput()){
			// A preset brand is expected to come with a carCategory here.
			carModelName = carCategory.getCategoryName();

		} else {
			if (StringUtils2.isNullOrEmpty(customCarInput.getText().toString())) {
				ToastUtil.showMessage(activity, "请输入具体车型");
				return;
			} else {
				carModelName = customCarInput.getText().toString();
			}
			//期望买价
			if (StringUtils2.isNullOrEmpty(expectedPriceText.getText().toString())) {
				ToastUtil.showMessage(activity, "请输入期望买价");
				return;
			}
		}

		if (outsideColor == null ||innerColor==null){
			ToastUtil.showMessageRes(activity,R.string.car_color_hint);
			return;
		}
		if(ViewUtils2.isEmpty(licensePlaceText)){
			ToastUtil.showMessage(activity, "请选择在哪里上牌");
			return;
		}

		// hangQiView decides validity itself; no message is shown from here.
		if(!carBrand.isInput() && !hangQiView.isValueValid()) {
			return;
		}

		if (StringUtils2.isNullOrEmpty(deadlineText.getText().toString())) {
			ToastUtil.showMessage(activity, "请选择提车日期");
			return;
		}

		//取车地址
		if(cityToggle.isChecked() && ViewUtils2.isEmpty(addressText)){
			ToastUtil.showMessageRes(activity,R.string.wuliu_sumit_place_hint);
			return;
		}

		if(!agreementCheckBox.isChecked()){
			ToastUtil.showMessage(activity,"请仔细阅读竞价寻车协议");
			return;
		}

		// A missing deposit re-requests it and stops, so the user must tap again once it is set.
		if(depositAmount <= 0){
			// 刷新订金显示
			refreshDepositView();
			return;
		}

		// Stays unclickable until PublishPayListener gets a payment result, blocking double
		// payment.
		submitButton.setClickable(false);
		// Title is brand plus series, the description names the model and deposit, and the amount
		// is depositAmount.
		PayInfo payInfo = new PayInfo(0, bardName + " " + seriesName, carModelName + " 付订金", depositAmount, null, new PublishPayListener(this));
		WalletManager.showPasswordDialog(activity, payInfo);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed screens change nothing.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 256) {// 选择品牌
				String brandName = data.getStringExtra("choose_brand");
				String factoryName = data.getStringExtra("choose_factory");
				String seriesIdStr = data.getStringExtra("choose_series");
				//handle cases where user enters name for series/model
				boolean inputSeriesName = data.getBooleanExtra("is_input_series_name", false);
				String carSeriesName = data.getStringExtra("choose_series_name");

				// Fails when there is no brand, or the series ID is missing for a picked series,
				// or the name is missing for a typed series.
				if (brandName == null ||
						(!inputSeriesName && seriesIdStr == null) || (inputSeriesName && carSeriesName == null)) {
					ToastUtil.showTextRes(R.string.category_get_fail);
					return;
				}
				// Brand loading completes in BrandLoadCallBack, which receives the typed-series
				// flag, names, series ID and the whole result intent.
				CarDao.ForBrand(brandName, null, new BrandLoadCallBack(this, inputSeriesName, carSeriesName, factoryName,seriesIdStr, data));
			} else if (requestCode == 259) {// 颜色输入完成
				innerColor  = (CarColor) data.getSerializableExtra("innerSideColor");
				outsideColor  = (CarColor) data.getSerializableExtra("outSideColor");
				// Runs before the label update because an outer colour's add money can raise the
				// guide price and deposit.
				refreshPriceView();
				colorText.setText("(" + outsideColor.getColorName() + "/" + innerColor.getColorName() + ")");
			} else if (requestCode == 258) {// 期望买价
				String priceStr = data.getStringExtra("INPUTINFO");
				// For example "12.5" gives 125000, shown back through formatPrice as 12.5.
				expectedPrice = (int) (StringUtils2.toFloat(priceStr) * 10000.0F);// 本页期望买价
				expectedPriceText.setText(StringUtils2.formatPrice(expectedPrice / 10000D));
				//刷新订金显示
				refreshDepositView();
			} else if (requestCode == 271) {
				String dayesStr = data.getStringExtra("INPUTINFO");
				// An unparsable entry keeps the previous day count.
				withinDays = StringUtils2.toInt(dayesStr, withinDays);
				deadlineText.setText(withinDays + "天以内");
			} else if(requestCode  == 257){
				String hangQiInfo = data.getStringExtra("INPUTINFO");
				hangQiView.setHangQing(activity, expectedPrice, hangQiInfo);
			} else if(requestCode == 261) {
				// 订金修改
				int fee = data.getIntExtra("INPUTINFO", 0);
				// A fee under minDeposit keeps the old deposit, but the label and button are
				// refreshed anyway.
				if(fee >= minDeposit) {
					depositAmount = fee;
				}
				depositText.setText("￥" + depositAmount + "元");

				refreshSubmitButton();
			} else if(requestCode == 262) {
				// 可接车距离
				wapDistance = data.getIntExtra("take_wap_distance", 300);
				distanceText.setText(String.format("%d公里以内", wapDistance));
			} else if(requestCode == 270){
				// Back from top-up, the wallet is fetched again to update the balance.
				WalletManager.fetchWallet(activity, new WalletResultListener(this));
			}
		}
	}

	/**
	 * A typed brand shows the custom model layout and keeps the typed price; a preset brand shows
	 * hangQiView and derives the price from the category. Example: guide price 200000 plus config
	 * add money 5000 plus colour add money 3000 gives 208000, shown as 20.8 with the
	 * included-add-money note.
	 */
	final void refreshPriceView() {
		// Reset first so a later car or colour without add money clears the note.
		hasExtraAddMoney = false;
		if (carBrand != null && carBrand.isInput()) {//输入自然车系时
			presetCarLayout.setVisibility(View.VISIBLE);
			hangQiView.setVisibility(View.GONE);
			customCarLayout.setVisibility(View.VISIBLE);
			carNameText.setText(carBrand.getBardName()+ " " + carSeries.getSeriesName());
		} else {
			hangQiView.setVisibility(View.VISIBLE);
			presetCarLayout.setVisibility(View.GONE);
			customCarLayout.setVisibility(View.GONE);
			if (carBrand != null) {
				int officialPrice = carCategory.getOfficialQuote();
				int baseDepositFee = carCategory.getOtherConfigureAddMoney2();
				if(baseDepositFee>0){
					hasExtraAddMoney = true;
					officialPrice = officialPrice + baseDepositFee;
				}
				if(outsideColor!=null && outsideColor.getAddMoney()>0){
					hasExtraAddMoney = true;
					officialPrice = officialPrice + outsideColor.getAddMoney();
				}
				String transHas = hasExtraAddMoney?"(<font color='#fc8944'>已包含官方加配金额</font>)":"";
				String text = carBrand.getBardName() + " " + carSeries.getSeriesName() + "<br/>"+carCategory.getCategoryName()+ "<br/>指导价:" + StringUtils2.formatPrice(officialPrice / 10000d) + "万"+transHas;
				carNameText.setText(Html.fromHtml(text));
				expectedPrice = officialPrice;
			} else {
				expectedPrice = 0;
			}
			// hangQiView always receives the new price, 0 when no car is chosen.
			hangQiView.setOfficialPrice(activity, expectedPrice);
		}
		//刷新订金显示
		refreshDepositView();
	}
	
	/**
	 * With a car chosen it requests the deposit for a positive price, then zeroes both deposit
	 * fields right away, so the label shows 0元 and submit stays blocked until depositAmount is set
	 * again.
	 */
	private void refreshDepositView(){
		if(carBrand != null) {
			if(expectedPrice > 0) {
				//根据预期价格，刷新订金费用
				BlindSearchcarApi.getDepositOfBuyer(expectedPrice,
						new EarnestMoneyCommitCallBack(this, progressDialog));
			}
			// 重置订金
			depositAmount = minDeposit = 0;
		}
		depositText.setText(depositAmount + "元");
		refreshSubmitButton();
	}

	/**
	 * Example: balance 500 and deposit 1000 gives top-up state; a deposit of 0 never does, since 0
	 * is not below 0.
	 */
	final void refreshSubmitButton(){
		if(usableMoney < depositAmount) {
			//账户余额不足
			submitButton.setBackgroundColor(getResources().getColor(R.color.gray));
			submitButton.setText("可用余额不足,立即充值");
			submitButton.setTextColor(getResources().getColor(R.color.black));
			canPublish = false;
			return;
		}

		//可发布
		canPublish = true;
		submitButton.setBackgroundResource(R.drawable.bg_button_publish);
		submitButton.setText("确认，立即发布");
		submitButton.setTextColor(getResources().getColor(R.color.white));
	}

}
