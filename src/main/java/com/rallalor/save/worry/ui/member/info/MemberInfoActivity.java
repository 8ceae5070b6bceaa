/*
 * Shows the user's member details and lets them be edited and submitted only when the check status
 * is 3. The field values come from the login session. Business nature, area and main brands are
 * filled through an action sheet, an area picker dialog and the brand picker screen. Submitting
 * checks the required fields and asks for confirmation; doCommit then sends everything with the
 * selected district's path id, and InfoSubmitCallback handles the reply.
 */
package com.rallalor.save.worry.ui.member.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.entity.UserBo;
import com.rallalor.save.worry.entity.area.City;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.ui.member.IdentityVerifiedActivity;
import com.rallalor.save.worry.ui.views.AreaPickerDialog;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;
import com.solsarix.base.view.ActionSheet;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_member)
public class MemberInfoActivity extends UmenAnalyticsActivity implements View.OnClickListener{

	@InjectFragment(R.id.simpleHeader1)
	private SimpleHeader header;
	
	/**
	 * True when the screen is opened during first-time setup. It hides the back button, labels the
	 * right button as a skip, and sends the user on to identity verification.
	 */
	@InjectExtra(value="isFirst", optional=true)
	boolean isFirst = false;
	
	@InjectView(R.id.container)
	private LinearLayout container;
	
	@InjectView(R.id.name)
	private EditText nameInput;
	
	@InjectView(R.id.phone)
	private TextView contactPhoneView;
	
	@InjectView(R.id.officePhone)
	private EditText officePhoneInput;
	
	@InjectView(R.id.businessName)
	private EditText businessNameInput;
	
	@InjectView(R.id.businessNature)
	TextView businessNatureView;
	
	@InjectView(R.id.statusRow)
	private View statusRow;
	
	@InjectView(R.id.area)
	TextView areaView;
	
	@InjectView(R.id.tipView)
	private TextView tipView;
	
	@InjectView(R.id.areaDisplay)
	TextView areaDisplayView;
	
	@InjectView(R.id.address)
	private EditText addressInput;
	
	@InjectView(R.id.main_brands)
	private TextView mainBrandView;
	
	@InjectView(R.id.submitRow)
	private View submitRow;
	
	@InjectView(R.id.viewSubmitButton)
	private TextView submitButton;
	
	private LoadingController loadingDialog;
	private ActionSheet brandSheet;
	private AreaPickerDialog areaPicker;
	/**
	 * Business nature choices from resources, shared with BrandSheetSelectListener.
	 */
	String[] sheetItems;
	/**
	 * Set by AreaPickListener; doCommit reads its path id.
	 */
	City.District selectedDistrict;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fillUserInfo();
	}
	
	private void fillUserInfo(){
		// During first-time setup the left header button is set with empty text and no listener.
		if(isFirst){
			header.setLeftButton("", null, null);
		}
		header.setTitle(R.string.title_upload);
		// Loaded before the early return so the sheet has items even when there is no user.
		sheetItems = getResources().getStringArray(R.array.businessNatures);
		loadingDialog = new LoadingController(mContext);
		// Without a logged-in user the fields stay empty and no click listeners are attached.
		if(null == appContext || appContext.getLoginSession() == null || appContext.getLoginSession().getUser() == null) return;
		UserBo user = appContext.getLoginSession().getUser();
		nameInput.setText(user.getUserName());
		// Falls back to the account name when no contact phone is stored.
		contactPhoneView.setText(StringUtils2.isEmpty(user.getContactPhone())?user.getUserAccount():user.getContactPhone());
		officePhoneInput.setText(user.getOfficePhone());
		businessNameInput.setText(user.getBusinessName());
		businessNatureView.setText(user.getBusinessNature());
		mainBrandView.setText(user.getMainBrand());
		addressInput.setText(user.getAddress());
		// Only status 3 shows the tip row and allows submitting; statuses 0, 1 and 2 are read-only
		// and show a label on the disabled button.
		if(user.getCheckStatus()!=3){
			statusRow.setVisibility(View.GONE);
		}else{
			tipView.setText(R.string.view_tip_3);
		}
		submitButton.setEnabled(user.getCheckStatus() == 3);
		switch(user.getCheckStatus()){
		case 0:
			submitButton.setText("已停用");
			break;
		case 1:
			submitButton.setText("已启用");
			break;
		case 2:
			submitButton.setText("审核中");
			break;
		case 3:
			submitButton.setText("提交");
			break;
		}
		// Locked statuses show the submit row, which contacts service, and disable the text
		// inputs; status 3 hides that row and puts a skip or service button in the header.
		if(user.getCheckStatus()!=3){
			submitRow.setVisibility(View.VISIBLE);
			submitRow.setOnClickListener(new ContactServiceClickListener(this));
			nameInput.setEnabled(false);
			contactPhoneView.setEnabled(false);
			officePhoneInput.setEnabled(false);
			businessNameInput.setEnabled(false);
			addressInput.setEnabled(false);
			mainBrandView.setEnabled(false);
		}else{
			submitRow.setVisibility(View.GONE);
			header.setRightButton(isFirst?"跳过":getString(R.string.title_service), 0, this);
		}
		businessNatureView.setOnClickListener(this);
		areaView.setOnClickListener(this);
		areaDisplayView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		mainBrandView.setOnClickListener(this);
	}
	
	private void buildBrandSheet(){
		brandSheet = new ActionSheet(mContext);
		brandSheet.addButtonSheets(sheetItems);
		brandSheet.setOnActionSheetSelected(new BrandSheetSelectListener(this));
		brandSheet.submit();
	}
	
	/**
	 * Checks the fields in this order and stops at the first empty one with its own toast: name,
	 * contact phone, business name, business nature, main brands, area, address. Office phone is
	 * not checked. Nothing is sent until the user confirms the dialog, which then calls doCommit.
	 */
	private void submitInfo(){
		if(!ToastUtil.checkAvailable(mContext))return;
		if(ViewUtils2.isEmpty(nameInput)){
			ToastUtil.showToast(R.string.toast_tip_2);
			return;
		}
		if(ViewUtils2.isEmpty(contactPhoneView)){
			ToastUtil.showToast(R.string.toast_tip_3);
			return;
		}
		if(ViewUtils2.isEmpty(businessNameInput)){
			ToastUtil.showToast(R.string.toast_tip_5);
			return;
		}
		if(ViewUtils2.isEmpty(businessNatureView)){
			ToastUtil.showToast(R.string.toast_tip_6);
			return;
		}
		if(ViewUtils2.isEmpty(mainBrandView)){
			ToastUtil.showToast(R.string.toast_tip_7);
			return;
		}
		if(ViewUtils2.isEmpty(areaView)){
			ToastUtil.showToast(R.string.toast_tip_8);
			return;
		}
		if(ViewUtils2.isEmpty(addressInput)){
			ToastUtil.showToast(R.string.toast_tip_9);
			return;
		}
		ToastUtil.showConfirm(mContext, "信息提交后，不能被修改。是否继续？", new SubmitClickListener(this));
	}
	
	/**
	 * Sends the trimmed field values plus the district path id; the header's right button and the
	 * loading dialog go to the callback.
	 */
	final void doCommit(){
		CarWebApi.fillPersonalInfo(ViewUtils2.getTrimmedText(nameInput), ViewUtils2.getTrimmedText(
				contactPhoneView), ViewUtils2.getTrimmedText(officePhoneInput), ViewUtils2.getTrimmedText(businessNameInput), 
				ViewUtils2.getTrimmedText(businessNatureView), ViewUtils2.getTrimmedText(mainBrandView), ViewUtils2.getTrimmedText(areaView), 
				selectedDistrict.getPathId(), ViewUtils2.getTrimmedText(addressInput), new InfoSubmitCallback(this, header.getRightButton(), loadingDialog));
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.businessNature:
			// Built on the first tap and reused afterwards.
			if(brandSheet == null)buildBrandSheet();
			brandSheet.show();
			break;
		case R.id.viewSubmitButton:
			submitInfo();
			break;
		case R.id.area:
		case R.id.areaDisplay:
			// The picker is created once and keeps its listener for later taps.
			if(areaPicker == null){
				areaPicker = new AreaPickerDialog(mContext);
				areaPicker.loadBigAreas(1);
				areaPicker.setListener(new AreaPickListener(this));
			}
			areaPicker.show();
			break;
		case R.id.main_brands:
			// Request code 345 is matched in onActivityResult.
			new CarBrandPicker().startActivityForResult(this, 345);
			break;
		case R.id.header_right:
			// During first-time setup the header button skips to identity verification and closes
			// this screen; otherwise it calls service.
			if(isFirst){
				startActivity(new Intent(mContext, IdentityVerifiedActivity.class));
				finish();
			}else
				ToastUtil.callService(mContext);
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful brand picker result is handled; an empty brand string keeps the
		// current text.
		if(resultCode != RESULT_OK || requestCode != 345) return;
		String brands = data.getStringExtra("selected_brands");
		if(!StringUtils2.isEmpty(brands)){
			mainBrandView.setText(brands);
		}
	}

}
