/*
 * Order progress screen that loads one order's detail and the service contact number, then fills
 * its views from the loaded data. prepare sets the layout and title, initViews registers this
 * activity as click listener on four views, and initListeners creates the loading controller that
 * loadOrderData later passes to both network callbacks. Loading starts from onNotifyLogin and
 * again from onActivityResult when the supplement screen returns RESULT_OK. bindData reads the
 * shared progressData field, which stays null until it is assigned, so the click branches that use
 * it check for null first. contactPhone is shared state: loadPremiums only asks the server for it
 * while it is empty.
 */
package com.rallalor.save.worry.ui.banking;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.widget.LoadingController;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

public class ActivityBankScanProgress extends ActivityHelper implements
		View.OnClickListener {

	/**
	 * Optional extra: when the intent has no "orderId", no error is raised and the int keeps its
	 * default of 0, which is then sent to getMyOrderDetail.
	 */
	@InjectExtra(value = "orderId", optional = true)
	protected int orderId;

	@InjectView(R.id.tv_product_name)
	private TextView productNameText;

	@InjectView(R.id.tv_company_name)
	private TextView companyNameText;

	@InjectView(R.id.tv_product_desc)
	private TextView productDescText;

	@InjectView(R.id.upload)
	private FrameLayout uploadButton;

	@InjectView(R.id.tv_loan_price)
	private TextView carBrandText;

	@InjectView(R.id.tv_loan_price_num)
	private TextView carCategoryText;

	@InjectView(R.id.order_number)
	private TextView orderNumberText;

	@InjectView(R.id.product_bank_product)
	private TextView productBankText;

	@InjectView(R.id.tv_left_num)
	private TextView loanAmountText;

	@InjectView(R.id.bank_scan_recommended)
	private TextView submitDateText;

	@InjectView(R.id.ship_status)
	private TextView orderStateText;

	@InjectView(R.id.tv_update_time)
	private TextView statusUpdateDateText;

	@InjectView(R.id.recommended_upload_data)
	private ImageView reUploadIcon;

	@InjectView(R.id.upload_data)
	private LinearLayout uploadLayout;

	@InjectView(R.id.commonProblem)
	private LinearLayout phoneLayout;

	@InjectView(R.id.getPremium)
	private LinearLayout premiumLayout;

	/**
	 * Null until assigned; bindData dereferences it without a check, so it must only run after
	 * this is set.
	 */
	EntityBankScanProgress progressData;
	/**
	 * Empty means "not fetched yet"; loadPremiums uses that to choose between a request and
	 * showing the dialog.
	 */
	String contactPhone;
	/**
	 * Built in initListeners and handed to both callbacks, so loading that started before
	 * initListeners ran would pass null.
	 */
	private LoadingController loadingDialog;

	@Override
	protected void prepare() {
		super.prepare();
		setContentLayout(R.layout.activity_bank_scan_progress);
		header.setTitle("进度查询");
	}

	@Override
	protected void initViews() {
		super.initViews();
		uploadButton.setOnClickListener(this);
		uploadLayout.setOnClickListener(this);

		phoneLayout.setOnClickListener(this);
		premiumLayout.setOnClickListener(this);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		loadingDialog = new LoadingController(activity);
	}

	@Override
	public void onNotifyLogin() {
		super.onNotifyLogin();
		loadOrderData();
	}

	private void loadOrderData() {
		// Offline: only the state view is shown and neither request is made, so progressData and
		// contactPhone stay as they were.
		if (!ToastUtil.isNetworkConnected(activity)) {
			stateView.setVisibility(View.VISIBLE);
		} else {
			stateView.setVisibility(View.GONE);
			// false asks only for the number to be fetched if missing; no dialog is shown on this
			// path.
			loadPremiums(false);
			// The activity is passed twice to the callback, together with the shared loading
			// controller.
			FinanceApi.getMyOrderDetail(orderId,
					new BankScanProgressCallback(this, this, loadingDialog));
		}
	}

	// Fetches the service number if it is not known yet, otherwise shows the
	// contact dialog when asked to
	private void loadPremiums(boolean phoneNumber) {
		// The flag is forwarded to SxbPhoneCallback with premiumLayout, so a tap made before the
		// number is known still carries the request to show it.
		if (StringUtils2.isEmpty(contactPhone)) {
			FinanceApi
					.getLandLine(new SxbPhoneCallback(this, premiumLayout,
							loadingDialog, phoneNumber));
		} else if (phoneNumber) {
			ToastUtil.showContactDialog(activity, contactPhone, "联系金融客服");
		}
	}

	@SuppressWarnings("deprecation")
	final void bindData() {
		productNameText.setText(progressData.getProductName());
		companyNameText.setText(progressData.getCompanyName());
		productDescText.setText(progressData.getProductDesc());
		// For example brand "A" and series "B" give "A-B"; a null part is concatenated as the text
		// "null".
		String brandAndSeries = progressData.getCarBrand() + "-"
				+ progressData.getCarSeries();
		carBrandText.setText(brandAndSeries);
		carCategoryText.setText(progressData.getCarCategory());
		orderNumberText.setText(progressData.getOderNumer());
		productBankText.setText(progressData.getProductBank());
		loanAmountText.setText(progressData.getLoanAmount());
		submitDateText.setText(progressData.getSubmitDate());
		// Colour by state: below 5 is black, exactly 5 is green, above 5 is red, e.g. 3 black, 5
		// green, 7 red.
		if (progressData.getOderState() < 5) {
			orderStateText.setTextColor(activity.getResources().getColor(
					R.color.black));
			statusUpdateDateText.setTextColor(activity.getResources().getColor(
					R.color.black));
		} else if (progressData.getOderState() == 5) {
			orderStateText.setTextColor(activity.getResources().getColor(
					R.color.green));
			statusUpdateDateText.setTextColor(activity.getResources().getColor(
					R.color.green));
		} else {
			orderStateText.setTextColor(activity.getResources().getColor(
					R.color.red));
			statusUpdateDateText.setTextColor(activity.getResources().getColor(
					R.color.red));
		}
		orderStateText.setText(progressData.getOderStateDesc());
		statusUpdateDateText.setText(progressData.getStatusUpdateDate());
		// The re-upload icon shows only when the flag equals 1 and the state is not 6, 7 or 8.
		if (progressData.getReUploadData() == 1
				&& progressData.getOderState() != 6
				&& progressData.getOderState() != 7
				&& progressData.getOderState() != 8) {
			reUploadIcon.setVisibility(View.VISIBLE);
		} else {
			reUploadIcon.setVisibility(View.GONE);
		}
		// For states 6 to 8 the upload row is hidden; nothing here makes it visible again, so it
		// stays hidden through later reloads on this screen.
		if (progressData.getOderState() == 6 || progressData.getOderState() == 7 || progressData.getOderState() == 8) {
			uploadLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		switch (id) {
		case R.id.upload:
			// The order object is stored through AppContext.putStack and only the returned value
			// travels in the intent under "STUTS_KEY".
			BankScanDetailActivity detailActivity = new BankScanDetailActivity();
			// This local name hides the field, which is why the field is reached through
			// ActivityBankScanProgress.this.
			Intent progressData = detailActivity.getIntent();
			progressData.putExtra(
					"STUTS_KEY",
					AppContext.getInstance().putStack(
							ActivityBankScanProgress.this.progressData));
			detailActivity.startActivity(activity);
			break;
		case R.id.upload_data:
			if (ActivityBankScanProgress.this.progressData == null) {
				break;
			}
			// Passes order id, re-upload data string and its time; request code 0x1001 is the one
			// onActivityResult matches to reload.
			SupplementDataActivity supplementActivity = new SupplementDataActivity();
			Intent supplement = supplementActivity.getIntent();
			supplement.putExtra("orderId",
					ActivityBankScanProgress.this.progressData.getOderID());
			supplement.putExtra("uploadData",
					ActivityBankScanProgress.this.progressData.getReUploadDataStr());
			supplement.putExtra("uploadUpDate",
					ActivityBankScanProgress.this.progressData.getReUploadDataTime());
			supplementActivity.startActivityForResult(activity, 0x1001);
			break;
		case R.id.commonProblem:
			if (ActivityBankScanProgress.this.progressData == null) {
				break;
			}
			// Uses the company phone carried in the order data, not the fetched contactPhone.
			ToastUtil.showContactDialog(activity,
					ActivityBankScanProgress.this.progressData.getCompanyPhone(),
					"联系担保公司");
			break;
		case R.id.getPremium:
			// true: the contact dialog opens at once when the number is already known, otherwise
			// the number is fetched.
			loadPremiums(true);
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from the supplement screen reloads; a cancel or other request
		// codes change nothing.
		if (requestCode == 0x1001 && resultCode == Activity.RESULT_OK) {
			loadOrderData();
		}

	}

}
