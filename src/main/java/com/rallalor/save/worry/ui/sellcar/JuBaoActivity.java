/*
 * Report screen for a sale listing. The header's submit button triggers submitReport, which joins
 * the checked reasons and optional free text into one comma-separated string and sends it with the
 * car number. Validation runs before any request, so a reason that is too long or empty only shows
 * a toast. initListeners must run first, because it creates the reportProgress controller that is
 * passed to the request callback.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.widget.CheckBox;
import android.widget.EditText;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

/**
 * 车源举报页面
 */
@ContentView(R.layout.activity_jubao)
public class JuBaoActivity extends UmenAnalyticsActivity {

	@InjectFragment(R.id.header)
	private SimpleHeader					header;

	@InjectView(R.id.reason_checkbox_1)
	private CheckBox						reasonBox1;

	@InjectView(R.id.reason_checkbox_2)
	private CheckBox						reasonBox2;
	@InjectView(R.id.reason_checkbox_3)
	private CheckBox						reasonBox3;

	@InjectView(R.id.reason_checkbox_4)
	private CheckBox						reasonBox4;

	@InjectView(R.id.reason_edit)
	EditText								reasonEdit;

	/**
	 * Must be present in the launching intent; it identifies the listing being reported.
	 */
	@InjectExtra(value = "carNumber", optional = false)
	private String							carNumber;

	private LoadingController				reportProgress;

	@Override
	protected void initListeners() {
		super.initListeners();

		header.setTitle("车源举报");
		header.setRightButton(R.string.submit, null, new JuBaoClickListener(this));
		reportProgress = new LoadingController(mContext);

	}

	@Override
	protected void initData() {
		super.initData();

	}

	final void submitReport() {
		// A comma is added only once reason is non-empty. For example, checking boxes 1 and 3 and
		// typing abc yields text1,text3,abc with no leading comma.
		String reason = "";
		if (reasonBox1.isChecked()) {
			reason += reasonBox1.getText();
		}

		if (reasonBox2.isChecked()) {
			if (reason.length() > 0)
				reason += ",";
			reason += reasonBox2.getText();
		}
		if (reasonBox3.isChecked()) {
			if (reason.length() > 0)
				reason += ",";
			reason += reasonBox3.getText();
		}
		if (reasonBox4.isChecked()) {
			if (reason.length() > 0)
				reason += ",";
			reason += reasonBox4.getText();
		}
		if (!ViewUtils2.isEmpty(reasonEdit)) {
			// The 150-character limit applies to the trimmed free text alone, not to the joined
			// string, and exceeding it aborts before anything is sent.
			if (ViewUtils2.getTrimmedText(reasonEdit).length() > 150) {
				ToastUtil.showToast("您输入的举报原因太长了！");
				return;
			}
			if (reason.length() > 0)
				reason += ",";
			reason += ViewUtils2.getTrimmedText(reasonEdit);
		}
		if (reason.length() < 1) {
			ToastUtil.showToast("请选择举报类型或者输入举报原因");
			return;
		}
		CarWebApi.reportSaleCar(carNumber, reason, new JuBaoCommitCallback(this, reportProgress));
	}
}
