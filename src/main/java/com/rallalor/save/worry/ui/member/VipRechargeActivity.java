/*
 * VIP purchase screen. loadVipInfo sends a query whose reply handler, VipInfoCallback, receives
 * this activity. bindVipInfo then draws whatever VIPInfo is stored in vipInfo into the score,
 * avatar, name and status views. The status has three cases: an active VIP with days left, a
 * lapsed member urged to renew, and a user who has never opened VIP. Tapping the action text
 * either warns that the points are too few or asks to spend openVIPScore points on 30 days through
 * VipExchangeClickListener.
 */
package com.rallalor.save.worry.ui.member;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseEntity;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.UserBo;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.ui.WebViewActivity;
import com.rallalor.save.worry.widget.LoadingController;
import com.sckiven.basenative.Info;

import roboguice.inject.InjectView;

public class VipRechargeActivity extends ActivityHelper {
	@InjectView(R.id.score)
	TextView scoreText;
	@InjectView(R.id.avatar)
	ImageView avatar;
	@InjectView(R.id.name)
	TextView nameText;
	@InjectView(R.id.vip_status)
	TextView vipStatusText;
	@InjectView(R.id.vip_tag)
	View vipTag;
	@InjectView(R.id.action_text)
	TextView actionText;

	LoadingController loadingDialog;
	/**
	 * Stays null until it is filled from the server reply. bindVipInfo and the action tap both
	 * check it for null.
	 */
	VIPInfo vipInfo;

	class VIPInfo extends BaseEntity {
		boolean isVip, isApplylog;
		int score;
		int vipTimeRemaining;
		int openVIPScore;
	}

	@Override
	protected void prepare() {
		super.prepare();
		setContentLayout(R.layout.activity_vip_recharge);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		header.setTitle("开通VIP");

		// Created before the query so the reply callback can use it.
		loadingDialog = new LoadingController(activity);
		loadVipInfo();
	}

	final void loadVipInfo() {
		// No request is sent once the activity is no longer alive.
		if (ToastUtil.isActivityAlive(activity)) {
			CarWebApi.queryVip(new VipInfoCallback(this, loadingDialog));
		}
	}

	final void bindVipInfo() {
		// Nothing is drawn while vipInfo is null, so the views keep their layout defaults.
		if (vipInfo != null) {
			scoreText.setText(String.valueOf(vipInfo.score));
			UserBo user = AppContext.getInstance().getUser_2();
			// Radius tag 1 here, while the member screen uses 2 for its avatar.
			avatar.setTag(R.id.key_img_round_corner_radius, 1);
			CarWebApi.showImageView(avatar, user.getUserHead(),
					getDrawable2(R.drawable.ic_default_avatar));
			nameText.setText(user.getUserName());
			ViewHelper.setVisible(vipTag, vipInfo.isVip);
			// Active VIP shows a calendar icon, the remaining days and a "renew" action.
			if (vipInfo.isVip) {
				vipStatusText.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.ic_calendar, 0, 0, 0);
				// For example, a vipTimeRemaining of 12 puts 12 into the %d slot of the days-left
				// text.
				vipStatusText.setText(String
						.format("您的会员过期时间还有%d天",
								vipInfo.vipTimeRemaining));
				// #aaffffff is white with alpha 0xaa, about two-thirds opaque, so it is dimmer
				// than the plain white used below.
				vipStatusText.setTextColor(Color.parseColor("#aaffffff"));
				actionText.setText("会员续期");
			} else {
				vipStatusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
						0);
				vipStatusText.setTextColor(Color.WHITE);
				// Not a VIP but with isApplylog set, the user gets the expired-membership text and
				// a renew action. Otherwise the user gets the invitation text and an "open"
				// action.
				if (vipInfo.isApplylog) {
					vipStatusText.setText("您的会员特权已过期，请尽快续期会员！");
					actionText.setText("会员续期");
				} else {
					vipStatusText.setText("开通会员后可享受以下特权！");
					actionText.setText("开通会员");
				}
			}
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		if (ToastUtil.isActivityAlive(activity)) {
			switch (view.getId()) {
			case R.id.score_rule_btn:
				Intent intent = new Intent(activity, WebViewActivity.class);
				intent.putExtra("url", Info.a().getDeal(1));
				intent.putExtra("title", "积分规则");

				activity.startActivity(intent);
				break;
			case R.id.action_text:
				// For example, a score of 80 against an openVIPScore of 100 shows the
				// not-enough-points toast, while 100 against 100 goes to confirmation. While
				// vipInfo is null the check is skipped and the dialog shows no point amount.
				if (vipInfo != null && vipInfo.score < vipInfo.openVIPScore) {
					ToastUtil.showToast(activity, "您的积分不足以开通会员！");
				} else {
					ToastUtil.showConfirmDialog(activity, "马上开通", "确定使用"
							+ (vipInfo == null ? "" : String.valueOf(vipInfo.openVIPScore))
							+ "积分开通30天会员？", new VipExchangeClickListener(this));
				}
				break;
			default:
				break;
			}
		}
	}

}
