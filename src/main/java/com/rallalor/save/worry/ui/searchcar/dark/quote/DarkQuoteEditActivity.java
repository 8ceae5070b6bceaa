/*
 * Edits an existing bidding car search and sends only the fields the user changed. initListeners
 * fills the form from the EntityDarkSearch given to setDarkSearch and seeds modifiedParams with
 * the search ID. Each picker, action sheet and returned sub-screen then puts its new value into
 * modifiedParams under the parameter name the update call takes. commitQuote copies that map,
 * adjusts it for the pick-up switch and the HangQiView price offer, and calls
 * updateBlindSearchcarPartly only when something besides the ID remains. setDarkSearch must be
 * called before initListeners runs, or the screen closes at once.
 */
package com.rallalor.save.worry.ui.searchcar.dark.quote;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.area.City;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.ui.ActivityInput;
import com.rallalor.save.worry.ui.WebViewActivity;
import com.rallalor.save.worry.ui.searchcar.dark.BlindSearchcarQuoteApi;
import com.rallalor.save.worry.ui.searchcar.dark.DistanceChooseActivity;
import com.rallalor.save.worry.ui.searchcar.dark.EntityDarkSearch;
import com.rallalor.save.worry.ui.views.AreaPickerDialog;
import com.rallalor.save.worry.ui.views.HangQiView;
import com.rallalor.save.worry.ui.views.ScrollController;
import com.rallalor.save.worry.ui.views.UISwitchButton;
import com.rallalor.save.worry.ui.wuliu.CityPickerHelper;
import com.rallalor.save.worry.widget.LoadingController;
import com.sckiven.basenative.Info;
import com.solsarix.base.view.ActionSheet;

import java.util.TreeMap;

import roboguice.inject.InjectView;

/**
 * Description :修改竞价寻车，只提交有改动的字段
 */
public class DarkQuoteEditActivity extends ActivityHelper implements View.OnClickListener

{
	/**
	 * Created on the first tap of the receive address and reused afterwards, so its listener is
	 * attached only once.
	 */
	private CityPickerHelper receiveCityPicker;

	/**
	 * Built lazily by getPricePickerDialog and used by the sell-address row to pick a big area, a
	 * province and a city.
	 */
	private AreaPickerDialog pricePickerDialog;

	private LoadingController loadingDialog;
	/**
	 * Guide price in yuan taken from the search. Once the user enters an expected price it holds
	 * that value instead, and it is the base passed to the HangQiView.
	 */
	private int officialPrice;
	private int quotePrice, minQuotePrice;
	City sellCity, receiveCity;
	City.BigArea sellBigArea;
	City.Province sellProvince, receiveProvince;

	//	要修改的寻车实体
	EntityDarkSearch darkSearch;

	/**
	 * Changed fields keyed by update parameter name. Once filled it always holds blindSearchcarID,
	 * so a size of 1 means nothing was changed.
	 */
	TreeMap<String, Object> modifiedParams;

	@InjectView(R.id.ll_input_car) private LinearLayout inputCarLayout;
	@InjectView(R.id.et_expect_price) private TextView expectPriceText;
	@InjectView(R.id.ll_car_info) private LinearLayout carInfoLayout;
	@InjectView(R.id.et_car_category) private EditText carCategoryEdit;
	@InjectView(R.id.tv_car_model) private TextView carModelText;
	@InjectView(R.id.tv_color) private TextView colorText;
	@InjectView(R.id.ll_hangqing_view) private HangQiView hangQiView;
	@InjectView(R.id.tv_sell_address) TextView sellAddressText;
	@InjectView(R.id.view_divider) View dividerView;
	@InjectView(R.id.tv_receive_address) TextView receiveAddressText;
	@InjectView(R.id.tv_produce_date) TextView produceDateText;
	@InjectView(R.id.tv_delivery_date) TextView deliveryDateText;
	@InjectView(R.id.tv_self_pick_up) private TextView selfPickUpText;
	@InjectView(R.id.buyer_take_car_switch) private UISwitchButton buyerTakeCarSwitch;
	@InjectView(R.id.tv_valid_time) TextView validTimeText;
	@InjectView(R.id.tv_certification_requirements) TextView certificationText;
	@InjectView(R.id.tv_invoice_requirements) TextView invoiceRequirementText;
	@InjectView(R.id.tv_invoice_type) TextView invoiceTypeText;
	@InjectView(R.id.tv_invoice_time) TextView invoiceTimeText;
	@InjectView(R.id.tv_material_send_time) TextView materialSendTimeText;
	@InjectView(R.id.et_other_requirements) private EditText otherRequirementsEdit;
	@InjectView(R.id.ll_agreement_row) private LinearLayout agreementRow;
	@InjectView(R.id.cb_agreement) private CheckBox agreementCheckBox;
	@InjectView(R.id.tv_agreement) private TextView agreementText;
	@InjectView(R.id.tv_quote_hint) private TextView quoteHintText;
	@InjectView(R.id.tv_quote) private TextView quotePriceText;
	@InjectView(R.id.tv_submit) private TextView submitButton;

	/**
	 * Last chosen codes for the action-sheet fields. The invoice and material listeners overwrite
	 * invoiceType, invoiceTime and materialSendTime, and a typed delivery-day count overwrites
	 * deliveryDays.
	 */
	int defaultProduceDateType = 5;
	int deliveryDays = 7;
	int validHours = 72;
	int defaultCertificationType = 1;
	int defaultInvoiceRequirement = 1;
	int invoiceType = 1;
	int invoiceTime = 1;
	int materialSendTime = 2;

	@Override protected void prepare()
	{
		super.prepare();
		setContentLayout(R.layout.activity_h_dark_quote_edit);
	}


	/**
	 * Routes every tappable row and the submit button to onClick, which dispatches on the view ID.
	 * The header's right button and the pick-up switch get listeners of their own.
	 */
	@Override protected void initViews()
	{
		super.initViews();
		header.setRightButton("说明", 0, new StrategyClickListener(this));
		expectPriceText.setOnClickListener(this);
		carModelText.setOnClickListener(this);
		colorText.setOnClickListener(this);
		sellAddressText.setOnClickListener(this);
		receiveAddressText.setOnClickListener(this);
		deliveryDateText.setOnClickListener(this);
		selfPickUpText.setOnClickListener(this);
		validTimeText.setOnClickListener(this);
		produceDateText.setOnClickListener(this);
		certificationText.setOnClickListener(this);
		invoiceRequirementText.setOnClickListener(this);
		invoiceTypeText.setOnClickListener(this);
		invoiceTimeText.setOnClickListener(this);
		materialSendTimeText.setOnClickListener(this);
		agreementRow.setOnClickListener(this);
		quoteHintText.setOnClickListener(this);
		agreementText.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		buyerTakeCarSwitch.setOnCheckedChangeListener(new PickUpCheckedListener(this));
	}

	@Override protected void initListeners()
	{
		super.initListeners();
		loadingDialog = new LoadingController(activity);
		header.setTitle("修改竞价寻车");

		// Without a search to edit there is nothing to show, so the screen closes.
		if (darkSearch == null)
		{
			finish();
		}
		else
		{
			// A self-entered car shows its typed model and expected price. Otherwise the
			// HangQiView shows the offer relative to the guide price.
			if (darkSearch.isInputCar())
			{
				inputCarLayout.setVisibility(View.VISIBLE);
				hangQiView.setVisibility(View.GONE);
				carInfoLayout.setVisibility(View.VISIBLE);

				carModelText.setText(darkSearch.getCarBrand() + " " + darkSearch.getCarSeries());
				carCategoryEdit.setText(darkSearch.getCarCategory());
				carCategoryEdit.setEnabled(false);
				// Prices are held in yuan and shown in units of 10,000 yuan, so 235000 is shown as
				// 23.5 after formatting by formatNumber.
				expectPriceText.setText(StringUtils2.formatNumber(darkSearch.getOfficialPrice() / 10000.0));
			}
			else
			{
				hangQiView.setVisibility(View.VISIBLE);
				inputCarLayout.setVisibility(View.GONE);
				carInfoLayout.setVisibility(View.GONE);

				carModelText.setText(darkSearch.getCarBrand() + " " + darkSearch.getCarSeries() + "\n" + darkSearch.getCarCategory() + "\n指导价:"
						+ StringUtils2.formatNumber(darkSearch.getOfficialPrice() / 10000.0) + "万");

				EntityDarkSearch.BidInfo myBidInfo = darkSearch.getCurrentUserLatestDarkPool();
				officialPrice = darkSearch.getOfficialPrice();
				hangQiView.setOfficialPrice(activity, officialPrice);
				hangQiView.setType(1);

				// Restores the user's latest bid into the HangQiView. Type 0 with a non-zero
				// amount is a money offer; otherwise a non-zero dot value is used. A zero value
				// leaves the view as it was set up.
				if (myBidInfo != null)
				{
					if (myBidInfo.getFavorableType() == 0 && myBidInfo.getFavorableMoney() != 0)
					{
						hangQiView.setHangQingInt(activity, officialPrice, myBidInfo.getFavorableMoney());
					}
					else if (0 != myBidInfo.getFavorableDot())
					{
						hangQiView.setHangQingFloat(activity, officialPrice, myBidInfo.getFavorableDot());
					}
				}
			}

			colorText.setText("(" + darkSearch.getOutColor() + "/" + darkSearch.getInnerColor() + ")");
			sellAddressText.setText(darkSearch.getSellAddress());

			// buyerTakeCar equal to 1 turns the switch on. Only in that case are the divider and
			// the stored receive address shown.
			final int buyerTakeCar = darkSearch.getBuyerTakeCar();
			buyerTakeCarSwitch.setChecked(buyerTakeCar == 1);
			final int selfPickUpDistance = darkSearch.getSelfPickUpDistance();

			if (selfPickUpDistance > 0)
			{
				selfPickUpText.setText(String.format("%d公里以内", selfPickUpDistance));
			}

			ViewHelper.setVisible(dividerView, buyerTakeCar == 1);
			if (buyerTakeCar == 1)
			{
				receiveAddressText.setText(darkSearch.getReceiveCarAddress());
			}

			// Maps the stored produce-date type to a 1-based position in R.array.produce_date.
			// Type 1 stays 1, type 5 becomes 2, and any other type t becomes t + 1, so type 2
			// shows array item 2 (0-based).
			int produObjectIndex = darkSearch.getProduceDateType();
			if (1 == produObjectIndex)
			{
			}
			else if (5 == produObjectIndex)
			{
				produObjectIndex = 2;
			}
			else
			{
				produObjectIndex = darkSearch.getProduceDateType() + 1;
			}
			produceDateText.setText(getStringArrayItem(R.array.produce_date, produObjectIndex - 1));
			deliveryDateText.setText(darkSearch.getDeliveryCarDate());

			final int validTime = darkSearch.getValidTime();
			// Values under 24 are shown as hours, otherwise as whole days by integer division: 12
			// shows 12小时, 72 shows 3天, and 36 shows 1天.
			validTimeText.setText(validTime < 24 ? validTime + "小时" : validTime / 24 + "天");

			agreementRow.setVisibility(View.GONE);
			// The stored codes are 1-based, hence the -1 when indexing each string array.
			certificationText.setText(getStringArrayItem(R.array.certification_requirements, darkSearch.getCertificationRequirements() - 1));
			invoiceRequirementText.setText(getStringArrayItem(R.array.invoice_requirements, darkSearch.getInvoiceRequirements() - 1));
			invoiceTypeText.setText(getStringArrayItem(R.array.invoice_type, darkSearch.getInvoiceType() - 1));
			materialSendTimeText.setText(getStringArrayItem(R.array.relate_time, darkSearch.getRelatedMaterialSendTime() - 1));
			// An empty stored value is shown as 无. commitQuote treats that placeholder as empty,
			// so it is not sent as a change.
			otherRequirementsEdit.setText(StringUtils2.isEmpty(darkSearch.getOtherRequirements()) ? "无" : darkSearch.getOtherRequirements());

			submitButton.setText("确认修改");
			// Created last, after the switch has been set, so modifiedParams is still null while
			// the stored values are being shown. The search ID is the one entry every request
			// carries.
			modifiedParams = new TreeMap<String, Object>();
			modifiedParams.put("blindSearchcarID", darkSearch.getBlindSearchcarID());
		}
	}

	public void setDarkSearch(EntityDarkSearch darkSearch)
	{
		this.darkSearch = darkSearch;
	}

	/**
	 * Most rows open an action sheet or a sub-screen whose listener or result later records the
	 * change. Model and colour cannot be changed, so those rows only show a toast.
	 */
	@Override public void onClick(View v)
	{
		super.onClick(v);
		switch (v.getId())
		{

		case R.id.tv_sell_address:
			// Makes sure the dialog exists; a new sell-area listener is attached each time it
			// opens.
			getPricePickerDialog();
			pricePickerDialog.setListener(new SellAreaPickedListener(this));
			pricePickerDialog.show();
			break;
		case R.id.et_expect_price:
			Intent start = new Intent(activity, ActivityInput.class);
			start.putExtra("INPUT_TITLE", "期望买价");
			start.putExtra("INPUT_LENGTH", 9);
			start.putExtra("INPUT_TYPE", 2);
			start.putExtra("INPUT_MIN_VALUE", 1);
			start.putExtra("INPUT_MAX_VALUE", 999);
			start.putExtra("INPUT_HINT", "请输入您在接车点的期望行情（不需要考虑运费）（单位：万元）");
			// Request code 258 returns the expected price, in units of 10,000 yuan, to
			// onActivityResult.
			activity.startActivityForResult(start, 258);
			break;
		case R.id.tv_car_model:
			ToastUtil.showShort(activity, "目前不支持修改车型");
			break;
		case R.id.tv_color:
			ToastUtil.showShort(activity, "目前不支持修改车型颜色");
			break;
		case R.id.tv_produce_date:
			ActionSheet.defaultActionSheet(activity, R.string.actionsheet_cancel, getResources().getStringArray(R.array.produce_date),
					new ProduceDateSheetListener(this)).show();
			break;
		case R.id.tv_delivery_date:
			ActionSheet.defaultActionSheet(activity, "注：提车时间从订单创建时开始计算", getResources().getStringArray(R.array.dark_search_delivery_date),
					new DeliveryDateSheetListener(this)).show();
			break;
		case R.id.tv_valid_time:
			String[] strings = { "12小时", "1天", "3天", "7天" };
			ActionSheet.defaultActionSheet(activity, R.string.actionsheet_cancel, strings, new ValidTimeSheetListener(this, strings)).show();
			break;
		case R.id.tv_receive_address:
			// The city picker is built once and keeps its listener; later taps only reopen it.
			if (receiveCityPicker == null)
			{
				receiveCityPicker = new CityPickerHelper(activity, loadingDialog);
				receiveCityPicker.setToListener(new ReceiveAddressPickedListener(this));
			}
			receiveCityPicker.showToPicker();
			break;
		case R.id.tv_agreement:
			Intent intent = new Intent(activity, WebViewActivity.class);
			intent.putExtra("title", "竞价寻车服务协议");
			intent.putExtra("url", Info.getInstance().getDeal(8));
			activity.startActivity(intent);
			break;
		case R.id.ll_agreement_row:
			if (agreementCheckBox.isChecked())
			{
				agreementCheckBox.setChecked(false);
			}
			else
			{
				agreementCheckBox.setChecked(true);
			}
			break;
		case R.id.tv_submit:
			commitQuote();
			break;

		case R.id.tv_certification_requirements:
			ActionSheet.defaultActionSheet(activity, R.string.actionsheet_cancel, getResources().getStringArray(R.array.certification_requirements),
					new CertificationSheetListener(this)).show();
			break;
		case R.id.tv_invoice_requirements:
			ActionSheet.defaultActionSheet(activity, R.string.actionsheet_cancel, getResources().getStringArray(R.array.invoice_requirements),
					new InvoiceSheetListener(this)).show();
			break;

		case R.id.tv_invoice_type:
			ActionSheet.defaultActionSheet(activity, R.string.actionsheet_cancel, getResources().getStringArray(R.array.invoice_type),
					new InvoiceTypeSelectedListener(this)).show();
			break;

		case R.id.tv_material_send_time:
			ActionSheet.defaultActionSheet(activity, R.string.actionsheet_cancel, getResources().getStringArray(R.array.relate_time),
					new MaterialSendTimeSelectedListener(this)).show();
			break;
		case R.id.tv_invoice_time:
			ActionSheet.defaultActionSheet(activity, R.string.actionsheet_cancel, getResources().getStringArray(R.array.invoice_time),
					new InvoiceTimeSelectedListener(this)).show();
			break;

		case R.id.tv_self_pick_up:
			DistanceChooseActivity findWap = new DistanceChooseActivity();
			// Request code 262 returns the chosen distance in the take_wap_distance extra.
			findWap.startActivityForResult(activity, 262);
			break;

		default:
			break;
		}
	}

	/**
	 * Builds and sends the partial update. Here modifiedParams itself only gains
	 * otherRequirements. The pick-up and price-offer adjustments go into a clone, so a blocked or
	 * repeated submit starts again from the recorded picks.
	 */
	private void commitQuote()
	{
		if (!ToastUtil.checkAvailable(activity))
		{
			return;
		}
		final String otherRequirements = ViewUtils2.getTrimmedText(otherRequirementsEdit);

		final boolean storedOtherEmpty = StringUtils2.isEmpty(darkSearch.getOtherRequirements());
		final boolean otherShownEmpty = StringUtils2.isEmpty(otherRequirements) || "无".equals(otherRequirements);
		// Sends the text only when it differs from the stored value, except that an empty stored
		// value and a shown empty or 无 count as equal. Stored empty with 无 shown sends nothing;
		// stored "A" with "B" shown sends "B".
		if (!(storedOtherEmpty && otherShownEmpty) && !StringUtils2.isEqual(darkSearch.getOtherRequirements(), otherRequirements))
		{
			modifiedParams.put("otherRequirements", otherRequirements);
		}
		final TreeMap<String, Object> params = (TreeMap<String, Object>) modifiedParams.clone();
		// With the switch on, a receive address is required. With it off, any picked receive
		// address is dropped from this request only and stays in modifiedParams in case the switch
		// is turned back on.
		if (buyerTakeCarSwitch.isChecked())
		{
			if (ViewUtils2.isEmpty(receiveAddressText))
			{
				ToastUtil.show(activity, R.string.receive_address_hint);
				return;
			}
		}
		else
		{
			params.remove("receiveCarAddress");
			params.remove("receiveCarAddressIdPath");
		}
		putFavorableChange(params);

		// hasChanges shows a toast and blocks the call when only the search ID is left.
		if (hasChanges(params))
		{
			BlindSearchcarQuoteApi.updateBlindSearchcarPartly(params, new QuoteCommitCallback(this, submitButton, loadingDialog));
		}
	}

	/**
	 * Adds the HangQiView offer only for a car the user did not type in and only when the view
	 * reports a valid value; the latest bid's input flag takes precedence over the search's.
	 * Progress 0 is a money offer, compared with favorableMoney; any other progress is a dot
	 * offer, compared with favorableDot.
	 */
	private void putFavorableChange(final TreeMap<String, Object> params)
	{
		final EntityDarkSearch.BidInfo bidInfo = darkSearch.getCurrentUserLatestDarkPool();
		// 判断是否车辆不是自己输入
		if (!(bidInfo != null ? bidInfo.isInputCar() : darkSearch.isInputCar()) && hangQiView.isValueValid())
		{
			ScrollController controller = hangQiView.buildPriceInfo();
			if (null != controller)
			{
				if (bidInfo != null && bidInfo.getFavorableType() == controller.getProgress())
				{
					if (controller.getProgress() == 0)
					{
						// favorableMoney
						if (controller.getSignedOffset() != bidInfo.getFavorableMoney())
						{
							putFavorableInfo(params, controller);
						}
					}
					else
					{// else it's for favorableDot
						if (controller.getSignedScrollFactor() != bidInfo.getFavorableDot())
						{
							putFavorableInfo(params, controller);
						}
					}
				}
				else
				{
					// A changed type, or a price with no previous bid, is always sent, even if the
					// numbers match.
					putFavorableInfo(params, controller);
				}
			}
		}
	}

	/**
	 * Writes the offer type and its one figure, and removes the other figure so the request never
	 * carries both.
	 */
	private void putFavorableInfo(TreeMap<String, Object> params, final ScrollController controller)
	{
		params.put("favorableType", controller.getProgress());
		if (controller.getProgress() == 0)
		{
			params.put("favorableMoney", controller.getSignedOffset());
			params.remove("favorableDot");
		}
		else
		{
			params.put("favorableDot", controller.getSignedScrollFactor());
			params.remove("favorableMoney");
		}
	}

	/**
	 * Relies on blindSearchcarID being the only entry present before any edit.
	 */
	private boolean hasChanges(TreeMap<String, Object> params)
	{
		// 只剩 blindSearchcarID 一项时，说明没有任何修改
		if (params.size() > 1)
		{
			return true;
		}
		else
		{
			ToastUtil.show(activity, "您未对竞价寻车信息做任何修改");
			return false;
		}
	}

	/**
	 * Each result is written both to the screen and to modifiedParams, except codes 257 and 261,
	 * which only update the screen.
	 */
	@Override public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK)
		{
			if (requestCode == 258)
			{
				final String returnKey = data.getStringExtra("INPUTINFO");
				expectPriceText.setText(returnKey);
				// The typed value is in units of 10,000 yuan and is scaled to yuan, then
				// truncated, so 12.5 becomes 125000. It also replaces officialPrice, which later
				// input under code 257 uses as its base.
				officialPrice = (int) (StringUtils2.parseFloat(returnKey) * 10000);
				modifiedParams.put("expectationPrice", officialPrice);
			}
			else if (requestCode == 259)
			{
				// Keeps the previous day count when the text does not parse, as parseInt's second
				// argument. Both the label and the numeric maximum are sent.
				deliveryDays = StringUtils2.parseInt(data.getStringExtra("INPUTINFO"), deliveryDays);
				final String deliveryDateText2 = deliveryDays + "天以内";
				deliveryDateText.setText(deliveryDateText2);
				modifiedParams.put("deliveryCarDate", deliveryDateText2);
				modifiedParams.put("maxDeliveryCarDate", deliveryDays);
			}
			else if (requestCode == 257)
			{
				final String returnKey = data.getStringExtra("INPUTINFO");
				hangQiView.setHangQing(activity, officialPrice, returnKey);
			}
			else if (requestCode == 261)
			{
				final int bidPrice = data.getIntExtra("INPUTINFO", 0);
				// A bid at or below minQuotePrice is ignored, and the previous quotePrice stays
				// shown.
				if (bidPrice > minQuotePrice)
					quotePrice = bidPrice;
				quotePriceText.setText("￥" + quotePrice + "元");
			}
			else if (requestCode == 262)
			{
				// 300 km is used when the extra is missing.
				final int selfTakeDistance = data.getIntExtra("take_wap_distance", 300);
				selfPickUpText.setText(String.format("%d公里以内", selfTakeDistance));
				modifiedParams.put("selfPickUpDistance", selfTakeDistance);
			}
		}
	}

	/**
	 * Creates the dialog on first use and loads the big areas once; later calls return the same
	 * instance.
	 */
	public AreaPickerDialog getPricePickerDialog()
	{
		if (pricePickerDialog == null)
		{
			pricePickerDialog = new AreaPickerDialog(activity);
			pricePickerDialog.loadBigAreas(0);
		}
		return pricePickerDialog;
	}

}
