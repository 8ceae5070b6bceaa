/*
 * Shows the member's check status, auth status and main brands, and opens screens for info,
 * verification records, password and brand choice. initListeners draws the status texts from the
 * session user. It runs again whenever a child screen returns RESULT_OK for request 123 or 124,
 * and after a brand update is saved. Brands chosen in the picker are saved to the server and
 * applied through BrandSaveCallback.
 */
package com.rallalor.save.worry.ui.member.info;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.inject.Inject;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.UserBo;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.ui.account.AlterPasswordActivity;
import com.rallalor.save.worry.ui.member.VerifiedRecordActivity;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_member_info_plan)
public class MemberInfoPlanActivity extends
		UmenAnalyticsActivity implements View.OnClickListener {

	@InjectFragment(R.id.simpleHeader1)
	private SimpleHeader header;

	@InjectView(R.id.infoRow)
	private View infoRow;
	
	@InjectView(R.id.statusView)
	private TextView checkStatusView;
	
	@InjectView(R.id.verifiedRecordRow)
	private View verifiedRecordRow;
	
	@InjectView(R.id.authStatusView)
	private TextView authStatusView;
	
	@InjectView(R.id.passwordRow)
	private View passwordRow;
	
	@InjectView(R.id.brandRow)
	private View brandRow;
	
	@InjectView(R.id.brandText)
	private TextView mainBrandView;
	
	@Inject
	AppContext appContext4;
	
	/**
	 * Also replaced by BrandSaveCallback before it calls initListeners.
	 */
	UserBo user;
	
	@Override
	protected void initListeners() {
		super.initListeners();
		header.setTitle(R.string.title_member_info);
		header.setRightButton(getString(R.string.title_service),
				null, new CallServiceClickListener(this));
		user = appContext4.getLoginSession().getUser();
		if(null != user){
			// The status values index the resource arrays directly, so each status must be a valid
			// index; status 2, for example, shows the third entry in brackets.
			String[] checkStatus = getResources().getStringArray(R.array.checkStatus);
			checkStatusView.setText("(" + checkStatus[user.getCheckStatus()] + ")");
			String[] authStatus = getResources().getStringArray(R.array.authStatus);
			authStatusView.setText("(" + authStatus[user.getAuthStatus()] + ")");
			mainBrandView.setText(user.getMainBrand());
		}
	}

	@Override
	protected void initData() {
		super.initData();
		infoRow.setOnClickListener(this);
		verifiedRecordRow.setOnClickListener(this);
		passwordRow.setOnClickListener(this);
		brandRow.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Taps do nothing when checkAvailable fails.
		if (!ToastUtil.checkAvailable(this))
			return;
		Intent i;
		switch (v.getId()) {
			case R.id.infoRow:
				i = new Intent(mContext, MemberInfoActivity.class);
				startActivityForResult(i, 123);
				break;
			case R.id.verifiedRecordRow:
				i = new Intent(mContext, VerifiedRecordActivity.class);
				startActivityForResult(i, 124);
				break;
			case R.id.passwordRow:
				i = new Intent(mContext, AlterPasswordActivity.class);
				// Started without a request code, so its return is not handled.
				startActivity(i);
				break;
			case R.id.brandRow:
				new CarBrandPicker().startActivityForResult(this, 345);
				break;
		}

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored for every request.
		if(resultCode != RESULT_OK)return;
		if(requestCode == 123){
			initListeners();
		}else if(requestCode == 345){
			String brands = data.getStringExtra("selected_brands");
			// An empty brand string or a failed availability check skips the update.
			if(StringUtils2.isEmpty(brands) || !ToastUtil.checkAvailable(this))return;
			LoadingController loadingView = new LoadingController(this);
			// The screen text changes only after the server accepts, in BrandSaveCallback.
			CarWebApi.updateMainBrand(brands, new BrandSaveCallback(this, loadingView, brands));
		}else if(requestCode == 124){
			initListeners();
		}
	}
}
