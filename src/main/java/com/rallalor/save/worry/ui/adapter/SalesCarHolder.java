/*
 * Keeps the child views of one sales-car row, so SalesCarAdapter can fill a recycled row without
 * calling findViewById again; the brand/series and style/colour text views it also fills are
 * inherited from BaseCarHolder.
 */
package com.rallalor.save.worry.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.rallalor.save.worry.base.BaseCarHolder;

class SalesCarHolder extends BaseCarHolder
{
	final SalesCarAdapter adapter;

	public ImageView checkIcon;
	public ImageView authIcon;
	public ImageView vipIcon;
	public ImageView businessIcon;
	public ImageView bigWalletIcon;
	public TextView updateTimeText;
	public TextView priceText;
	public TextView favorableText;
	public TextView checkStatusText;
	public ImageView specialIcon;
	public ImageView saleOutIcon;

	SalesCarHolder(SalesCarAdapter adapter)
	{
		this.adapter = adapter;
	}
}
