/*
 * Builds, validates and sends a quote for one car, either new or, with isEdit, an update of the
 * user's existing quote. Input-car quotes take a price, preferential and configuration, other
 * quotes use hangQiView plus an optional accessory section, and initListeners shows one form from
 * carInfo. Photos live in filePaths and urlPaths, merged for display by refreshImageList.
 * submitQuote validates the visible form and calls one of four CarWebApi methods.
 */
package com.rallalor.save.worry.ui.quoted;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.PhotoHelper;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.ui.ActivityInput;
import com.rallalor.save.worry.ui.adapter.PhotoGridAdapter;
import com.rallalor.save.worry.ui.views.HangQiView;
import com.rallalor.save.worry.ui.views.ScrollController;
import com.rallalor.save.worry.ui.views.UISwitchButton;
import com.rallalor.save.worry.widget.LoadingController;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

/** 报价提交页面 */
public class QuotedPriceSubmitActivity extends ActivityHelper implements View.OnClickListener {
	@InjectView(R.id.hangQiView)
	private HangQiView hangQiView;

	// input car
	@InjectView(R.id.inputCarPanel)
	private View inputCarPanel;
	@InjectView(R.id.inputMoneyView)
	private EditText inputMoneyView;
	@InjectView(R.id.preferentialInput)
	private EditText preferentialInput;
	@InjectView(R.id.configurationInput)
	private EditText configurationInput;

	@InjectView(R.id.takeTimeInput)
	private EditText takeTimeInput;
	@InjectView(R.id.validTimeView)
	private TextView validTimeView;

	// quote price
	@InjectView(R.id.priceSection)
	private View priceSection;
	@InjectView(R.id.accessorySwitch)
	private UISwitchButton accessorySwitch;
	@InjectView(R.id.accessoriesLayout)
	View accessoryPanel;
	@InjectView(R.id.accessoriesInput)
	private EditText accessoriesInput;
	@InjectView(R.id.accessoriesMoneyInput)
	private EditText accessoriesMoneyInput;

	@InjectView(R.id.carriageFeeView)
	private TextView carriageFeeView;

	@InjectView(R.id.remarkInput)
	private EditText remarkInput;
	@InjectView(R.id.imageGrid)
	private GridView imageGrid;

	ArrayList<String> filePaths; // 待提交的图片列表
	ArrayList<String> urlPaths;  // 已提交成功的图片列表
	/**
	 * The adapter's own list; refreshImageList rebuilds it in place and it is never reassigned, so
	 * the adapter keeps seeing its contents.
	 */
	private ArrayList<String> mergedPaths;
	private PhotoGridAdapter imageAdapter;

	@InjectExtra("car")
	private SearchCarBo carInfo;

	private LoadingController loadingDialog;

	/**
	 * An absent extra means a new quote; true loads the existing quote and makes submitQuote call
	 * the update methods.
	 */
	@InjectExtra(optional = true, value = "isEdit")
	boolean isEdit = false;
	/**
	 * Set only by fillFromQuote and sent only by the two update calls.
	 */
	private int quoteId;

	@Override
	protected void prepare() {
		super.prepare();
		setContentLayout(R.layout.activity_quoted_submit);
		// Keeps the keyboard hidden at start and resizes the window when it opens.
		activity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	/**
	 * Writes the price settings as JSON under "favorable", plus validTime and both path lists.
	 * These keys must match the ones read in onRestoreState.
	 */
	@Override
	public void onSaveState(Bundle outState) {
		super.onSaveState(outState);
		// buildPriceInfo can return null; then "favorable" is left out and onRestoreState skips
		// restoring the price.
		ScrollController hangQi = hangQiView.buildPriceInfo();
		if (hangQi != null)
			outState.putSerializable("favorable",
					new Gson().toJson(hangQi));
		outState.putSerializable("validTime", validTime);
		outState.putStringArrayList("filePaths", filePaths);
		outState.putStringArrayList("urlPaths", urlPaths);
	}

	@Override
	public void onRestoreState(Bundle outState) {
		super.onRestoreState(outState);
		hangQiView.setOfficialPrice(activity, carInfo
				.getOfficialPrice());
		String hangQiString = outState.getString("favorable");
		if (!StringUtils2.isEmpty(hangQiString))
			hangQiView.setHangQing(ResponseData
					.fromJson(ScrollController.class, hangQiString));

		// If the key is missing, getInt yields 0 rather than the default 24.
		validTime = outState.getInt("validTime");
		validTimeView.setText("" + validTime);

		// Restored paths are appended to lists that must already exist from initListeners; a
		// missing key leaves a list unchanged.
		ArrayList<String> pickedPhotos = outState.getStringArrayList("filePaths");
		if (pickedPhotos != null)
			filePaths.addAll(pickedPhotos);

		ArrayList<String> submittedPhotos = outState.getStringArrayList("urlPaths");
		if (submittedPhotos != null)
			urlPaths.addAll(submittedPhotos);

		refreshImageList();
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		// Without a car there is nothing to quote, so the screen closes before any field is set
		// up.
		if (carInfo == null) {
			finish();
			return;
		}

		loadingDialog = new LoadingController(activity);
		header.setRightButton(R.string.menu_text_submit, 0,
				new SubmitClickListener(this));
		header.setTitle(R.string.title_quoted_submit);

		hangQiView.setOfficialPrice(activity, carInfo
				.getOfficialPrice());
		// Input-car quotes hide hangQiView and the price section; others hide the input panel and
		// start with the accessory switch off.
		if (carInfo.isInputCar()) {
			hangQiView.setVisibility(View.GONE);
			priceSection.setVisibility(View.GONE);
		} else {
			inputCarPanel.setVisibility(View.GONE);
			accessorySwitch.setChecked(false);
		}

		// The lists are created here, so onRestoreState, submitQuote and refreshImageList depend
		// on initListeners having run.
		filePaths = new ArrayList<>();
		urlPaths = new ArrayList<>();
		mergedPaths = new ArrayList<>();

		imageAdapter = new SubmitItemsAdapter(this, activity, mergedPaths);
		imageGrid.setAdapter(imageAdapter);
		imageAdapter.setGridView(imageGrid);

		// Edit mode shows stateView and requests the user's quote for this car number through
		// MyQuoteCallback.
		if (isEdit) {
			stateView.setVisibility(View.VISIBLE);
			loadCarQuote();
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		validTimeView.setOnClickListener(this);
		accessorySwitch.setOnCheckedChangeListener(new SubmitCheckedListener(this));
	}

	private void loadCarQuote() {
		CarWebApi.getUserQuoteDetail(carInfo.getCarNumber(), new MyQuoteCallback(
				this, loadingDialog));
	}

	/**
	 * Copies a loaded MyQuote into carInfo and the form; the quote can switch input-car mode, so
	 * both branches set all three panel visibilities explicitly.
	 */
	void fillFromQuote(MyQuote quote) {
		quoteId = quote.quoteID;

		carInfo.setOfficialPrice(quote.officialPrice);
		carInfo.setInputCar(quote.isInputCar);

		// 先填写用户相关的价格部分
		if (carInfo.isInputCar()) {
			hangQiView.setVisibility(View.GONE);
			priceSection.setVisibility(View.GONE);
			inputCarPanel.setVisibility(View.VISIBLE);

			// The stored whole number is divided by 10000 for display, so 235000 becomes 23.5
			// before formatting, the reverse of submitQuote's conversion.
			inputMoneyView.setText(StringUtils2.formatNumber(quote.inputMoney * 1.0 / 10000));
			preferentialInput.setText(quote.inputPreferential);
			configurationInput.setText(quote.inputConfiguration);
		} else {
			hangQiView.setVisibility(View.VISIBLE);
			priceSection.setVisibility(View.VISIBLE);
			inputCarPanel.setVisibility(View.GONE);

			accessorySwitch.setChecked(false);

			// favorableType 0 passes favorableMoney to setHangQingInt, and any other value passes
			// favorableDot to setHangQingFloat, both with officialPrice.
			if (quote.favorableType == 0)
				hangQiView.setHangQingInt(activity, quote.officialPrice, quote.favorableMoney);
			else
				hangQiView.setHangQingFloat(activity, quote.officialPrice, quote.favorableDot);
		}

		takeTimeInput.setText("" + quote.takeTime);

		// 有效时间
		validTime = quote.activeTime;
		validTimeView.setText("" + quote.activeTime);

		// Accessory values apply only to non-input-car quotes; the switch and panel follow
		// haveAccessories, and the text fields are filled only when it is true.
		if (!carInfo.isInputCar()) {
			accessorySwitch.setChecked(quote.haveAccessories);
			ViewHelper.setVisible(accessoryPanel, quote.haveAccessories);
			if (quote.haveAccessories) {
				accessoriesInput.setText(quote.accessoriesDescrption);
				accessoriesMoneyInput.setText("" + quote.accessoriesMoney);
			}
		}

		// 运费
		carriageFeeView.setText("" + quote.carriageFee);

		// 备注信息
		remarkInput.setText(quote.remark);

		// 图片
		if (quote.images != null) {
			// Loaded images replace urlPaths as already uploaded photos, while filePaths keeps any
			// local picks; a null list leaves urlPaths untouched.
			urlPaths.clear();
			urlPaths.addAll(quote.images);
			refreshImageList();
		}
	}

	/**
	 * Validity value, 24 by default, changed by the input screen, restored state or a loaded
	 * quote.
	 */
	private int validTime = 24;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.validTimeView:
			// Opens ActivityInput with the current value, limited to 1 to 200 and 3 characters;
			// the answer comes back in onActivityResult under request code 341.
			Intent intent = new Intent(activity, ActivityInput.class);
			intent.putExtra("INPUT_TITLE", "输入有效期");
			intent.putExtra("INPUT_MUST_INPUT", true);
			intent.putExtra("INPUT_TYPE", 1);
			intent.putExtra("INPUT_HINT", "请输入有效期(小时)");
			intent.putExtra("INPUT_LENGTH", 3);
			intent.putExtra("INPUT_MIN_VALUE", 1);
			intent.putExtra("INPUT_MAX_VALUE", 200);
			intent.putExtra("INPUT_TEXT", "" + validTime);
			activity.startActivityForResult(intent, 341);
			break;
		}
	}

	/**
	 * Checks run in order and stop at the first failure: price fields of the visible form, then
	 * take time, then accessory text and money when the switch is on.
	 */
	final void submitQuote() {
		if (carInfo.isInputCar()) {
			if (!ViewUtils2.isValidPrice(activity,
					inputMoneyView))
				return;

			if (ViewUtils2.isEmpty(preferentialInput)) {
				ToastUtil.showToast(activity, R.string.validate_prefertial);
				return;
			}

			if (ViewUtils2.isEmpty(configurationInput)) {
				ToastUtil.showToast(activity,
						R.string.validate_configuration);
				return;
			}
		} else if (!hangQiView.isValueValid()) {
			return;
		}

		if (ViewUtils2.isEmpty(takeTimeInput)) {
			ToastUtil.showToast(activity, R.string.validate_can_take_time);
			return;
		}

		if (!carInfo.isInputCar() && accessorySwitch.isChecked()) {
			if (ViewUtils2.isEmpty(accessoriesInput) || ViewUtils2.isEmpty(accessoriesMoneyInput)) {
				ToastUtil.showToast(activity, R.string.validate_accessories);
				return;
			}
		}

		int takeTime = Integer.valueOf(takeTimeInput.getText().toString());

		// 输入车辆报价
		int inputMoney = 0;
		// Entered in units of 10000 and sent as a whole number; for example, 23.5 becomes 235000.
		// Any remaining fraction is rounded to the nearest unit, and unparsable text counts as 0.
		if (!ViewUtils2.isEmpty(inputMoneyView))
			inputMoney = (int) Math.round(10000 * StringUtils2.parseDouble(
					ViewUtils2.getTextOrEmpty(inputMoneyView), 0.0));

		// 运费
		int carriageFee = 0;
		// An empty freight field is sent as 0.
		if (!ViewUtils2.isEmpty(carriageFeeView))
			carriageFee = Integer.valueOf(carriageFeeView.getText().toString());

		// One callback serves all four submit paths and also receives the header's right button.
		SubmitQuoteCallback requestCallback = new SubmitQuoteCallback(
				this, header.getRightButton(), loadingDialog);

		try {
			// Update calls add quoteId and urlPaths for photos already on the server; new
			// submissions send only filePaths.
			if (carInfo.isInputCar()) { // 直接输入车辆报价
				if (isEdit) {
					CarWebApi.updateQuoteMeiGui(quoteId, carInfo.getCarNumber(), takeTime,
							validTime, remarkInput.getText().toString().trim(),
							filePaths, urlPaths, inputMoney, preferentialInput
									.getText().toString().trim(),
							configurationInput.getText().toString().trim(),
							carriageFee, requestCallback);
				} else {
					CarWebApi.submitQuoteMeiGui(carInfo.getCarNumber(), takeTime,
							validTime,
							remarkInput.getText().toString().trim(), filePaths,
							inputMoney,
							preferentialInput.getText().toString().trim(),
							configurationInput.getText().toString().trim(),
							carriageFee, requestCallback);
				}
			} else {
				// Scroll factor and offset are sent negated when hangQi.isEnabled() is true and
				// unchanged otherwise, so an offset of 3 goes out as -3 when enabled.
				ScrollController hangQi = hangQiView.buildPriceInfo();
				if (isEdit) {
					CarWebApi
							.updateQuoteZhongGui(quoteId,
									carInfo.getCarNumber(),			// carNumber
									takeTime, 						// takeTime
									validTime, 						// activeTime
									remarkInput.getText().toString().trim(), // remark
									filePaths, 						// fileList
									urlPaths, 						// urlPaths
									hangQi.getProgress(),
									(hangQi.isEnabled() ? -1 : 1) * hangQi.getScrollFactor(),
									(hangQi.isEnabled() ? -1 : 1) * hangQi.getOffset(),
									accessorySwitch.isChecked(),    // haveAccessories
									accessoriesInput.getText().toString().trim(), 		// accessories
									accessoriesMoneyInput.getText().toString().trim(),  // accessoriesMoney
									carriageFee, 					// carriageFee
									requestCallback);
				} else {
					CarWebApi
							.submitQuoteZhongGui(carInfo.getCarNumber(),		// carNumber
									takeTime, 						// takeTime
									validTime, 						// activeTime
									remarkInput.getText().toString().trim(),// remark
									filePaths, 						// fileList
									hangQi.getProgress(),
									(hangQi.isEnabled() ? -1 : 1) * hangQi.getScrollFactor(),
									(hangQi.isEnabled() ? -1 : 1) * hangQi.getOffset(),
									accessorySwitch.isChecked(),    // haveAccessories
									accessoriesInput.getText().toString().trim(), 		// accessories
									accessoriesMoneyInput.getText().toString().trim(),  // accessoriesMoney
									carriageFee, 					// carriageFee
									requestCallback);
				}
			}
		} catch (FileNotFoundException e) {
			// A FileNotFoundException from reading a picked photo is logged and reported with a
			// toast.
			Logger.logException(e);
			ToastUtil.showToast(activity, getString(R.string.error_read_photo));
		}
	}

	@Override
	public void onActivityResult(int requestCode,
			int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request codes 1330 and 2437 are photo picks decoded by PhotoHelper.getPickedPaths.
		if (requestCode == 1330
				|| requestCode == 2437) {
			List<String> paths = PhotoHelper.getPickedPaths(requestCode,
					resultCode, data);
			if (!paths.isEmpty()) {
				// Picks already in filePaths are dropped and a toast is shown: with filePaths [a]
				// and picks [a, b], only b is appended; urlPaths are not checked.
				List<String> duplicate = new ArrayList<>();
				for (String path : paths) {
					if (filePaths.contains(path)) {
						duplicate.add(path);
					}
				}

				if (duplicate.isEmpty()) {
					filePaths.addAll(paths);
					refreshImageList();
				} else {
					paths.removeAll(duplicate);
					if (!paths.isEmpty()) {
						filePaths.addAll(paths);
						refreshImageList();
					}

					ToastUtil.showToast(R.string.hint_duplicate_photo);
				}
			}
		} else if (requestCode == 341) { // 输入有效时间
			// A cancelled input leaves validTime unchanged; unparsable text becomes 24.
			if (resultCode == Activity.RESULT_OK) {
				validTime = StringUtils2.parseInt(
						data.getStringExtra("INPUTINFO"), 24);
				validTimeView.setText("" + validTime);
			}
		} else if (requestCode == 257) { // 车源优惠

			// A returned value is applied to hangQiView together with the car's official price.
			if (resultCode == Activity.RESULT_OK) {
				String inputResult = data
						.getStringExtra("INPUTINFO");
				hangQiView.setHangQing(activity, carInfo
						.getOfficialPrice(), inputResult);
			}
		}
	}

	/**
	 * Rebuilds the display list with uploaded URLs first, then local files, and notifies the
	 * adapter; call it after any change to either list.
	 */
	final void refreshImageList() {
		mergedPaths.clear();
		mergedPaths.addAll(urlPaths);
		mergedPaths.addAll(filePaths);
		imageAdapter.notifyDataSetChanged();
	}
}
