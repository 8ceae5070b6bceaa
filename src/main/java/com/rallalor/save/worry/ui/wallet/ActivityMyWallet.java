/*
 * Wallet home screen that, on every resume, either sends a logged-out user to the login screen or
 * fetches the purse balance. It routes taps on its seven entry rows to their screens or helpers.
 * The login result returns through onActivityResult, which closes this screen unless the result
 * code is 1223. The balance request hands this activity and loadingDialog to WalletLoadCallback,
 * so initListeners must have created that controller before the first onResume passes it on.
 */
package com.rallalor.save.worry.ui.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.ui.WebViewActivity;
import com.rallalor.save.worry.ui.account.LoginActivity;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;
import com.sckiven.basenative.Info;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

// 我的钱包界面
@ContentView(R.layout.activity_my_wallet)
public class ActivityMyWallet extends UmenAnalyticsActivity implements
		View.OnClickListener {
	@InjectFragment(R.id.header)
	private SimpleHeader header;
	@InjectView(R.id.die_layout)
	private View dieLayout;
	@InjectView(R.id.take_out_layout)
	private View takeOutLayout;
	@InjectView(R.id.put_in_layout)
	private View putInLayout;
	@InjectView(R.id.cards_layout)
	private View cardsLayout;
	@InjectView(R.id.bind_layout)
	private View bindCardLayout;
	@InjectView(R.id.help_layout)
	private View helpLayout;
	@InjectView(R.id.other_layout)
	private View otherLayout;
	@InjectView(R.id.usable_text)
	TextView usableMoneyText;
	@InjectView(R.id.total_text)
	TextView totalAssetsText;

	@Override
	public void onResume() {
		super.onResume();
		// This check runs on every resume, not only at creation. After a successful login returns,
		// the next onResume finds the user logged in and fetches the balance; returning from any
		// sub-screen refetches it too.
		if(!AppContext.getInstance().isLogin()) {
			// Request code 445 is the one onActivityResult matches to decide whether to close.
			startActivityForResult(new Intent(this, LoginActivity.class), 445);
		} else {
			WalletApi.getPurseMoney(new WalletLoadCallback(this, loadingDialog));
		}
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		header.setTitle(R.string.activity_mywallet_title);
		loadingDialog = new LoadingController(mContext);
	}

	@Override
	protected void initData() {
		super.initData();
		dieLayout.setOnClickListener(this);
		takeOutLayout.setOnClickListener(this);
		putInLayout.setOnClickListener(this);
		cardsLayout.setOnClickListener(this);
		bindCardLayout.setOnClickListener(this);
		helpLayout.setOnClickListener(this);
		otherLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.die_layout:
			startActivity(new Intent(mContext, ActivityWalletDie.class));
			break;
		case R.id.take_out_layout:
			startActivity(new Intent(mContext, ActivityTakeOut.class));
			break;
		case R.id.put_in_layout:
			startActivity(new Intent(mContext, ActivityPutIn.class));
			break;
		case R.id.cards_layout:
			startActivity(new Intent(mContext, ActivityMyCards.class));
			break;
		case R.id.bind_layout:
			new RecordListFragment().startActivity(this);
			break;
		case R.id.help_layout:
			// The help row opens the web view with a fixed title and the URL returned by
			// Info.a().getDeal(7).
			Intent i = new Intent(this, WebViewActivity.class);
			i.putExtra("title", "省心宝袋使用说明");
			i.putExtra("url", Info.a().getDeal(7));
			startActivity(i);
			break;
		case R.id.other_layout:
			new WalletActivity().startActivity(this);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 登录未成功时关闭钱包界面
		if(requestCode == 445) {
			if(resultCode != 1223) {
				finish();
			}
		}
	}
	
	/**
	 * Created in initListeners and handed to WalletLoadCallback on each resume.
	 */
	private LoadingController loadingDialog;
}
