/*
 * Lets the user publish a new car-search request or edit an existing one, and pay for a new one.
 * In edit mode the SearchCarBo taken from the activity stack fills the form, and only the sale
 * type, address, validity, remark, configuration and phone switch can change before
 * modifySearchCar is sent. In publish mode the brand, color and area pickers fill the fields.
 * refreshCarInfo then recomputes the shown guide price and totalPrice. submitEntrust checks every
 * required field, builds an AlipayOrder and hands it with publishSearchCar to OrderPayCallback.
 * Request codes 83, 144, 146 and 786 link started or returning screens to the branches of
 * onActivityResult.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.api.AbstractWebCallback;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.core.AppConstants;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.entity.area.City;
import com.rallalor.save.worry.entity.car.CarBrand;
import com.rallalor.save.worry.entity.car.CarCategory;
import com.rallalor.save.worry.entity.car.CarColor;
import com.rallalor.save.worry.entity.car.CarDao;
import com.rallalor.save.worry.entity.car.CarFactory;
import com.rallalor.save.worry.entity.car.CarSeries;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.ui.chooser.ActivityColor;
import com.rallalor.save.worry.ui.chooser.CarBrandActivity;
import com.rallalor.save.worry.ui.sellcar.SellcarFilterActivity;
import com.rallalor.save.worry.ui.views.AreaPickerDialog;
import com.rallalor.save.worry.ui.views.UISwitchButton;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;
import com.sckiven.basenative.Info;
import com.solsarix.base.view.ActionSheet;
import com.solsarix.external.alipay.Alipay;
import com.solsarix.external.alipay.AlipayOrder;


import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_sell_find_car)
public class EntrustSearchcarActivity extends UmenAnalyticsActivity 
	implements View.OnClickListener
{
	@InjectFragment(R.id.fragmentHeader)
	private SimpleHeader headerView;

	@InjectView(R.id.brandLabel)
	private TextView brandLabel;

	@InjectView(R.id.addressText)
	TextView addressText;

	@InjectView(R.id.carBrandText)
	private TextView carBrandText;

	@InjectView(R.id.inputCarLayout)
	private LinearLayout inputCarContainer;

	@InjectView(R.id.carCategoryInput)
	private EditText categoryInput;

	@InjectView(R.id.inputPriceText)
	private TextView priceText;

	@InjectView(R.id.inputUnusedYearsText)
	private TextView unusedTextOne;

	@InjectView(R.id.inputMilesText)
	private TextView unusedTextTwo;

	@InjectView(R.id.saleTypeText)
	TextView saleTypeText;

	@InjectView(R.id.availableDaysText)
	TextView validDaysText;

	@InjectView(R.id.carColorText)
	TextView colorText;

	@InjectView(R.id.carStatusText)
	TextView searchStatusText;

	@InjectView(R.id.carConfigLayout)
	private View configContainer;

	@InjectView(R.id.carConfigInput)
	private EditText configurationInput;

	@InjectView(R.id.carRemarkInput)
	private EditText remarkInput;

	@InjectView(R.id.showPhoneSwitch)
	private UISwitchButton hidePhoneSwitch;

	@InjectExtra(value="isEdit", optional=true)
	private boolean isEdit;
	
	/**
	 * 0 means "期货" and any other value "现货"; that is how it is read from an edited record and how
	 * it is sent when publishing.
	 */
	int saleMode = 1;
	/**
	 * Null until an area is picked. When editing, null means the old address and path are kept,
	 * because both are then sent as null.
	 */
	City city;

	CarBrand carBrand;
	CarFactory carFactory;
	CarSeries carSeries;
	CarCategory carCategory;
	/**
	 * Publishing needs both colors. The outer color's add-money value is also added into the guide
	 * price.
	 */
	CarColor innerColor, outColor;
	private ActionSheet sheetPicker;
	private LoadingController loadingDialog;
	private AreaPickerDialog statusDialog;
	/**
	 * carKind is set by the status sheet (1 or 2, 0 until picked). validDays is always one of the values listed in
	 * validDayOptions, 7 by default.
	 */
	int carKind = 0, validDays = 7;
	/**
	 * Price in whole units. It is shown divided by 10000 with "万", and must be at least 1 before
	 * publishing.
	 */
	private int totalPrice;
	private SearchCarBo searchCarBo;
	static final String [] validDayOptions = new String[]{
			"1天", "3天", "7天", "15天", "30天",
	};
	int carSource;
	private int paymentType;
	private int extraFlag = 0;
	/**
	 * Set only by refreshCarInfo when configuration or outer-color add-money was folded into the
	 * price. It is sent as 2 when true and 1 when false.
	 */
	private boolean hasOfficialAddMoney;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Edit mode cannot work without the record from the stack, so the screen closes before
		// setupViews would dereference a null searchCarBo.
		if (isEdit) {
			searchCarBo = (SearchCarBo) getStackObject();
			if (searchCarBo == null) {
				finish();
				return;
			}
		}
		setupViews();
	}

	private void setupViews() {
		loadingDialog = new LoadingController(mContext);
		headerView.setRightButton(R.string.menu_publish, 0, this);
		if (isEdit) {
			headerView.setTitle(R.string.search_car_edit);

			// A typed-in car shows the editable category and price rows. A catalog car shows one
			// three-line summary with its guide price instead.
			if (searchCarBo.isInputCar()) {
				inputCarContainer.setVisibility(View.VISIBLE);
				carBrandText.setText(searchCarBo.getCarBrand() + " " + searchCarBo.getCarSeries());
				categoryInput.setText(searchCarBo.getCarCategory());
				// Example: an input price of 158000 becomes formatNumber(15.8) + "万".
				priceText.setText(StringUtils2.formatNumber(searchCarBo.getInputPrice() / 10000.00D) + "万");
			} else {
				inputCarContainer.setVisibility(View.GONE);
				carBrandText.setText(searchCarBo.getCarBrand() + " " + searchCarBo.getCarSeries() +
							"\n" + searchCarBo.getCarCategory() +
							"\n指导价:" + StringUtils2.formatNumber(searchCarBo.getOfficialPrice() / 10000.00D) + "万");
			}
			colorText.setText("(" + searchCarBo.getOutColor() + "/" +
					searchCarBo.getInnerColor() + ")");
			addressText.setText(searchCarBo.getSellAddress());
			saleTypeText.setText(searchCarBo.getCarStatus());
			saleMode = "期货".equals(searchCarBo.getCarStatus()) ? 0 : 1;
			searchStatusText.setText(searchCarBo.getCarSearchStatus(mContext));
			validDaysText.setText(searchCarBo.getValidTime() + "天");
			validDays = searchCarBo.getValidTime();
			hidePhoneSwitch.setChecked(searchCarBo.isHidePhoneNumber());

			if (searchCarBo.isInputCar()) {
				configContainer.setVisibility(View.VISIBLE);
				configurationInput.setText(searchCarBo.getInputConfiguration());
			} else {
				configContainer.setVisibility(View.GONE);
			}
			remarkInput.setText(searchCarBo.getCarRemark());
			// These fields get no click listener in edit mode (see initData), so their drawables
			// are cleared and the category input is disabled.
			carBrandText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			categoryInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			priceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			colorText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			searchStatusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			categoryInput.setEnabled(false);
			validDaysText.setOnClickListener(this);
		} else {
			headerView.setTitle(R.string.search_car_publish);
			brandLabel.setVisibility(View.GONE);
			hidePhoneSwitch.setChecked(false);
			refreshCarInfo();
		}
	}

	@Override protected void initData() {
		super.initData();
		// Brand, color, search status and price can only be chosen when publishing. Sale type,
		// address and validity stay clickable in both modes.
		if (!isEdit) {
			carBrandText.setOnClickListener(this);
			colorText.setOnClickListener(this);
			searchStatusText.setOnClickListener(this);

			priceText.setOnClickListener(new SellPriceClickListener(this));
		}
		saleTypeText.setOnClickListener(this);
		addressText.setOnClickListener(this);
		validDaysText.setOnClickListener(this);
		sheetPicker = new ActionSheet(mContext);
		// The sheet has a "请选择" text row followed by two buttons. The switch below handles indices
		// 1 and 2, and any other index leaves carKind unchanged.
		sheetPicker.addTextSheets(new CharSequence[]{"请选择"});
		sheetPicker.addButtonSheets(new int[]{
				R.string.title_publish_sell_car,
				R.string.title_publish_search_car});
		sheetPicker.submit();
		sheetPicker.setOnActionSheetSelected(new ActionSheet.onActionSheetSelected() {
			@Override public void onActionSheetSelected(int which) {
				switch (which) {
				case 1: searchStatusText.setText(R.string.title_publish_sell_car);
					carKind = 1;
					break;
				case 2: searchStatusText.setText(R.string.title_publish_search_car);
					carKind = 2;
					break;
				}
			}});
	}

	final void refreshCarInfo() {
		// The flag is reset first so a removed add-money source does not keep the "已包含官方加配金额"
		// note.
		hasOfficialAddMoney = false;
		if (carBrand == null || !carBrand.isInput()) {
			inputCarContainer.setVisibility(View.GONE);
			configContainer.setVisibility(View.GONE);
			// With no brand chosen, totalPrice drops to 0, which submitEntrust rejects.
			if (carBrand == null) {
				totalPrice = 0;
			} else {
				// Example: quote 200000, configure add-money 5000 and outer color add-money 3000
				// give 208000, shown as formatNumber(20.8) + "万" with the orange note.
				int officialPrice = carCategory.getOfficialQuote();
				int addPrice = carCategory.getOtherConfigureAddMoney2();
				if (addPrice > 0) {
					hasOfficialAddMoney = true;
					officialPrice += addPrice;
				}
				if (null != outColor && outColor.getAddMoney() > 0) {
					hasOfficialAddMoney = true;
					officialPrice += outColor.getAddMoney();
				}
				String fmt = carBrand.getBardName() + " " + carSeries.getSeriesName()
				+ "<br/>" + carCategory.getCategoryName() + "<br/>指导价:" 
				+ StringUtils2.formatNumber(officialPrice / 10000D) +"万";
				if (hasOfficialAddMoney) {
					fmt += "(<font color='#fc8944'>已包含官方加配金额</font>)";
				}

				// The text is parsed as HTML so the br tags break lines and the font tag colors
				// the note.
				carBrandText.setText(Html.fromHtml(fmt));
				totalPrice = officialPrice;
			}
		} else {
			// For a typed-in car totalPrice is not touched here; it comes from the price result
			// (request 146).
			inputCarContainer.setVisibility(View.VISIBLE);
			configContainer.setVisibility(View.VISIBLE);
			carBrandText.setText(carBrand.getBardName() + " " + carSeries.getSeriesName());
		}
	}

	private void submitEntrust(final View button) {
		// Nothing is sent unless checkLogin passes.
		if (!ToastUtil.checkLogin(this)) {
			return;
		}
		if (isEdit) {
			// Price is the record's own input or official price. Address and path are sent only
			// when a new city was picked in this session.
			CarWebApi.modifySearchCar(searchCarBo.getCarNumber(),
					searchCarBo.isInputCar() ? searchCarBo.getInputPrice() : searchCarBo.getOfficialPrice(),
					ViewUtils2.getTrimmedText(remarkInput),
					ViewUtils2.getTrimmedText(configurationInput),
					saleMode,
					city == null ? null : ViewUtils2.getTrimmedText(addressText),
					city == null ? null : city.getPathId(),
					validDays,
					hidePhoneSwitch.isChecked(),
					new AbstractWebCallback(button, loadingDialog){
						@Override protected void onSuccess() {
							// The car number is stored under "edit_searchcar" before closing.
							AppContext.setObjectOnce("edit_searchcar", searchCarBo.getCarNumber());
							finish();
						}});
			return;
		}
		// Validation runs in order: brand and series, then either the typed category and price or
		// a catalog category, then colors, address and a positive totalPrice. The first failure
		// shows its toast and stops.
		if (null==carBrand || null==carSeries) {
			ToastUtil.showToast(mContext, R.string.search_car_pick_brand);
			return;
		} else if (carBrand.isInput()) {
			if (ViewUtils2.isEmpty(categoryInput)) {
				ToastUtil.showToast(mContext, R.string.search_car_edit_category);
				return;
			} else if (ViewUtils2.isEmpty(priceText)) {
				ToastUtil.showToast(mContext, R.string.search_car_edit_price);
				return;
			}
		} else if (null == carCategory) {
			ToastUtil.showToast(mContext, R.string.search_car_pick_brand);
			return;
		}
		if (null == outColor || null== innerColor) {
			ToastUtil.showToast(mContext, R.string.search_car_edit_color);

		} else if (ViewUtils2.isEmpty(addressText)) {
			ToastUtil.showToast(mContext, R.string.search_car_edit_address);

		} else if (totalPrice < 1) {
			ToastUtil.showToast(mContext, R.string.search_car_edit_price);
			// The price text is cleared so the user re-enters it.
			priceText.setText("");

		} else {
			String categoryName;
			// Typed-in cars take the category from the input box, catalog cars from the picked
			// category.
			if (carBrand.isInput()) {
				categoryName = categoryInput.getText().toString().trim();
			} else {
				categoryName = carCategory.getCategoryName();
			}
			// The order is only built here; it is passed to OrderPayCallback along with the
			// publish request.
			final AlipayOrder order = new AlipayOrder(
					Info.getInstance().getPARTNER(), Info.getInstance().getSELLER());
			order.setSubject(carBrand.getBardName());
			order.setBody(carSeries.getSeriesName() + " " + categoryName);
			order.setNotifyUrl(AppConstants.ALIPAY_NOTIFY_URL);

			// The first argument is 1 for a typed-in brand and 0 for a catalog brand. The last
			// flag is 2 when add-money is included in the price, else 1.
			CarWebApi.publishSearchCar(carBrand.isInput() ? 1 : 0,
					carBrand.getBardName(),
					carSeries.getSeriesName(),
					categoryName, totalPrice,
					remarkInput.getText().toString().trim(),
					configurationInput.getText().toString().trim(),
					innerColor.getColorName(),
					outColor.getColorName(),
					AppContext.getInstance().getLoginSession().getUser().getUserID(),
					saleMode == 0 ? "期货" : "现货",
					addressText.getText().toString(),
					city.getPathId(), validDays,
					hidePhoneSwitch.isChecked(),
					carKind, paymentType, carSource, 
					extraFlag, carFactory.getFactoryName(), 
					hasOfficialAddMoney ? 2 : 1,
					new OrderPayCallback(this, button, loadingDialog, order));
		}
	}

	/**
	 * One callback opens the sell-car filter for the chosen brand and series and the other
	 * restarts this screen empty. Both close the current screen.
	 */
	final void showContinuePublishDialog() {
		ToastUtil.showConfirmDialog(mContext, "不了", "继续发布", "您的寻车已经提交成功，还要继续发布寻车吗？",
				new ToastUtil.Callback() {
					@Override public void invokeCallback() {
						openBrandFilter();
						finish();
					}
		}, new ToastUtil.Callback() {
					@Override public void invokeCallback() {
						startActivity(new Intent(mContext, EntrustSearchcarActivity.class));
						finish();
					}});
	}

	// 支付宝支付
	void payWithAlipay(AlipayOrder order) {
		// PayResultHandler receives the payment outcome for this activity.
		Alipay alipay = new Alipay(this, new PayResultHandler(this), Info.getInstance().getMoreStrInfo(this, 2341));
		alipay.pay(order);
	}

	final void openBrandFilter() {
		// Reads carBrand and carSeries, so it needs a brand to have been picked.
		Intent intent = new Intent(mContext, SellcarFilterActivity.class);
		intent.putExtra("brandName", carBrand.getBardName());
		intent.putExtra("seriesName", carSeries.getSeriesName());
		intent.putExtra("isPP", true);
		startActivity(intent);
	}

	@Override public void onClick(View v) {
		switch (v.getId()) {
		case R.id.addressText: {
			// The area dialog is built and loaded once, then reused on later taps.
			if (statusDialog == null) {
				statusDialog = new AreaPickerDialog(mContext);
				statusDialog.loadBigAreas(0);
				statusDialog.setListener(new AreaSelectedListener(this));
			}
			statusDialog.show();
			break;
		}
		case R.id.carBrandText:
			// Request 83 returns brand, series and factory extras to onActivityResult.
			startActivityForResult(new Intent(mContext, CarBrandActivity.class), 83);
			break;
		case R.id.carColorText:
			// Colors need a chosen car first. The dialog's callback opens the brand picker with
			// the same request code.
			if (null == carBrand) {
				ToastUtil.showMessageDialog(this, "选择车型", "请选择车型后再输入选择颜色", new ToastUtil.Callback(){
					@Override public void invokeCallback() {
						startActivityForResult(new Intent(mContext, CarBrandActivity.class), 83);
					}});
			} else {
				Intent intent = new Intent(mContext, ActivityColor.class);
				// The chosen category is passed only for catalog cars that have one.
				if (!carBrand.isInput() && null != carCategory) {
					intent.putExtra("mCarCategory", carCategory);
				}
				startActivityForResult(intent, 144);
			}
			break;
		case R.id.carStatusText:
			sheetPicker.show();
			break;
		case R.id.availableDaysText: {
			ActionSheet.defaultActionSheet(mContext, 
					R.string.hint_validate_time, 
					validDayOptions, 
					new ValiditySheetListener(this)).show();
			break;
		}
		case R.id.saleTypeText: {
			// 选择车辆现货, 期货
			final String [] options = new String [] {
				getString(R.string.car_source_future),
				getString(R.string.car_source_present),
			};
			ActionSheet.defaultActionSheet(mContext, 
					R.string.title_car_source, options,
					new SearchModeSheetListener(this, options)).show();
			break;
		}
		case R.id.header_right: // the header's 发布 button
			submitEntrust(v);
			break;
		default: break;
		}
	}

	@Override protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		if (requestCode == 144) {
			if (RESULT_OK == resultCode) {
				// refreshCarInfo runs before the label is set because the outer color's add-money
				// changes the guide price.
				innerColor = (CarColor) data.getSerializableExtra("innerSideColor");
				outColor = (CarColor) data.getSerializableExtra("outSideColor");
				refreshCarInfo();
				colorText.setText("(" + outColor.getColorName() + "/" +
						innerColor.getColorName() + ")");
			}

		} else if (requestCode == 83) {
			if (RESULT_OK == resultCode) {
				final String factoryName = data.getStringExtra("choose_factory");
				final String series = data.getStringExtra("choose_series");
				final String seriesName = data.getStringExtra("choose_series_name");
				final String brand = data.getStringExtra("choose_brand");
				final boolean isInputSeries = data.getBooleanExtra("is_input_series_name", false);
				// A brand is always required. Catalog series need the series extra and typed-in
				// series need the series name; otherwise the result is dropped with a toast.
				if (brand==null || 
						(!isInputSeries && series==null) ||
						(isInputSeries && seriesName==null)
						) {
					ToastUtil.showAppToast(R.string.uc_error_intent_null);
					return;
				}
				// The brand is resolved through CarDao, and the callback receives all picked
				// values plus the raw intent.
				CarDao.ForBrand(brand, null, new CarBrandCallback(this, isInputSeries, seriesName,
						factoryName, series, data));
			}

		} else if (requestCode == 146) {
			if (RESULT_OK == resultCode) {
				// INPUTINFO is a price in 万. Example: "12.5" gives totalPrice 125000, displayed as
				// formatNumber(12.5).
				float price = (float) (StringUtils2.toFloat(data.getStringExtra("INPUTINFO")) * 10000);
				totalPrice = (int) price;
				priceText.setText(StringUtils2.formatNumber(totalPrice / 10000D));
			}
		} else if (requestCode == 786) {
			// This branch ignores the result code.
			showContinuePublishDialog();
		}
	}
}
