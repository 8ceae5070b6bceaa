/*
 * Form for publishing a car for sale or editing an existing listing, switched by the optional
 * isEdit extra. For a new listing the user picks a model, colours, photos and a market condition
 * through child activities, whose replies arrive in onActivityResult; refreshPrice then recomputes
 * the guide price and which panels are shown. submit checks the fields in order and calls one of
 * two publish requests, depending on whether the brand was typed in by hand. In edit mode the
 * fields are filled from the passed car, several are locked, and submitEdit sends a modify request
 * instead. Form state is saved and restored only for new listings.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.entity.car.CarBrand;
import com.rallalor.save.worry.entity.car.CarCategory;
import com.rallalor.save.worry.entity.car.CarColor;
import com.rallalor.save.worry.entity.car.CarDao;
import com.rallalor.save.worry.entity.car.CarFactory;
import com.rallalor.save.worry.entity.car.CarSeries;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.PhotoHelper;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.ui.adapter.PhotoGridAdapter;
import com.rallalor.save.worry.ui.chooser.ActivityColor;
import com.rallalor.save.worry.ui.chooser.CarBrandActivity;
import com.rallalor.save.worry.ui.views.HangQiView;
import com.rallalor.save.worry.ui.views.ScrollController;
import com.rallalor.save.worry.ui.views.UISwitchButton;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;
import com.solsarix.base.view.ActionSheet;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_consignment)
public class EntrustSellcarActivity extends UmenAnalyticsActivity implements View.OnClickListener {

	/**
	 * 0 shows the future status string and any other value the present one; the number itself is
	 * what the server receives.
	 */
	int carStatus = 1;
	/**
	 * Days; the default is one of the five options offered in the validity sheet.
	 */
	int validTime = 7;
	CarBrand selectedBrand;
	CarFactory selectedFactory;
	CarSeries selectedSeries;
	CarCategory selectedCategory;
	CarColor outerColor;
	CarColor innerColor;
	/**
	 * Set by refreshPrice when a category extra or an outer-colour extra was added to the quote;
	 * sent on publish as 2 when true and 1 when false.
	 */
	private boolean addMoneyApplied;
	/**
	 * Guide price in base units, where 10000 equals one unit of the price field and the display.
	 * For a typed model it is taken from priceEdit, otherwise refreshPrice computes it.
	 */
	private int officialQuote;
	private ArrayList<String> imagePaths;
	private PhotoGridAdapter imageAdapter;

	@InjectView(R.id.tv_input_hint)
	private TextView hintText;
	@InjectView(R.id.tv_car)
	private TextView carNameText;
	// /行情相关
	@InjectView(R.id.ll_msg_input)
	private View inputPanelTop;
	@InjectView(R.id.et_price)
	private EditText categoryEdit;
	@InjectView(R.id.et_car_models)
	private EditText priceEdit;
	// 车的颜色
	@InjectView(R.id.tv_choice_color)
	TextView colorText;
	@InjectView(R.id.ll_msg_middle)
	private View inputPanelBottom;
	@InjectView(R.id.et_msg_input)
	private EditText configEdit;
	@InjectView(R.id.et_msg_input1)
	private EditText preferentialEdit;
	@InjectView(R.id.hqView)
	private HangQiView hangQingView;
	// 车辆状态
	@InjectView(R.id.tv_cardyn_str)
	TextView statusText;
	@InjectView(R.id.et_thepickupCars)
	private EditText takeTimeEdit;
	// 有效时间
	@InjectView(R.id.tv_validity_str)
	TextView validTimeText;
	@InjectView(R.id.et_volume)
	private EditText carCountEdit;
	@InjectView(R.id.et_sales_dynamics)
	private EditText sellAddressEdit;
	@InjectView(R.id.linear1)
	private View priceLayout;
	@InjectView(R.id.ll_marketcondition)
	private View spareLayout;
	// 是否有附加
	@InjectView(R.id.usb_goods)
	private UISwitchButton accessoriesSwitch;
	@InjectView(R.id.ll_goods_info)
	View accessoriesLayout;
	@InjectView(R.id.et_goods_info)
	private EditText accessoriesDescEdit;
	@InjectView(R.id.et_goods_info_m)
	private EditText accessoriesMoneyEdit;
	@InjectView(R.id.et_goods_info_r)
	private EditText remarkEdit;
	@InjectView(R.id.gv_invention_photoshow)
	private GridView imageGrid;

	/**
	 * Optional, so it stays false when the extra is missing and the form opens as a new listing.
	 */
	@InjectExtra(value = "isEdit", optional = true)
	private boolean isEdit;
	@InjectExtra(value = "car", optional = true)
	private SalesCarBo salesCar;

	@InjectFragment(R.id.header_fragment)
	private SimpleHeader header;
	private LoadingController loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// In edit mode only the flag is kept, because initListeners rebuilds every field from the
		// car extra.
		super.onSaveInstanceState(outState);
		outState.putBoolean("isEdit", isEdit);
		if (!isEdit) {
			outState.putSerializable("carBrand", selectedBrand);
			outState.putSerializable("carFactory", selectedFactory);
			outState.putSerializable("carSeries", selectedSeries);
			outState.putSerializable("carCategory", selectedCategory);
			outState.putSerializable("innerColor", innerColor);
			outState.putSerializable("outColor", outerColor);
			// The market condition is stored as a JSON string and read back with getString when
			// restoring.
			ScrollController condition = hangQingView.buildPriceInfo();
			if (condition != null) {
				// 此处直接成json字符串存储
				outState.putSerializable("favorable", new Gson().toJson(condition));
			}
			outState.putSerializable("carStatus", carStatus);
			outState.putSerializable("validTime", validTime);
			outState.putStringArrayList("paths", imagePaths);
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Defaults to true when the key is missing, so nothing else is restored in that case.
		isEdit = savedInstanceState.getBoolean("isEdit", true);
		if (!isEdit && savedInstanceState != null) {
			selectedBrand = (CarBrand) savedInstanceState.getSerializable("carBrand");
			selectedFactory = (CarFactory) savedInstanceState.getSerializable("carFactory");
			selectedSeries = (CarSeries) savedInstanceState.getSerializable("carSeries");
			selectedCategory = (CarCategory) savedInstanceState.getSerializable("carCategory");
			innerColor = (CarColor) savedInstanceState.getSerializable("innerColor");
			outerColor = (CarColor) savedInstanceState.getSerializable("outColor");
			// Colours are kept only as a pair; if either one is missing, both are cleared along
			// with the label.
			if (innerColor == null || outerColor == null) {
				innerColor = null;
				outerColor = null;
				colorText.setText("");
			} else {
				colorText.setText("(" + outerColor + "/" + innerColor + ")");
			}
			// Must run before the market condition is restored. It rebuilds officialQuote from the
			// restored brand, category and outer colour, and the next lines pass that price to
			// HangQiView.
			refreshPrice();
			if (selectedBrand != null && !selectedBrand.isInput()) {
				hangQingView.setOfficialPrice(this, officialQuote);
				String condition = savedInstanceState.getString("favorable");
				if (!StringUtils2.isEmpty(condition)) {
					// 根据json字符串戒指成特惠模式对象
					hangQingView.setHangQing(ResponseData.parseJson(ScrollController.class, condition));
				}
			}
			carStatus = savedInstanceState.getInt("carStatus");
			statusText.setText(carStatus == 0 ? R.string.future : R.string.present);
			validTime = savedInstanceState.getInt("validTime");
			validTimeText.setText("" + validTime);
			imagePaths.addAll(savedInstanceState.getStringArrayList("paths"));
			imageAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void initListeners() {
		super.initListeners();

		// Created before the mode branch; the response handler and commit callback both use this
		// same dialog.
		loadingDialog = new LoadingController(mContext);

		if (isEdit) {
			// Edit mode cannot work without the car to edit, so the screen closes at once.
			if (salesCar == null) {
				finish();
			} else {
				header.setTitle(R.string.str_edit_sales);
				header.setRightButton(R.string.btn_ok, null, new EntrustBackClickListener(this));
				// 输入车型和备案车型的差异
				if (salesCar.isInputCar()) {
					inputPanelTop.setVisibility(View.VISIBLE);
					inputPanelBottom.setVisibility(View.VISIBLE);
					hangQingView.setVisibility(View.GONE);
					priceLayout.setVisibility(View.GONE);
					carNameText.setText(salesCar.getCarBrand() + " " + salesCar.getCarSeries());
					categoryEdit.setText(salesCar.getCarCategory());
					// The stored price is divided by 10000 to fill the field, so 235000 is shown
					// as 23.5.
					priceEdit.setText(StringUtils2.formatPrice(salesCar.getOfficialPrice() / 10000d));
					configEdit.setText(salesCar.getInputConfiguration());
					preferentialEdit.setText(salesCar.getInputPreferential());
				} else {
					inputPanelTop.setVisibility(View.GONE);
					inputPanelBottom.setVisibility(View.GONE);
					hangQingView.setVisibility(View.VISIBLE);
					priceLayout.setVisibility(View.VISIBLE);
					carNameText.setText(salesCar.getCarBrand() + " " + salesCar.getCarSeries() + "\n"
							+ salesCar.getCarCategory() + "\n指导价:"
							+ StringUtils2.formatPrice(salesCar.getOfficialPrice() / 10000d) + "万");
					// Type 0 restores the condition as a whole money amount; any other type
					// restores it as a decimal factor.
					if (salesCar.getFavorableType() == 0) {
						hangQingView.setHangQingInt(this, salesCar.getOfficialPrice(), StringUtils2
								.favorableMoneyToInt(salesCar.getFavorableMoney()));
					} else {
						hangQingView.setHangQingFloat(this, salesCar.getOfficialPrice(), StringUtils2
								.favorableDotToFloat(salesCar.getFavorableDot()));
					}
				}
				colorText.setText("(" + salesCar.getOutColor() + "/" + salesCar.getInnerColor() + ")");
				statusText.setText(salesCar.getCarStatus());
				// 1 only when the stored status text equals this literal; any other text gives 0.
				carStatus = "现货".equals(salesCar.getCarStatus()) ? 1 : 0;
				takeTimeEdit.setText("" + salesCar.getTakeTime());
				validTime = salesCar.getValidityTime();
				validTimeText.setText("" + salesCar.getValidityTime());
				carCountEdit.setText("" + salesCar.getCarCount());
				sellAddressEdit.setText(salesCar.getSellAddress());
				// Accessories apply only to listed models; when the car has none, the whole
				// accessories section is hidden.
				if (!salesCar.isInputCar()) {
					accessoriesSwitch.setChecked(salesCar.getHaveAccessories());
					if (salesCar.getHaveAccessories()) {
						accessoriesDescEdit.setText(salesCar.getAccessoriesDescrption());
						accessoriesMoneyEdit.setText("" + salesCar.getAccessoriesMoney());
					} else {
						accessoriesLayout.setVisibility(View.GONE);
					}
				}
				remarkEdit.setText(salesCar.getRemark());
				imageGrid.setAdapter(new PhotoGridAdapter(this, salesCar.getImages(), false));
				// The existing values are locked: the drawables beside the fields are removed, and
				// category and accessories can no longer be changed.
				carNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				categoryEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				colorText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				accessoriesMoneyEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				categoryEdit.setEnabled(false);
				accessoriesSwitch.setEnabled(false);
				accessoriesDescEdit.setEnabled(false);
				accessoriesMoneyEdit.setEnabled(false);
			}
		} else {
			hintText.setVisibility(View.GONE);
			header.setTitle(R.string.btn_insert_sales_text);
			header.setRightButton(R.string.btn_ok, null, new EntrustConfirmClickListener(this));
			accessoriesSwitch.setChecked(false);

			// Keeps a list that already exists instead of replacing it.
			if (imagePaths == null) {
				imagePaths = new ArrayList<String>();
			}

			imageAdapter = new PhotoGridAdapter(this, imagePaths);
			imageGrid.setAdapter(imageAdapter);
			imageAdapter.setGridView(imageGrid);

			// With no brand chosen yet, this shows the market-condition view with a guide price of
			// 0.
			refreshPrice();
		}
	}

	@Override
	protected void initData() {
		super.initData();

		// The model and colour pickers are wired up only for new listings; in edit mode only
		// status and validity can be tapped.
		if (!isEdit) {

			carNameText.setOnClickListener(this);
			colorText.setOnClickListener(this);
		}

		statusText.setOnClickListener(this);
		validTimeText.setOnClickListener(this);
		accessoriesSwitch.setOnCheckedChangeListener(new EntrustCheckedChangeListener(this));
	}

	final void refreshPrice() {
		// Cleared first so the flag reflects only the current selection.
		addMoneyApplied = false;

		// A typed brand also needs selectedSeries to be set, because its name is read here.
		if (selectedBrand != null && selectedBrand.isInput()) {
			inputPanelTop.setVisibility(View.VISIBLE);
			inputPanelBottom.setVisibility(View.VISIBLE);
			hangQingView.setVisibility(View.GONE);
			priceLayout.setVisibility(View.GONE);
			carNameText.setText(selectedBrand.getBardName() + " " + selectedSeries.getSeriesName());

		} else {
			inputPanelTop.setVisibility(View.GONE);
			inputPanelBottom.setVisibility(View.GONE);
			hangQingView.setVisibility(View.VISIBLE);
			priceLayout.setVisibility(View.VISIBLE);
			// A listed brand needs selectedCategory and selectedSeries to be set. Example: a quote
			// of 200000, a category extra of 5000 and an outer-colour extra of 3000 give 208000.
			// The flag is set, 20.8 is passed to formatPrice, and the extra-money notice is
			// appended to the label.
			if (selectedBrand != null) {
				int quote = selectedCategory.getOfficialQuote();
				// 主副驾驶金额
				int sub = selectedCategory.getOtherConfigureAddMoney2();
				// Only positive extras are added; zero leaves both the quote and the flag
				// unchanged.
				if (sub > 0) {
					addMoneyApplied = true;
					quote += sub;
				}
				// 内外饰金额
				// 用户修改后，外饰颜色有可能为空
				if (outerColor != null && outerColor.getAddMoney() > 0) {
					addMoneyApplied = true;
					quote += outerColor.getAddMoney();
				}
				String content = selectedBrand.getBardName() + " " + selectedSeries.getSeriesName() + "<br/>"
						+ selectedCategory.getCategoryName() + "<br/>指导价:" + StringUtils2.formatPrice(quote / 10000d) + "万";
				if (addMoneyApplied) {
					content += "(<font color='#fc8944'>已包含官方加配金额</font>)";
				}
				carNameText.setText(Html.fromHtml(content));
				officialQuote = quote;
			} else {
				// Without a brand the price is reset to 0 and still passed to the view below.
				officialQuote = 0;
			}

			hangQingView.setOfficialPrice(this, officialQuote);
		}
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.tv_choice_color:
			if (isEdit) {
				// In edit mode the colour picker opens without a model.
				startActivityForResult(new Intent(mContext, ActivityColor.class), 0x3dc);
			} else {
				// Colours depend on the model, so the user is first asked to choose one; the
				// dialog's listener is built with this activity.
				if (selectedBrand == null) {
					ToastUtil.showConfirmDialog(this, "选择车型", "请选择车型后再输入选择颜色", new CarBrandOpenListener(this));
				} else {
					final Intent intent = new Intent(mContext, ActivityColor.class);
					// 非输入车型时传入所选车型
					if (!selectedBrand.isInput()) {
						if (null != selectedCategory) {
							intent.putExtra("mCarCategory", selectedCategory);
						}
					}

					startActivityForResult(intent, 0x3dc);
				}
			}
			break;
		case R.id.tv_car:
			startActivityForResult(new Intent(mContext, CarBrandActivity.class), 0x3db);
			break;
		case R.id.tv_cardyn_str:
			// Future is listed first and present second, the same order as the values 0 and 1 used
			// in carStatus.
			String[] items = { getString(R.string.future), getString(R.string.present) };
			ActionSheet.defaultActionSheet(mContext, R.string.excellent_car_status, items,
					new EntrustOptionSheetListener(this, items)).show();
			break;
		case R.id.tv_validity_str:
			final String[] data = { "1天", "3天", "7天", "15天", "30天" };
			ActionSheet.defaultActionSheet(mContext, R.string.str_sales_car_time, data,
					new EntrustDurationSheetListener(this)).show();
			break;
		}
	}

	private void submitEdit() {
		// For a typed model the price field must pass isValidPrice before any other check; for a
		// listed model this check is skipped.
		if (!salesCar.isInputCar() || ViewUtils2.isValidPrice(mContext, priceEdit)) {
			if (salesCar.isInputCar()) {
				if (ViewUtils2.isEmpty(configEdit)) {
					ToastUtil.showToast(mContext, R.string.str_car_config_hint);
					return;
				}
				if (ViewUtils2.isEmpty(preferentialEdit)) {
					ToastUtil.showToast(mContext, R.string.str_freebies_hint);
					return;
				}
			} else {
				if (!hangQingView.isValueValid()) {
					return;
				}
			}

			if (ViewUtils2.isEmpty(takeTimeEdit)) {
				ToastUtil.showToast(mContext, R.string.str_sales_pickup_time_hint);
				return;
			}

			if (ViewUtils2.isEmpty(carCountEdit)) {
				ToastUtil.showToast(mContext, R.string.str_sales_car_count_hint);
				return;
			}

			// The count must cover the cars already sold plus those whose deposit is being paid.
			// With 3 sold and 2 paying, 4 is rejected with a toast and 5 is accepted.
			int stockNo = StringUtils2.parseIntOrDefault(ViewUtils2.getTextOrEmpty(carCountEdit), 0);
			if (stockNo < salesCar.getHaveSaleCarNumber() + salesCar.getPayingEarnestMoney()) {
				ToastUtil.showToast(mContext, String.format("请输入不小于%d的销车数量(该车已订购%d辆，付定金中%d辆)", salesCar.getHaveSaleCarNumber()
						+ salesCar.getPayingEarnestMoney(), salesCar.getHaveSaleCarNumber(),
						salesCar.getPayingEarnestMoney()));
				return;
			}

			// Converts the typed price to base units, so "23.5" becomes 235000 and unparsable text
			// becomes 0. For a listed model the stored price is sent instead.
			final int officialQuote = salesCar.isInputCar() ? (int) (StringUtils2.parseDoubleOrDefault(
					ViewUtils2.getTrimmedText(priceEdit), 0) * 10000d) : 0;
			// These two fields were only checked to be non-empty; Integer.valueOf throws
			// NumberFormatException on text that is not an integer.
			final int takeTime = Integer.valueOf(takeTimeEdit.getText().toString());
			final int carCount = Integer.valueOf(carCountEdit.getText().toString());

			final ScrollController condition = hangQingView.buildPriceInfo();
			// If no new colour was picked, the car's stored colour names are sent. With no market
			// condition, factor and offset are sent as 0. Both carry the sign: a discount is negative.
			CarWebApi.modifySaleCar(salesCar.getCarNumber(), salesCar.isInputCar() ? officialQuote : salesCar
					.getOfficialPrice(), innerColor == null ? salesCar.getInnerColor() : innerColor.getColorName(),
					outerColor == null ? salesCar.getOutColor() : outerColor.getColorName(),
					ViewUtils2.getTrimmedText(configEdit), ViewUtils2.getTrimmedText(preferentialEdit),
					carStatus + "", validTime, takeTime, carCount, ViewUtils2.getTrimmedText(sellAddressEdit),
					ViewUtils2.getTrimmedText(remarkEdit), hangQingView.isPercentMode() ? 1 : 0,
					condition == null ? 0 : condition.getSignedScrollFactor(), condition == null ? 0 : condition
							.getSignedOffset(), new EntrustResponseHandler(this, loadingDialog));
		}
	}

	final void submit() {
		if (isEdit) {
			submitEdit();

		} else {

			// Checks run in a fixed order: model, type-specific model fields, colours, price or
			// condition fields, pickup time, count and accessories. The first failure shows a
			// message and returns before any request is sent.
			if (selectedBrand == null || selectedSeries == null) {
				ToastUtil.showToast(mContext, R.string.str_sales_choice_infomation);
				return;
			}
			if (selectedBrand.isInput()) {
				if (ViewUtils2.isEmpty(categoryEdit)) {
					ToastUtil.showToast(mContext, R.string.str_no_model_hint);
					return;
				}
				if (!ViewUtils2.isValidPrice(mContext, priceEdit)) {
					return;
				}
			} else if (selectedCategory == null) {
				ToastUtil.showToast(mContext, R.string.str_sales_choice_infomation);
				return;
			}

			if (innerColor == null || outerColor == null) {
				ToastUtil.showToast(mContext, R.string.str_choice_color_hint);
				return;
			}

			if (selectedBrand.isInput()) {
				if (ViewUtils2.isEmpty(configEdit)) {
					ToastUtil.showToast(mContext, R.string.str_car_config_hint);
					return;
				}
				if (ViewUtils2.isEmpty(preferentialEdit)) {
					ToastUtil.showToast(mContext, R.string.str_freebies_hint);
					return;
				}
			} else {
				if (!hangQingView.isValueValid()) {
					return;
				}
			}

			if (ViewUtils2.isEmpty(takeTimeEdit)) {
				ToastUtil.showToast(mContext, R.string.str_sales_pickup_time_hint);
				return;
			}

			if (ViewUtils2.isEmpty(carCountEdit)) {
				ToastUtil.showToast(mContext, R.string.str_sales_car_count_hint);
				return;
			}

			int accPrice = 0;
			// Accessories are checked only for listed models with the switch on. Both description
			// and money are then required, and the money is parsed as an int; otherwise 0 is sent.
			if (!selectedBrand.isInput() && accessoriesSwitch.isChecked()) {
				if (ViewUtils2.isEmpty(accessoriesDescEdit) || ViewUtils2.isEmpty(accessoriesMoneyEdit)) {
					ToastUtil.showToast(mContext, R.string.str_goods_info_hint);
					return;
				}
				accPrice = Integer.valueOf(accessoriesMoneyEdit.getText().toString());
			}

			// For a typed model the typed price replaces officialQuote. A listed model keeps the
			// value refreshPrice computed, including any extras.
			if (selectedBrand.isInput()) {
				officialQuote = (int) (StringUtils2.parseDoubleOrDefault(ViewUtils2.getTrimmedText(priceEdit), 0) * 10000d);
			}
			final int takeTime = Integer.valueOf(takeTimeEdit.getText().toString());
			final int carCount = Integer.valueOf(carCountEdit.getText().toString());

			// The callback is given the header's confirm button and the shared loading dialog.
			final EntrustCommitCallback submitCallback = new EntrustCommitCallback(this, header.getRightButton(), loadingDialog);
			// The publish calls can throw FileNotFoundException, which ends in a log entry and an
			// error toast, with no request sent.
			try {
				if (selectedBrand.isInput()) {
					CarWebApi.publishSaleCarMeiGui(selectedBrand.getBardName(), selectedSeries.getSeriesName(),
							categoryEdit.getText().toString().trim(), officialQuote, innerColor.getColorName(),
							outerColor.getColorName(), carStatus, validTime, takeTime, carCount, sellAddressEdit
									.getText().toString().trim(), remarkEdit.getText().toString().trim(), imagePaths,
							configEdit.getText().toString().trim(), preferentialEdit.getText().toString().trim(),
							selectedFactory.getFactoryName(), submitCallback);
				} else {
					final ScrollController condition = hangQingView.buildPriceInfo();
					CarWebApi.publishSaleCarZhongGui(selectedBrand.getBardName(), selectedSeries.getSeriesName(),
							selectedCategory.getCategoryName(), officialQuote, innerColor.getColorName(),
							outerColor.getColorName(), carStatus, validTime, takeTime, carCount, sellAddressEdit
									.getText().toString().trim(), remarkEdit.getText().toString().trim(), imagePaths,
							condition.getProgress(), condition.getSignedScrollFactor(), condition.getSignedOffset(),
							accessoriesSwitch.isChecked() ? 1 : 0, accessoriesDescEdit.getText().toString().trim(),
							accPrice + "", selectedFactory.getFactoryName(),addMoneyApplied?2:1, submitCallback);
				}
			} catch (FileNotFoundException e) {
				Logger.logException(e);
				ToastUtil.showToast(mContext, getString(R.string.str_error_handle));
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes: 0x3dc for colours, 0x3db and 0x100 for the model, 1330 and 2437 for
		// photos read through PhotoHelper, and 0x101 for typed market-condition text.
		switch (requestCode) {
		case 0x3dc:
			if (resultCode == RESULT_OK) {
				innerColor = (CarColor) data.getSerializableExtra("innerSideColor");
				outerColor = (CarColor) data.getSerializableExtra("outSideColor");
				// Runs before the label is set, because a new outer colour can change the guide
				// price and the extra-money flag.
				refreshPrice();
				colorText.setText("(" + outerColor.getColorName() + "/" + innerColor.getColorName() + ")");

			}
			return;
		case 0x3db:
		case 0x100:
			if (resultCode == RESULT_OK) {
				final String brand = data.getStringExtra("choose_brand");
				final String factory = data.getStringExtra("choose_factory");
				final String series = data.getStringExtra("choose_series");
				final boolean isInputSeries = data.getBooleanExtra("is_input_series_name", false);
				final String seriesName = data.getStringExtra("choose_series_name");
				// && binds before ||, so this rejects a missing brand, a missing picked series for
				// a listed series, or a missing typed name for a typed series.
				if (brand == null || !isInputSeries && series == null || isInputSeries && seriesName == null) {
					ToastUtil.showToast(R.string.str_choice_carmodels_hint);
					return;
				} else {
					// The brand is looked up through CarDao, and the callback gets every returned
					// value plus the whole Intent to finish the selection.
					CarDao.ForBrand(brand, null, new CarBrandLoadCallBack(this, isInputSeries, seriesName, factory,
							series, data));
				}
			}
			return;
		case 1330:
		case 2437:
			// Paths already in imagePaths are dropped, the rest are appended, and a toast is shown
			// when any were dropped. With imagePaths [a, b] and a pick of [b, c], only c is added
			// and the toast appears.
			List<String> select = PhotoHelper.getPickedPaths(requestCode, resultCode, data);
			if (!select.isEmpty()) {
				boolean isEmpty = true;
				List<String> aleadyPick = new ArrayList<String>();
				for (String url : select) {
					if (imagePaths.contains(url)) {
						aleadyPick.add(url);
						isEmpty = false;
					}
				}
				if (isEmpty) {
					imagePaths.addAll(select);
					imageAdapter.notifyDataSetChanged();
				} else {
					select.removeAll(aleadyPick);
					if (!select.isEmpty()) {
						imagePaths.addAll(select);
						imageAdapter.notifyDataSetChanged();
					}
					ToastUtil.showToast(R.string.str_photo_has_picked);
				}
			}
			return;
		case 0x101:
			if (resultCode == RESULT_OK) {
				// Edit mode uses the car's stored price, while a new listing uses the quote
				// computed so far.
				String result = data.getStringExtra("INPUTINFO");
				hangQingView.setHangQing(
						EntrustSellcarActivity.this,
						(isEdit ? salesCar.getOfficialPrice() : officialQuote),
						result);
			}
			return;
		}
	}

}
