/*
 * Shows the user's points: a header with the name, the point balance and a sign-in button, above a
 * pull-to-refresh list of point records. onCreate builds the views and registers ScoreReceiver for
 * ACCOUNT_INFO_CHANGE_BROADCAST, and onDestroy unregisters it. If the user has already signed in,
 * the record list loads at once; otherwise loadSignInState calls CarWebApi.sign first. Each record
 * load also asks appContext to reload the user info.
 */
package com.rallalor.save.worry.ui.member;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.Score;
import com.rallalor.save.worry.entity.UserBo;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

/**
 * 用户的积分
 */
@ContentView(R.layout.activity_my_score)
@SuppressLint("InflateParams")
public class IntegralActivity extends UmenAnalyticsActivity {
	@InjectFragment(R.id.header)
	private SimpleHeader header;

	private LoadingController loadingDialog;
	@InjectView(R.id.lv_score_record)
	private PullToRefreshListView scoreList;
	private TextView nameText;
	@InjectView(R.id.iv_photo)
	ImageView avatarImage;
	TextView scoreText;
	private TextView exchangeText;
	TextView signInButton;
	ArrayList<Score> scores;
	ScoreAdapter scoreAdapter;
	UserBo user;
	/** 用户数据变化广播接收器 */
	private ScoreReceiver balanceReceiver;
	/**
	 * A pull-up load sends this cursor to fetch the next page, while a pull-down sends an empty
	 * string instead.
	 */
	String pageCursor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initScoreViews();
		// The receiver is created once, and unregisterReceiver in onDestroy needs this same
		// instance.
		if (balanceReceiver == null) {
			balanceReceiver = new ScoreReceiver(this);
		}
		registerReceiver(balanceReceiver,
				new IntentFilter("ACCOUNT_INFO_CHANGE_BROADCAST"));
	}

	@Override
	public void onDestroy() {
		// Unregisters the receiver before super.onDestroy, pairing with the registration in
		// onCreate.
		unregisterReceiver(balanceReceiver);
		super.onDestroy();
	}

	/**
	 * 初始化视图
	 */
	private void initScoreViews() {
		header.setTitle(R.string.title_score);
		loadingDialog = new LoadingController(mContext);
		// user must be set before createHeaderView and the sign-in check below, because both read
		// it.
		user = AppContext.getInstance().getUser_2();
		// The header is added before the adapter is set, which older ListView versions require.
		scoreList.getRefreshableView().addHeaderView(createHeaderView());
		scores = new ArrayList<Score>();
		scoreAdapter = new ScoreAdapter(this, this, scores);
		scoreList.setAdapter(scoreAdapter);
		ViewHelper.setupLabels(mContext, scoreList);

		scoreList.setOnRefreshListener(new IntegralRefreshListener(this));
		// A signed-in user goes straight to the first page; otherwise the sign-in request is made
		// first.
		if (user.isSignin()) {
			loadScores(true);
		} else {
			loadSignInState();
		}
	}

	/**
	 * 加载签到状态
	 */
	final void loadSignInState() {
		CarWebApi.sign(new SigninCallback(this, loadingDialog));
	}

	/**
	 * 加载积分列表
	 */
	final void loadScores(boolean isPullDown) {
		// Example: a pull-down passes "" to start over, and a pull-up passes pageCursor to
		// continue. ScoreListCallback is given the list and the direction.
		CarWebApi.getPointsObtainRecordList(isPullDown ? "" : pageCursor,
				new ScoreListCallback(this, null, scoreList, isPullDown));
		// User info is reloaded on every page load, not only on a pull-down.
		appContext.reLoadUserInfo();
	}

	/**
	 * 生成积分列表的头部视图
	 */
	private View createHeaderView() {
		// Inflated with no parent, so the root's layout params are not applied; this is why the
		// class suppresses the InflateParams warning.
		View view = mInflater.inflate(R.layout.layout_integral_list_header, null);
		nameText = (TextView) view.findViewById(R.id.tv_name);
		scoreText = (TextView) view.findViewById(R.id.tv_score_val);
		exchangeText = (TextView) view.findViewById(R.id.tv_score_exchange);
		signInButton = (TextView) view.findViewById(R.id.tv_score_sign_in);

		// 用户名
		nameText.setText(user.getUserName());

		// 可用积分
		scoreText.setText(user.getScore() + "");
		exchangeText.setOnClickListener(new ScoreRulesClickListener(this));
		signInButton.setOnClickListener(new IntegralRetryListener(this));

		// 签到状态
		if (user.isSignin()) {
			// An already signed-in user gets a disabled button. Otherwise the button stays
			// clickable and its tap goes to IntegralRetryListener.
			signInButton.setEnabled(false);
			signInButton.setText("已签到");
		}

		return view;
	}
}
