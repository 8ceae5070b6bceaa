/*
 * Keeps the child views of one search-car row and builds that row's action-button background.
 * createDrawable runs once per holder, that is once per inflated row. SearchCarAdapter puts this
 * background back on the button for rows that are not dark pool.
 */
package com.rallalor.save.worry.ui.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.helper.DrawableUtils;
import com.rallalor.save.worry.base.BaseCarHolder;

class SearchCarHolder extends BaseCarHolder
{
	final SearchCarAdapter adapter;

	public ImageView checkIcon;
	public ImageView authIcon;
	public ImageView vipIcon;
	public ImageView businessIcon;
    public ImageView bigWalletIcon;
	public TextView  statusText;
	public TextView  priceText;
	public TextView  addressText;
	public TextView  actionButton;
	public TextView  checkStatusText;
	public ImageView quoteIcon;
	public TextView  userContentText;

	/**
	 * The blue/dark-orange background the adapter reapplies to the action button whenever a row
	 * shows the quote count.
	 */
	public Drawable actionBackground;

	public SearchCarHolder(SearchCarAdapter adapter)
	{
		this.adapter = adapter;

		// Resources and the dp conversion come from the adapter's activity, so the adapter must
		// already hold mActivity when a holder is built.
		Resources res = adapter.mActivity.getResources();
		int       px  = AppPrefs.dpToPx(adapter.mActivity, 4.0F);

		// Uses the same 4 dp array and value as the adapter's green background, but with bule and
		// orange_dark as its two colours.
		actionBackground = DrawableUtils.createDrawable(res.getColor(R.color.bule), res.getColor(R.color.orange_dark),
				new int[]{px, 0, px, 0}, px);
	}
}
