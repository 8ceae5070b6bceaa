package com.rallalor.save.worry.ui.banking;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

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
	@InjectView(2131493051)
	private TextView carBrandSeriesText;
	@InjectView(2131493052)
	private TextView carCategoryText;
	@InjectView(2131493053)
	private TextView orderNumberText;
	@InjectView(2131493054)
	private TextView repaymentMethodText;
	@InjectView(2131493055)
	private TextView nakedCarPriceText;// 裸车价格
	@InjectView(2131493056)
	private TextView loanAmountText;// 贷款金额
	@InjectView(2131493057)
	private TextView repaymentNameText;// 还款人姓名
	@InjectView(2131493031)
	private TextView customerAgeText;
	@InjectView(2131493028)
	private TextView carTypeText;
	@InjectView(2131493058)
	private TextView productBankText;
	@InjectView(2131493060)
	private TextView cyclePaymentText;
	@InjectView(2131493034)
	private TextView areaText;
	@InjectView(2131493061)
	private TextView submitDateText;
	@InjectView(2131493062)
	private TextView acceProductsLabel;
	@InjectView(2131493063)
	private WrapListView acceProductsList;
	@InjectView(2131493065)
	private WrapGridView needDatasGrid;
	@InjectView(2131493064)
	private TextView needDatasLabel;
	@InjectView(2131493067)
	private WrapGridView insuranceMsgsGrid;
	@InjectView(2131493066)
	private TextView insuranceMsgsLabel;
	
	// 费用信息
	@InjectView(2131493068)
	private TextView totalFeeText;
	@InjectView(2131493069)
	private TextView bondText;
	@InjectView(2131493070)
	private TextView guaranteeFeeText;
	@InjectView(2131493071)
	private TextView investigationFeeText;
	@InjectView(2131493072)
	private TextView otherFeeText;
	@InjectView(2131493073)
	private TextView acceProductsFeeText;
	@InjectView(2131493074)
	private TextView feeRemarksText;
	@InjectView(2131493075)
	private TextView otherRemarksText;
	
	EntityBankScanProgress scanProgress;

	@Override
	protected void prepare() {
		super.prepare();
		setContentLayout(2130903074);
	}

	@Override
	protected void initViews() {
		super.initViews();
		header.setTitle("详情信息");
	}
	
	@Override
	protected void initListeners() {
		super.initListeners();
		// A fully transparent selector hides the press highlight. Neither grid gets an item click
		// listener here.
		needDatasGrid.setSelector(new ColorDrawable(0x00000000));
		insuranceMsgsGrid.setSelector(new ColorDrawable(0x00000000));
		// The intent carries only a key into the AppContext stack, not the entry itself. The entry
		// must already be stored under that key, or fillTexts fails on a null scanProgress.
		String stutsKey = getIntent().getStringExtra("STUTS_KEY");
		scanProgress = (EntityBankScanProgress)AppContext.getInstance().getStackValue(stutsKey);
		
		fillTexts();
	}

	private void fillTexts() {
		// Brand and series are joined with a hyphen. For example, brand "A" and series "B" show as
		// "A-B".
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
		// Only the exact text "0元" is replaced with the no-charge wording. Any other form, such as
		// "0.00元", is shown as given. Calling equals on the literal means a null fee cannot throw.
		// The four fees below follow the same rule.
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
		
		// When StringUtils2 reports a remark as empty, a placeholder is shown instead of a blank
		// row.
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
		
		// Lists are filled last. Each one hides its own label and view when it has no data.
		fillGrids();
		fillAcceProducts();
	}
	
	private void fillAcceProducts() {
		List<EntityBankScanProgress.AcceProucts> acceProducts = scanProgress.getAcceProucts();
		// The label and the list are hidden together so no empty section heading is left behind.
		// Visibility is never restored, because the screen is filled only once.
		if (acceProducts == null || acceProducts.size() == 0) {
			acceProductsLabel.setVisibility(View.GONE);
			acceProductsList.setVisibility(View.GONE);
		} else {
			acceProductsList.setAdapter(new BankAcceProductAdapter(this, acceProducts));
		}
	}
	
	private void fillGrids() {
		String[] needDatas = scanProgress.getNeedDatas();
		// A null array and a zero-length array both hide the grid and its label. Both grids use
		// the same plain-text adapter.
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
