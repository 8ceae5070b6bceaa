/*
 * Fills each row of a list of SearchCarBo items and opens the quote screen when a row's action
 * button is tapped. Rows are recycled through a SearchCarHolder kept in the row's tag. getView
 * stores the row position in the holder and tags the action button with that holder, which is how
 * onClick finds its item. displayType works as in the sales list: 2 adds a selection box, 1 and 2
 * take badges from the signed-in user and show check status, and 3 formats the official price in
 * 万. Dark-pool items swap the post time for a bidding status, show a frozen deposit and hide the
 * quote icon.
 */
package com.rallalor.save.worry.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.helper.DrawableUtils;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.base.BaseAppAdapter;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.entity.UserBo;
import com.rallalor.save.worry.ui.quoted.QuotedPriceActivity;
import com.solsarix.base.utils.StringUtils;

import java.util.List;

@SuppressLint("InflateParams")
public class SearchCarAdapter extends BaseAppAdapter<SearchCarBo> implements View.OnClickListener
{
	/**
	 * Built once per adapter. The action button of every dark-pool row gets its own copy of it.
	 */
	private Drawable backgroundDrawable;
	private int      displayType = 0;

	public SearchCarAdapter(Activity activity, List<SearchCarBo> dataList)
	{
		super(activity, dataList);

		// Builds the green dark-pool background once per adapter; it needs mActivity for both
		// colours and the dp conversion.
		initDrawable();
	}

	public SearchCarAdapter(Activity activity, List<SearchCarBo> dataList, int displayType)
	{
		super(activity, dataList);
		this.displayType = displayType;
		initDrawable();
	}

	private void initDrawable()
	{
		Resources res = mActivity.getResources();
		// The same 4 dp pixel value is passed both in the array and as the last argument of
		// createDrawable, the same values each SearchCarHolder uses for its own background.
		int       px  = AppPrefs.dpToPx(mActivity, 4.0F);

		backgroundDrawable = DrawableUtils.createDrawable(res.getColor(R.color.green), res.getColor(R.color.green),
				new int[]{px, 0, px, 0}, px);
	}

	public void setDisplayType(int type)
	{
		displayType = type;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		SearchCarHolder holder;
		if (convertView == null)
		{
			holder = new SearchCarHolder(this);
			convertView = mInflater.inflate(R.layout.search_car_item, null);

			holder.checkIcon = (ImageView) convertView.findViewById(R.id.item_choice_iv);
			holder.tv_brand_series = (TextView) convertView.findViewById(R.id.brand_series_tv);
			holder.tv_car_style_color = (TextView) convertView.findViewById(R.id.style_color_tv);
			holder.authIcon = (ImageView) convertView.findViewById(R.id.cert_icon_iv);
			holder.vipIcon = (ImageView) convertView.findViewById(R.id.vip_icon_iv);
			holder.businessIcon = (ImageView) convertView.findViewById(R.id.business_icon_iv);
			holder.bigWalletIcon = (ImageView) convertView.findViewById(R.id.wallet_icon_iv);
			holder.statusText = (TextView) convertView.findViewById(R.id.post_time_tv);
			holder.priceText = (TextView) convertView.findViewById(R.id.price_tv);
			holder.addressText = (TextView) convertView.findViewById(R.id.address_tv);
			holder.actionButton = (TextView) convertView.findViewById(R.id.btn);
			holder.checkStatusText = (TextView) convertView.findViewById(R.id.check_hint_tv);
			holder.quoteIcon = (ImageView) convertView.findViewById(R.id.quote_icon_iv);
			holder.userContentText = (TextView) convertView.findViewById(R.id.content_tv);

			// The listener is attached only once, when the row is created; each later bind re-tags
			// the button with its holder, so a click always resolves the row shown at that moment.
			holder.actionButton.setOnClickListener(this);

			convertView.setTag(holder);

			ViewUtils2.applyFont(mActivity, convertView);
		}
		else
		{
			holder = (SearchCarHolder) convertView.getTag();
		}

		// A recycled holder moves between positions, so its position is updated on every bind for
		// onClick to read.
		holder.position = position;
		SearchCarBo searchCar = (SearchCarBo) getItem(position);

		// 选框
		if (displayType == 2)
		{
			holder.checkIcon.setVisibility(View.VISIBLE);
			holder.checkIcon.setImageResource(searchCar.isChecked() ? R.drawable.common_icon_selected_1 : R.drawable.common_icon_unselected);
		}
		else
		{
			holder.checkIcon.setVisibility(View.GONE);
		}

		// 品牌系列
		String brandNseries = StringUtils.appendString(searchCar.getCarBrand(), " ", searchCar.getCarSeries());
		holder.tv_brand_series.setText(brandNseries);

		// 风格&颜色
		String styleNcolor = searchCar.getCarCategory() + " | " + searchCar.getOutColor();
		holder.tv_car_style_color.setText(styleNcolor);

		if (displayType == 1 || displayType == 2)
		{
			// As in the sales list, modes 1 and 2 show the signed-in user's badges, and a null
			// user hides all of them.
			UserBo user = AppContext.getInstance().getUser_2();
			holder.authIcon.setVisibility((user != null && user.hasAuth()) ? View.VISIBLE : View.GONE);
			holder.vipIcon.setVisibility((user != null && user.isVip()) ? View.VISIBLE : View.GONE);
			if (user != null && user.getBusinessNature() != null && user.getBusinessNature().contains("4"))
			{
				holder.businessIcon.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.businessIcon.setVisibility(View.GONE);
			}
			ViewHelper.setVisible(holder.bigWalletIcon, user != null && user.isUserIsBigWallet());
		}
		else
		{
			// Other modes use the item's own poster flags; the business badge needs the nature
			// string to contain "4".
			holder.authIcon.setVisibility(searchCar.isSearchCarUserIsAuthenticate() ? View.VISIBLE : View.GONE);
			holder.vipIcon.setVisibility(searchCar.isSearchCarUserIsVip() ? View.VISIBLE : View.GONE);
			if (searchCar.getSearchCarBusinessNature() != null && searchCar.getSearchCarBusinessNature().contains("4"))
			{
				holder.businessIcon.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.businessIcon.setVisibility(View.GONE);
			}
            ViewHelper.setVisible(holder.bigWalletIcon, searchCar.isUserIsBigWallet());
		}

		// 竞价状态或发布时间
		if (searchCar.isDarkPool())
		{
			// Bidding status 1 gives 竞价中 in red, 2 gives 已成交 in green, 3 gives 竞价失败 in red, 4
			// gives 竞价过期 in orange, and any other value gives 待竞价 in blue. The colour is set in
			// every branch, including the orange post time below, so a recycled row never keeps an
			// old colour.
			switch (searchCar.getDarkPoolBiddingStatus())
			{
				case 1:
					holder.statusText.setText("竞价中");
					holder.statusText.setTextColor(mActivity.getResources().getColor(R.color.red));
					break;
				case 2:
					holder.statusText.setText("已成交");
					holder.statusText.setTextColor(mActivity.getResources().getColor(R.color.green));
					break;
				case 3:
					holder.statusText.setText("竞价失败");
					holder.statusText.setTextColor(mActivity.getResources().getColor(R.color.red));
					break;
				case 4:
					holder.statusText.setText("竞价过期");
					holder.statusText.setTextColor(mActivity.getResources().getColor(R.color.orange));
					break;
				default:
					holder.statusText.setText("待竞价");
					holder.statusText.setTextColor(mActivity.getResources().getColor(R.color.bule));
					break;
			}
		}
		else
		{
			holder.statusText.setText(searchCar.getUpdateTime());
			holder.statusText.setTextColor(mActivity.getResources().getColor(R.color.orange));
		}

		// 金额
		if (displayType == 3)
		{
			// Input cars show 暂无 in every mode.
			if (searchCar.isInputCar())
			{
				holder.priceText.setText("暂无");
			}
			else
			{
				// e.g. an official price of 186000 becomes formatPrice(18.6) followed by 万.
				holder.priceText.setText(StringUtils2.formatPrice(((double) searchCar.getOfficialPrice()) / 10000) + "万");
			}
		}
		else
		{
			if (searchCar.isInputCar())
			{
				holder.priceText.setText("暂无");
			}
			else
			{
				holder.priceText.setText(searchCar.getFormatedOfficialPrice());
			}
		}

		// 地址
		String text = searchCar.getSellAddress();
		// The shortened address is prefixed with 卖, and a blank address becomes 未知地.
		text = shortenSellAddress(text);

		holder.addressText.setText("卖 " + text);

		// 冻结订金或报价人数
		holder.actionButton.setTag(holder);
		// Dark-pool rows show the frozen deposit on a copy of the green background and cannot be
		// clicked. Other rows use the holder's own background.
		if (searchCar.isDarkPool())
		{
			DrawableUtils.setBackground(holder.actionButton, backgroundDrawable.getConstantState().newDrawable());

			// The frozen amount is formatted by formatPrice and put in place of %s.
			holder.actionButton.setText(String.format("已冻结订金%s元", StringUtils2.formatPrice(searchCar.getFreezeAmount())));
			holder.actionButton.setVisibility(View.VISIBLE);
			// Making the button unclickable keeps dark-pool rows from reaching onClick.
			holder.actionButton.setClickable(false);
		}
		else
		{
			if (searchCar.getQuoteUserNumbers() > 0)
			{
				holder.actionButton.setVisibility(View.VISIBLE);
				// Clickable is set again because this row may have been a dark-pool row, which
				// turned it off.
				holder.actionButton.setClickable(true);

				// Puts back the holder's own background, replacing a dark-pool copy that a
				// recycled row may still carry.
				DrawableUtils.setBackground(holder.actionButton, holder.actionBackground);
				// The quote_car_order format string takes the quoting user count and the passed
				// count as its two arguments.
				holder.actionButton.setText(mApplication.getString(R.string.quote_car_order,
						searchCar.getQuoteUserNumbers(), searchCar.getQuotePassedNumbers()));
			}
			else
			{
				// A count of zero or less hides the button entirely.
				holder.actionButton.setVisibility(View.GONE);
			}
		}

		// 文字说明
		if (displayType == 0 || displayType == 3)
		{
			// In modes 0 and 3 the dark-pool countdown takes precedence over the paid notice; rows
			// that are neither hide the text.
			if (searchCar.isDarkPool())
			{
				holder.checkStatusText.setVisibility(View.VISIBLE);
				holder.checkStatusText.setText("倒计时：" + searchCar.getCountDownTime());
			}
			else if (searchCar.isCarIsPay())
			{
				holder.checkStatusText.setVisibility(View.VISIBLE);
				holder.checkStatusText.setText(R.string.search_car_isPay);
			}
			else
			{
				holder.checkStatusText.setVisibility(View.GONE);
			}
		}
		else
		{
			// Modes 1 and 2 always show the check status: 0 gives 已通过, 1 gives 未通过, and any other
			// value gives 待审核.
			holder.checkStatusText.setVisibility(View.VISIBLE);
			switch (searchCar.getCheckStatus())
			{
				case 0:
					holder.checkStatusText.setText("已通过");
					break;
				case 1:
					holder.checkStatusText.setText("未通过");
					break;
				default:
					holder.checkStatusText.setText("待审核");
					break;
			}
		}

		// 报价标识
		holder.quoteIcon.setVisibility(!searchCar.isDarkPool() && searchCar.isQuote() ? View.VISIBLE : View.GONE);

		// 客户需求
		if (searchCar.isDarkPool())
		{
			// The content is hidden when blank, but setPriceText still writes it, so the view
			// never keeps a previous item's text.
			ViewHelper.setVisible(holder.userContentText, !StringUtils2.isBlank(searchCar.getDarkPoolUserContent()));
			ViewUtils2.setPriceText(holder.userContentText, searchCar.getDarkPoolUserContent());
		}
		else
		{
			holder.userContentText.setVisibility(View.GONE);
		}

		return convertView;
	}

	@Override
	public void onClick(View v)
	{
		// The tag is the holder set during the last bind, so holder.position names the item shown
		// in that row now.
		SearchCarHolder holder = (SearchCarHolder) v.getTag();

		// The quote screen opens only when at least one quote has passed. It receives the item
		// under "searchCar" and isRequest set to true; other taps do nothing.
		if (((SearchCarBo)getItem(holder.position)).getQuotePassedNumbers() >= 1)
		{
			Intent intent = new Intent(mActivity, QuotedPriceActivity.class);
			intent.putExtra("searchCar", mList.get(holder.position));
			intent.putExtra("isRequest", true);
			mActivity.startActivity(intent);
		}
	}

	/** 缩短卖车地址的表示形式 */
	private String shortenSellAddress(String text)
	{
		// A blank address is replaced by 未知地.
		if (StringUtils2.isBlank(text))
		{
			text = "未知地";
		}
		else
		{
			// Splits on single spaces; only when the second piece is longer than 4 characters is
			// it cut to 4 and the text rebuilt from the first two pieces. For example "A BCDEFG H"
			// becomes "A BCDE", while "A BC D" is returned unchanged.
			String[] ss = text.split(" ");
			if (ss != null && ss.length > 1 && ss[1].length() > 4)
			{
				ss[1] = ss[1].substring(0, 4);
				text = ss[0] + " " + ss[1];
			}
		}
		return text;
	}
}
