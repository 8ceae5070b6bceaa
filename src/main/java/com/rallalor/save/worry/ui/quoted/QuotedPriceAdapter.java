/*
 * Builds each row of the quote list and routes row and button clicks. getView inflates a row once,
 * caches its views in a QuotedViewHolder tagged on the row and its clickable children, and rebinds
 * the holder's position each time; onClick reads that holder back to find the quote. Owner avatar,
 * name, credit, price and freight are shown in full only when the logged-in user posted the quote
 * or the adapter was built with canViewDetails; otherwise they are masked or hidden. The call,
 * order and row clicks open a call dialog, the order flow or the details screen.
 */
package com.rallalor.save.worry.ui.quoted;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.base.BaseAppAdapter;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.QuotedPrice;
import com.rallalor.save.worry.ui.order.OrderSubmitActivity;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewHelper;
import com.umeng.a.g;

import java.util.List;

@SuppressWarnings("rawtypes")
class QuotedPriceAdapter extends BaseAppAdapter<QuotedPrice> implements View.OnClickListener {

    /**
     * Owning screen, used for strings, the selected search car and for starting result activities.
     */
    final QuotedPriceActivity activity;

    private AppContext appContext;
    private Drawable defaultAvatar;
    /**
     * Set once by the constructor; when true every row shows owner details in full and may open
     * the detail screen, when false each row's options layout is hidden.
     */
    private boolean canViewDetails = false;

    public QuotedPriceAdapter(QuotedPriceActivity activity,Activity context, List list,boolean canViewDetails) {
        super(context, list);
        this.activity = activity;
        this.canViewDetails = canViewDetails;
        appContext = AppContext.getInstance();
        // Loaded once and passed to showRadiusImageView for every row whose avatar is shown.
        defaultAvatar = activity.getResources().getDrawable(
                R.drawable.default_avatar_gray);
    }

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        QuotedViewHolder viewHolder;
        // A row is inflated only when no recycled view is given; the holder built here is reused
        // through the view's tag afterwards, so tags and listeners are attached once per row view.
        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.adapter_quoted_list, null);
            viewHolder = new QuotedViewHolder(activity);

            viewHolder.root = convertView.findViewById(R.id.root_quoted);
            viewHolder.timeView = (TextView)convertView.findViewById(R.id.time_view);
            viewHolder.expiredView = (TextView)convertView.findViewById(R.id.overtime_time_view);
            viewHolder.avatarView = (ImageView)convertView.findViewById(R.id.avatarView);
            viewHolder.nameView = (TextView)convertView.findViewById(R.id.name_view);
            viewHolder.creditView = (TextView)convertView.findViewById(R.id.credit_view);
            viewHolder.priceView = (TextView)convertView.findViewById(R.id.price_view);
            viewHolder.freightView = (TextView)convertView.findViewById(R.id.freight_view);
            viewHolder.extraView = (TextView)convertView.findViewById(R.id.extra_info_view);
            viewHolder.optionsLayout = convertView.findViewById(R.id.options_layout);
            viewHolder.callButton = convertView.findViewById(R.id.call_button);
            viewHolder.orderButton = convertView.findViewById(R.id.order_button);

            // The same holder is tagged on the root and both buttons so onClick can find the row
            // position from whichever view was clicked.
            convertView.setTag(viewHolder);
            viewHolder.root.setTag(viewHolder);
            viewHolder.callButton.setTag(viewHolder);
            viewHolder.orderButton.setTag(viewHolder);

            // The adapter itself handles all three clicks, switching on the view id.
            viewHolder.root.setOnClickListener(this);
            viewHolder.callButton.setOnClickListener(this);
            viewHolder.orderButton.setOnClickListener(this);

            if (!canViewDetails) {
                viewHolder.optionsLayout.setVisibility(View.GONE);
            }

            viewHolder.avatarView.setTag(R.id.cover_image_view_shape,2);
        } else {
            viewHolder = (QuotedViewHolder)convertView.getTag();
        }

        // Updated on every bind because a recycled row may now show a different item; onClick
        // relies on it to look up the right quote.
        viewHolder.position = position;

		QuotedPrice quoted = (QuotedPrice) getItem(position);

        // The owner check needs a logged-in user; for guests canSee stays false and only
        // canViewDetails can reveal the details.
        boolean canSee = false;
        if (appContext.isLogin()) {
            if (appContext.getUser_2().getUserID() == quoted.getQuoteUserId()) {
                canSee = true;
            }
        }

        viewHolder.timeView.setText(quoted.getUpdateTime());
        // An expired quote shows the timeout text; otherwise the formatted remaining time followed
        // by its unit string.
        viewHolder.expiredView.setText(quoted.isQuoteIsExpired() ? activity.getString(R.string.quoted_timeout_state) :
                quoted.getFormatExpiredTime() + activity.getString(R.string.quoted_timeout_unit));

        boolean canShow = canSee || canViewDetails;
        if(canShow)
            CarWebApi.showRadiusImageView(viewHolder.avatarView, quoted.getQuoteUserHeadUrl(), defaultAvatar);
        else
            viewHolder.avatarView.setImageResource(R.drawable.quote_avatar_hidden);

        String name = quoted.getQuoteUserName();
        // Unless details are shown, a non-empty name is cut to its first character plus two
        // asterisks, e.g. "abc" becomes "a**"; an empty name is passed through unchanged.
        viewHolder.nameView.setText(activity.getString(R.string.act_quoted_publish,canShow || StringUtils2.isEmpty(name) ? name : name.substring(0,1) + "**"));

        // Visibility is set on every bind, so a recycled row never keeps the previous item's
        // credit or freight visibility.
        ViewHelper.setVisible(viewHolder.creditView,canShow);
        viewHolder.creditView.setText(activity.getString(R.string.list_users_credit, quoted.getQuoteUserCredibility()));//credit
        viewHolder.priceView.setText(canShow ? quoted.getQuotePrice() : activity.mContext.getString(R.string.hide_price));//报价
        ViewHelper.setVisible(viewHolder.freightView,canShow);
        viewHolder.freightView.setText(activity.getString(R.string.quote_freight_unit,quoted.getQuoteFreightCost()));

        // Builds an optional note, e.g. 3 pictures plus accessories gives "3", the images tip and
        // then the accessory tip; with neither the string stays empty and the view is hidden.
        String extraMsg = "";
        if(quoted.getQuotePictureCount() > 0)
            extraMsg = quoted.getQuotePictureCount() + activity.getString(R.string.quote_images_tip);
        if(quoted.isHaveAccessories())
            extraMsg += activity.getString(R.string.quote_accessory_tip);

        if(StringUtils2.isEmpty(extraMsg))
            viewHolder.extraView.setVisibility(View.GONE);
        else {
            viewHolder.extraView.setVisibility(View.VISIBLE);
            viewHolder.extraView.setText(extraMsg);
        }

        // Ordering needs a quote that is neither expired nor already ordered, while calling is
        // blocked only by expiry.
        boolean canOrder = !quoted.isQuoteIsExpired() && !quoted.isOrder();

        viewHolder.callButton.setEnabled(!quoted.isQuoteIsExpired());
        viewHolder.orderButton.setEnabled(canOrder);
		
		return convertView;
	}

    @Override
    public void onClick(View view) {
        // Each clickable view carries its row's holder as the tag, so the position stored in
        // getView leads back to the quote.
        QuotedViewHolder btnTag = (QuotedViewHolder) view.getTag();
        QuotedPrice quoted = (QuotedPrice)getItem(btnTag.position);
        // Repeats getView's owner check; isMe decides whether the detail screen may open.
        boolean canSee = false,isMe;
        if (appContext.isLogin()) {
            if (appContext.getUser_2().getUserID() == quoted.getQuoteUserId()) {
                canSee = true;
            }
        }
        isMe = canSee || canViewDetails;
        switch (view.getId()) {
            case R.id.call_button:
                // The call dialog gets a QuotePhoneClickListener, so its listener records the call
                // for this quote.
                if(ToastUtil.canCall(activity.mContext)){
                    String tel = quoted.getQuoteUserConnectPhone();
                    ToastUtil.showCallDialog(activity.mContext, tel, activity.getString(R.string.tel_tip),new QuotePhoneClickListener(this,quoted));
                }
                break;
            case R.id.order_button://buy
                if(ToastUtil.canBuy(activity.mContext)){
                    // The value stored under "canBuySearchCar" is parsed as an int with 0 as the
                    // default; 0 first shows a confirm dialog whose two listeners lead to the
                    // search-car price screen or on to ordering, any other value opens the order
                    // screen directly.
                    int canBuy = StringUtils2.parseInt(g.a(activity.mContext, "canBuySearchCar"), 0);
                    if(canBuy == 0)
                        ToastUtil.showConfirmDialog(activity.mContext,"去发竞价寻车","继续","您可通过发布竞价寻车来匹配成交，价格有优势、资金有保障！", new QuotedCancelClickListener(this),new QuotedOrderClickListener(this,quoted));
                    else
                        openOrderSubmit(quoted);
                }
                break;
            case R.id.root_quoted:
                if(isMe)
                {
                    // The quote and the selected search car go along as extras; the request code
                    // 783 is the same one openOrderSubmit uses.
                    Intent intent = new Intent(activity.mContext,QuotedDetailsActivity.class);
                    intent.putExtra("quotedPrice", quoted);
                    intent.putExtra("searchCar", activity.searchCar);
                    activity.startActivityForResult(intent, 783);
                }
                else {
                    ToastUtil.showToast(activity.mContext,R.string.not_me);
                }

                break;
        }
    }

    /**
     * Shared by the order button and the confirm dialog's order listener; it opens the order
     * submit screen with the quote, the search car and buytype 0.
     */
    final void openOrderSubmit(QuotedPrice quoted){
        Intent intent = new Intent(activity.mContext, OrderSubmitActivity.class);
        intent.putExtra("quote", quoted);
        intent.putExtra("searchcar",activity.searchCar);
        intent.putExtra("buytype", 0);
        activity.startActivityForResult(intent, 783);
    }
}
