/*
 * Hub screen for bid management. It sets the list layout, titles the header and adds an
 * explanation button on the right, then routes taps on four entries to the matching list screens.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;

public class DarkBidManageActivity extends ActivityHelper {

	@Override
	protected void prepare() {
		super.prepare();
		setContentLayout(R.layout.activity_mine_homepage_dark_listmy);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		header.setTitle("竞价管理");
		header.setRightButton("说明", null, new StrategyClickListener(this));
	}

	@Override
	public void onClick(View v) {
		// The base handler runs first. Routing happens only when ToastUtil.checkAvailable returns
		// true, and ids other than the four cases do nothing here.
		super.onClick(v);
		if (ToastUtil.checkAvailable(activity))
			switch (v.getId()) {
			case R.id.ll_blind:// 我的盲搜寻车
				new MyBidSearchListFragment().startActivity(activity);

				break;
			case R.id.ll_quote:// 我的竞价报价
				new MyQuoteListFragment().startActivity(activity);

				break;

			case R.id.ll_buy:// 竞价买入中
				// One list screen serves both buying and selling, and the ListType argument picks
				// which.
				new BuyBidListFragment(ListType.buy).startActivity(activity);
				break;
			case R.id.ll_sell:// 竞价卖出中
				new BuyBidListFragment(ListType.sell).startActivity(activity);

				break;
			}

	}
}
