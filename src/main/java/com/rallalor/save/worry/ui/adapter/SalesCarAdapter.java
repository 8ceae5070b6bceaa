/*
 * Fills each row of a list of SalesCarBo items, reusing inflated rows through a SalesCarHolder
 * kept in the row's tag. The integer displayType picks what a row shows. Value 2 adds a selection
 * box. Values 1 and 2 take the badges from the signed-in user in AppContext and show the check
 * status. Values 1 to 3 format prices through StringUtils2, and any other value reads badges and
 * preformatted prices from the item. Input prices and favorable figures become "***" unless
 * AppContext reports enabled or the item is a special car.
 */
package com.rallalor.save.worry.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.base.BaseAppAdapter;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.entity.UserBo;
import com.solsarix.base.utils.StringUtils;

import java.util.List;

public class SalesCarAdapter extends BaseAppAdapter<SalesCarBo>
{
	/** 获取不同adapter显示的内容 */
	private int displayType = 0;

	/**
	 * Leaves displayType at 0, which falls in the "other value" branch of every check in getView:
	 * no selection box, badges from the item, check status hidden.
	 */
	public SalesCarAdapter(Activity activity, List<SalesCarBo> dataList)
	{
		super(activity, dataList);
	}

	/**
	 * Sets the mode before any row has been built, so no notifyDataSetChanged call is needed here.
	 */
	public SalesCarAdapter(Activity activity, List<SalesCarBo> dataList, int displayType)
	{
		super(activity, dataList);
		this.displayType = displayType;
	}

	/**
	 * getView reads displayType on every call, so notifyDataSetChanged is what makes rows already
	 * on screen switch to the new mode.
	 */
	public void setDisplayType(int type)
	{
		displayType = type;
		notifyDataSetChanged();
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		SalesCarHolder holder;
		// A null convertView means there is no recycled row, so the row is inflated, each child is
		// looked up once and the views are kept in a holder stored as the tag. A recycled row gets
		// its holder back from the tag, so every branch below must set each property it touches
		// again, or a reused row keeps stale state from its previous item.
		if (convertView == null)
		{
			holder = new SalesCarHolder(this);
			// Inflating with a null parent means the root's layout attributes are not resolved
			// against the list; the @SuppressLint above silences that lint warning.
			convertView = mInflater.inflate(R.layout.sales_car_item, null);

			holder.checkIcon = (ImageView) convertView.findViewById(R.id.item_choice_iv);
			holder.tv_brand_series = (TextView) convertView.findViewById(R.id.brand_series_tv);
			holder.tv_car_style_color = (TextView) convertView.findViewById(R.id.style_color_tv);

			holder.authIcon = (ImageView) convertView.findViewById(R.id.cert_icon_iv);
			holder.vipIcon = (ImageView) convertView.findViewById(R.id.vip_icon_iv);
			holder.businessIcon = (ImageView) convertView.findViewById(R.id.business_icon_iv);
			holder.bigWalletIcon = (ImageView) convertView.findViewById(R.id.wallet_icon_iv);
			holder.updateTimeText = (TextView) convertView.findViewById(R.id.post_time_tv);
			holder.priceText = (TextView) convertView.findViewById(R.id.price_tv);
			holder.favorableText = (TextView) convertView.findViewById(R.id.favorable_tv);
			holder.checkStatusText = (TextView) convertView.findViewById(R.id.car_check_tv);
			holder.specialIcon = (ImageView) convertView.findViewById(R.id.new_car_iv);
			holder.saleOutIcon = (ImageView) convertView.findViewById(R.id.sale_out_iv);

			convertView.setTag(holder);

			// The font is applied only when the row is created; recycled rows keep it.
			ViewUtils2.applyFont(mActivity, convertView);
		}
		else
		{
			holder = (SalesCarHolder) convertView.getTag();
		}

		SalesCarBo saleCar = (SalesCarBo) getItem(position);

		// 选框
		if (displayType == 2)
		{
			holder.checkIcon.setVisibility(View.VISIBLE);
			// The box follows the item's own selected flag, so selection state lives in the data
			// list, not in the row.
			holder.checkIcon.setImageResource(saleCar.isSelected() ? R.drawable.common_icon_selected_1 : R.drawable.common_icon_unselected);
		}
		else
		{
			holder.checkIcon.setVisibility(View.GONE);
		}

		// 品牌&车系
		String brandNseries = StringUtils.appendString(saleCar.getCarBrand(), " ", saleCar.getCarSeries());
		holder.tv_brand_series.setText(brandNseries);

		// 风格&颜色
		String detailCategory = saleCar.getCarCategory() + " | " + saleCar.getOutColor();
		// For example, category "SUV" and colour "white" are joined as "SUV | white".
		holder.tv_car_style_color.setText(detailCategory);

		// 是否有图
		if (saleCar.isHasImage())
		{
			holder.tv_car_style_color.setCompoundDrawablesWithIntrinsicBounds(R.drawable.common_icon_has_images, 0, 0, 0);
		}
		else
		{
			// Passing 0 clears the picture icon a recycled row may still carry from an item that
			// had images.
			holder.tv_car_style_color.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}

		// 售车/寻车认证状态
		if (displayType == 1
				|| displayType == 2)
		{
			// In modes 1 and 2 the badges describe the signed-in user, not the item's poster; a
			// null user hides all four badges.
			UserBo user = AppContext.getInstance().getUser_2();
			holder.authIcon.setVisibility((user != null && user.hasAuth()) ? View.VISIBLE : View.GONE);
			holder.vipIcon.setVisibility((user != null && user.isVip()) ? View.VISIBLE : View.GONE);
			// The business badge appears when the nature string contains "4" anywhere, for example
			// "1,4".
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
			// In the other modes each badge comes from the item's own poster flags.
			if (saleCar.isUserIsAuthenticate())
			{
				holder.authIcon.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.authIcon.setVisibility(View.GONE);
			}

			if (saleCar.isUserIsVip())
			{
				holder.vipIcon.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.vipIcon.setVisibility(View.GONE);
			}

			if (saleCar.getSaleCarBusinessNature() != null && saleCar.getSaleCarBusinessNature().contains("4"))
			{
				holder.businessIcon.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.businessIcon.setVisibility(View.GONE);
			}

			ViewHelper.setVisible(holder.bigWalletIcon, saleCar.isUserIsBigWallet());
		}

		// 发布时间
		holder.updateTimeText.setText(saleCar.getUpdateTime());

		// 价格与优惠
		boolean showPrice = false;
		// One flag masks figures for the whole row: either the app-wide enable switch or the item
		// being a special car reveals them.
		if (AppContext.getInstance().isEnable() || saleCar.isSpecialcar())
		{
			showPrice = true;
		}

		if (displayType == 1
				|| displayType == 2
				|| displayType == 3)
		{
			if (saleCar.isInputCar())
			{
				// Input cars show only the formatted input price behind the search icon and hide
				// the favorable text.
				holder.priceText.setText(showPrice ? StringUtils2.formatPrice(saleCar.getInputPrice()) : "***");
				holder.priceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_price, 0, 0, 0);
				holder.favorableText.setVisibility(View.GONE);
			}
			else
			{
				// The official price is divided by 10000 and suffixed with 万, e.g. 235000 gives
				// formatPrice(23.5) followed by 万. This price is not masked; only the favorable
				// text below is.
				holder.priceText.setText(StringUtils2.formatPrice((double) saleCar.getOfficialPrice() / (double) 10000) + "万");
				holder.priceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.store_tel, 0, 0, 0);
				holder.favorableText.setVisibility(View.VISIBLE);
				holder.favorableText.setText(showPrice ? saleCar.getFormatedFavorable() : "***");
				// A falling favorable is shown red with a down icon, anything else green with an
				// up icon; both colour and icon are set each time because rows are recycled.
				if (saleCar.isFavorableIsDown())
				{
					holder.favorableText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.car_money_down, 0, 0, 0);
					holder.favorableText.setTextColor(mActivity.getResources().getColor(R.color.red));
				}
				else
				{
					holder.favorableText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.car_money_up, 0, 0, 0);
					holder.favorableText.setTextColor(mActivity.getResources().getColor(R.color.green));
				}
			}
		}
		else
		{
			if (saleCar.isInputCar())
			{
				// These modes use the item's preformatted getters instead of formatting here.
				holder.priceText.setText(showPrice ? saleCar.getInputFormatedPrice() : "***");
				holder.priceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_price, 0, 0, 0);
				holder.favorableText.setVisibility(View.GONE);
			}
			else
			{
				holder.priceText.setText(saleCar.getFormatedOfficialPrice());
				holder.priceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.store_tel, 0, 0, 0);
				holder.favorableText.setVisibility(View.VISIBLE);
				if (showPrice)
				{
					// A favorable type of 0 shows the money amount and any other type shows the
					// dot value. Appending "" makes a String, because passing a bare int to
					// setText would be read as a string resource id.
					if (saleCar.getFavorableType() == 0)
					{
						holder.favorableText.setText(saleCar.getFavorableMoney() + "");
					}
					else
						holder.favorableText.setText(saleCar.getFavorableDot() + "");
				}
				else
				{
					holder.favorableText.setText("***");
				}

				if (saleCar.isFavorableIsDown())
				{
					holder.favorableText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.car_money_down, 0, 0, 0);
					holder.favorableText.setTextColor(mActivity.getResources().getColor(R.color.red));
				}
				else
				{
					holder.favorableText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.car_money_up, 0, 0, 0);
					holder.favorableText.setTextColor(mActivity.getResources().getColor(R.color.green));
				}
			}
		}

		// 审核说明
		if (displayType == 1
				|| displayType == 2)
		{
			// A check status of 0 shows 已通过, 1 shows 未通过, and any other value shows 待审核.
			switch (saleCar.getCheckStatus())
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
			holder.checkStatusText.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.checkStatusText.setVisibility(View.GONE);
		}

		// 特价
		if (saleCar.isSpecialcar())
		{
			// The special-price and sold-out overlays are set on their own, so a row can show
			// both.
			holder.specialIcon.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.specialIcon.setVisibility(View.GONE);
		}

		// 已售完
		if (saleCar.isSaleOut())
		{
			holder.saleOutIcon.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.saleOutIcon.setVisibility(View.GONE);
		}

		return convertView;
	}
}
