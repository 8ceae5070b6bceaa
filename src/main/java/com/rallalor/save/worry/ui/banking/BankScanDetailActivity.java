/*
 * Detail screen for a bank scan progress record. The record is not sent in the intent: the caller
 * leaves it in the AppContext stack under a key, and only that key arrives as the STUTS_KEY extra.
 * prepare sets the layout and initViews titles the header. initListeners fetches the record and
 * fills every view through fillTexts. fillTexts writes the plain fields and replaces zero-yuan
 * fees and empty remarks with placeholder text. It then calls fillGrids and fillAcceProducts,
 * which either attach an adapter or hide a section together with its title when its data is null
 * or empty.
 */
package com.rallalor.save.worry.ui.banking;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.ui.views.WrapGridView;
import com.rallalor.save.worry.ui.views.WrapListView;

import java.util.Arrays;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * Read-only detail screen for one bank scan progress entry. Every view is filled once, from that
 * entry, during initListeners.
 */
public class BankScanDetailActivity extends ActivityHelper {
	@InjectView(R.id.tv_brand)
	private TextView carBrandSeriesText;
	@InjectView(R.id.tv_category)
	private TextView carCategoryText;
	@InjectView(R.id.tv_oderNumber)
	private TextView orderNumberText;
	@InjectView(R.id.tv_repaymentMethod)
	private TextView repaymentMethodText;
	@InjectView(R.id.tv_nakedCarPrice)
	private TextView nakedCarPriceText;// 裸车价格
	@InjectView(R.id.tv_loanPrice)
	private TextView loanAmountText;// 贷款金额
	@InjectView(R.id.tv_repaymentName)
	private TextView repaymentNameText;// 还款人姓名
	@InjectView(R.id.tv_age)
	private TextView customerAgeText;
	@InjectView(R.id.tv_car_type)
	private TextView carTypeText;
	@InjectView(R.id.tv_productBank)
	private TextView productBankText;
	@InjectView(R.id.tv_cyclePayment)
	private TextView cyclePaymentText;
	@InjectView(R.id.tv_area)
	private TextView areaText;
	@InjectView(R.id.tv_submitDate)
	private TextView submitDateText;
	@InjectView(R.id.tv_accessory_title)
	private TextView acceProductsLabel;
	@InjectView(R.id.wrapListView)
	private WrapListView acceProductsList;
	@InjectView(R.id.gv_material)
	private WrapGridView needDatasGrid;
	@InjectView(R.id.tv_material_title)
	private TextView needDatasLabel;
	@InjectView(R.id.gv_insurance)
	private WrapGridView insuranceMsgsGrid;
	@InjectView(R.id.tv_insurance_title)
	private TextView insuranceMsgsLabel;
	
	// 费用信息
	@InjectView(R.id.tv_totalFee)
	private TextView totalFeeText;
	@InjectView(R.id.tv_bond)
	private TextView bondText;
	@InjectView(R.id.tv_guaranteeFee)
	private TextView guaranteeFeeText;
	@InjectView(R.id.tv_investigationFee)
	private TextView investigationFeeText;
	@InjectView(R.id.tv_otherFee)
	private TextView otherFeeText;
	@InjectView(R.id.tv_accessoryFee)
	private TextView acceProductsFeeText;
	@InjectView(R.id.tv_feeRemarks)
	private TextView feeRemarksText;
	@InjectView(R.id.tv_otherRemarks)
	private TextView otherRemarksText;
	
	/**
	 * This is the record being shown, set in initListeners. BankAcceProductAdapter.getCount reads
	 * it and reports no rows while it is null.
	 */
	EntityBankScanProgress scanProgress;

	@Override
	protected void prepare() {
		super.prepare();
		setContentLayout(R.layout.activity_bank_progress_detail);
	}

	@Override
	protected void initViews() {
		super.initViews();
		header.setTitle("详情信息");
	}
	
	@Override
	protected void initListeners() {
		super.initListeners();
		// Transparent selectors mean a tapped cell in either grid draws no highlight.
		needDatasGrid.setSelector(new ColorDrawable(0x00000000));
		insuranceMsgsGrid.setSelector(new ColorDrawable(0x00000000));
		// fillTexts dereferences the record at once, so an entry must already be stored under this
		// key. This screen reads the stack entry but does not remove it.
		String stutsKey = getIntent().getStringExtra("STUTS_KEY");
		scanProgress = (EntityBankScanProgress)AppContext.getInstance().getStackValue(stutsKey);
		
		fillTexts();
	}

	private void fillTexts() {
		// Brand "A" with series "B" shows "A-B". By string concatenation, a null part prints as
		// "null".
		String carBrandAndSeries = scanProgress.getCarBrand() + "-" + scanProgress.getCarSeries();
		carBrandSeriesText.setText(carBrandAndSeries);
		carCategoryText.setText(scanProgress.getCarCategory());
		orderNumberText.setText(scanProgress.getOderNumer());
		repaymentMethodText.setText(scanProgress.getRepaymentMethod());
		nakedCarPriceText.setText(scanProgress.getNakedCarPrice());
		loanAmountText.setText(scanProgress.getLoanAmount());
		repaymentNameText.setText(scanProgress.getRepaymentName());
		customerAgeText.setText(scanProgress.getCustomerAge());
		carTypeText.setText(scanProgress.getCarType());
		productBankText.setText(scanProgress.getProductBank());
		cyclePaymentText.setText(scanProgress.getCyclePayment());
		areaText.setText(scanProgress.getArea());
		submitDateText.setText(scanProgress.getSubmitDate());
		
		totalFeeText.setText(scanProgress.getTotalFee());
		// A fee shows the no-charge text only when it equals exactly "0元". Other zero spellings,
		// such as "0", are shown as they are. Calling equals on the constant sends a null fee to
		// the else branch instead of throwing.
		if ("0元".equals(scanProgress.getBond())) {
			bondText.setText("无此项收费");
		} else {
			bondText.setText(scanProgress.getBond());
		}
		if ("0元".equals(scanProgress.getGuaranteeFee())) {
			guaranteeFeeText.setText("无此项收费");
		} else {
			guaranteeFeeText.setText(scanProgress.getGuaranteeFee());
		}
		if ("0元".equals(scanProgress.getInvestigationFee())) {
			investigationFeeText.setText("无此项收费");
		} else {
			investigationFeeText.setText(scanProgress.getInvestigationFee());
		}
		if ("0元".equals(scanProgress.getOtherFee())) {
			otherFeeText.setText("无此项收费");
		} else {
			otherFeeText.setText(scanProgress.getOtherFee());
		}
		if ("0元".equals(scanProgress.getAcceProuctsFee())) {
			acceProductsFeeText.setText("无此项收费");
		} else {
			acceProductsFeeText.setText(scanProgress.getAcceProuctsFee());
		}
		
		// Remarks that StringUtils2.isEmpty reports empty show the not-remarked placeholder.
		if (StringUtils2.isEmpty(scanProgress.getFeeRemarks())) {
			feeRemarksText.setText("未备注");
		} else {
			feeRemarksText.setText(scanProgress.getFeeRemarks());
		}
		
		if (StringUtils2.isEmpty(scanProgress.getOtherRemarks())) {
			otherRemarksText.setText("未备注");
		} else {
			otherRemarksText.setText(scanProgress.getOtherRemarks());
		}
		
		// The grids are filled before the product list. Each section decides on its own whether to
		// hide.
		fillGrids();
		fillAcceProducts();
	}
	
	/**
	 * When there are no add-on products, both the title and the list are hidden so no bare heading
	 * remains. Otherwise the adapter wraps this same list object.
	 */
	private void fillAcceProducts() {
		List<EntityBankScanProgress.AcceProucts> acceProducts = scanProgress.getAcceProucts();
		if (acceProducts == null || acceProducts.size() == 0) {
			acceProductsLabel.setVisibility(View.GONE);
			acceProductsList.setVisibility(View.GONE);
		} else {
			acceProductsList.setAdapter(new BankAcceProductAdapter(this, acceProducts));
		}
	}
	
	/**
	 * Both grids use BankNeedDataAdapter. Arrays.asList gives a fixed-size list backed by the
	 * array, not a copy. A null or zero-length array hides that grid and its title.
	 */
	private void fillGrids() {
		String[] needDatas = scanProgress.getNeedDatas();
		if (needDatas == null || needDatas.length <= 0) {
			needDatasGrid.setVisibility(View.GONE);
			needDatasLabel.setVisibility(View.GONE);
		} else {
			needDatasGrid.setAdapter(new BankNeedDataAdapter(this, Arrays.asList(needDatas)));
		}
		String[] insuranceMsgs = scanProgress.getInsuranceMsgs();
		if (insuranceMsgs == null || insuranceMsgs.length <= 0) {
			insuranceMsgsGrid.setVisibility(View.GONE);
			insuranceMsgsLabel.setVisibility(View.GONE);
		} else {
			insuranceMsgsGrid.setAdapter(new BankNeedDataAdapter(this, Arrays.asList(insuranceMsgs)));
		}
	}
}
