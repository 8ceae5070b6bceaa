/*
 * Shows the about page: a title, the app version, and two touch entry points handled by separate
 * listener classes. initListeners builds the version text; in debug builds it appends the
 * PACK_TIME value from the app's manifest meta-data. initData hooks a click on the contact row and
 * a long press on the logo. showContactDialog is package-visible and opens a confirm dialog with
 * the contact phone string.
 */
package com.rallalor.save.worry.ui.member;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.SimpleHeader;
import com.sckiven.basenative.Info;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_about_us)
public class ActivityAboutUs extends UmenAnalyticsActivity {
	@InjectFragment(R.id.about_header)
	private SimpleHeader header;
	@InjectView(R.id.tv_version_num)
	private TextView versionText;
	@InjectView(R.id.iv_logo)
	private ImageView logoImage;
	@InjectView(R.id.lay_contact)
	private View contactItem;

	@Override
	protected void initListeners() {
		super.initListeners();
		header.setTitle("关于我们");

		// packTime stays null if the package lookup fails, and the version text treats that the
		// same as empty. Example: version 1.0 with PACK_TIME "abc" in a debug build shows 1.0_abc,
		// while a release build shows only 1.0.
		String packTime = null;
		try {
			PackageManager pm = getPackageManager();
			packTime = pm.getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("PACK_TIME");
		} catch (PackageManager.NameNotFoundException e) {
			Logger.logException(e);
		}
		// 调试版本在版本号后附加打包时间
		versionText.setText(AppPrefs.getVersionName()
				+ (Info.isDebug() && !StringUtils2.isEmpty(packTime) ? "_" + packTime : ""));
	}

	@Override
	protected void initData() {
		super.initData();
		contactItem.setOnClickListener(new AboutUsClickListener(this));
		logoImage.setOnLongClickListener(new AboutUsLongClickListener(this));
	}

	/**
	 * The confirm dialog shows the contact_phone string and hands the user's choice to
	 * AboutUsClickListener2.
	 */
	final void showContactDialog() {
		ToastUtil.showConfirmDialog(mContext, getString(R.string.contact_phone),
				new AboutUsClickListener2(this));
	}

}
