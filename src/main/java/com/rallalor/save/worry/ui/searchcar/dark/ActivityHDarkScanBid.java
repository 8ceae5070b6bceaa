/*
 * Shows the bid details for one car's dark-pool bidding. loadBidDetail requests the quote list for
 * the carId extra, and the result, held in bidDetail, feeds two renderers. refreshBidInfo fills
 * the frozen-bidder panel, the delivery and price lines, the tips and the history list.
 * updateActionButton configures the single bottom button from the bidding status and the current
 * user's role. Avatar colors are shared state: refreshBidInfo records the frozen bidder's initial,
 * and assignBidderColor matches row initials against it. Every return from another activity
 * triggers a reload.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseEntity;
import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.helper.DrawableUtils;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.widget.LoadingController;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

public class ActivityHDarkScanBid extends ActivityHelper {
    @InjectView(R.id.freeze_user_layout) private RelativeLayout freezeUserLayout;
    @InjectView(R.id.bidder_avatar) private ImageView bidderAvatar;
    @InjectView(R.id.freeze_user_name) private TextView freezeUserName;
    @InjectView(R.id.freeze_user_content) private TextView freezeUserContent;
    @InjectView(R.id.freeze_user_panel) private TextView freezeUserPanel;
    @InjectView(R.id.freeze_amount) private TextView freezeAmountText;
    @InjectView(R.id.public_pool_panel) private View publicPoolPanel;
    @InjectView(R.id.public_pool_icon) private ImageView publicPoolIcon;
    @InjectView(R.id.delivery_text) private TextView deliveryText;
    @InjectView(R.id.price_text) private TextView priceText;
    @InjectView(R.id.adjust_price_button) private TextView adjustPriceButton;
    @InjectView(R.id.bid_tip_text) private TextView bidTipText;
    @InjectView(R.id.history_list) private ListView bidHistoryList;
    @InjectView(R.id.history_text_empty) private TextView emptyHistoryText;
    @InjectView(R.id.action_button) private TextView actionButton;
    @InjectView(R.id.hint_text) private TextView hintText;
    
    /**
     * Both extras are declared non-optional. carId is sent to the quote API as its decimal string,
     * and isInput switches the price line to the bare official price.
     */
    @InjectExtra(value = "carId", optional = false) int carId;
    @InjectExtra(value = "isInput", optional = false) private boolean isInput;
    
    /**
     * Nothing in this class assigns it, yet refreshBidInfo and updateActionButton dereference it
     * without a null check, so both may run only after it has been set.
     */
    EntityAllBid bidDetail;
    /**
     * Character code of the first non-blank character of the frozen bidder's name, and 0 until
     * refreshBidInfo sets it. A later refresh without a frozen bidder leaves the old value in
     * place.
     */
    private int userInitial;
    /**
     * Filled once in initListeners. A bidder's position in bidderColorIndexes is taken modulo this
     * list's size, so the order of the list decides each bidder's color.
     */
    private ArrayList<Drawable> colorDrawables = new ArrayList<Drawable>();
    /**
     * First characters in the order they were first seen. The list is never cleared, so a
     * character keeps its position, and therefore its color, across reloads for the life of the
     * activity.
     */
    private ArrayList<Integer> bidderColorIndexes = new ArrayList<Integer>();

    @Override
    protected void prepare() {
        super.prepare();
        setContentLayout(R.layout.act_dark_scan_bid);
        DrawableUtils.setBackground(adjustPriceButton, DrawableUtils.createDrawable(getColor2(R.color.theme),
                R.color.white, null, AppPrefs.dip2px(activity, 4.0F)));
    }

    @Override
    protected void initViews() {
        super.initViews();
        // This button is separate from actionButton, whose listener changes with the bidding state
        // in updateActionButton.
        adjustPriceButton.setOnClickListener(new PayBidListener(this));
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        header.setTitle("竞价详情");
        // There are five drawables, so the sixth distinct first character wraps around to the
        // first color.
        colorDrawables.add(getResources().getDrawable(R.drawable.bidder_avatar_0));
        colorDrawables.add(getResources().getDrawable(R.drawable.bidder_avatar_1));
        colorDrawables.add(getResources().getDrawable(R.drawable.bidder_avatar_2));
        colorDrawables.add(getResources().getDrawable(R.drawable.bidder_avatar_3));
        colorDrawables.add(getResources().getDrawable(R.drawable.bidder_avatar_4));
        stateView.setVisibility(View.VISIBLE);
        loadBidDetail();
    }

    private void loadBidDetail() {
        // Runs on start and again after every activity result, each time issuing a fresh request
        // with a new LoadingController.
        BlindSearchcarQuoteApi.getQuoteList(String.valueOf(carId),
                new BidInfoLoadCallback(this, new LoadingController(activity)));
    }

    /**
     * Views this method does not reach keep their earlier visibility and text, because no branch
     * resets them. For example, bidTipText is only ever made visible here.
     */
    final void refreshBidInfo() {
        // The frozen panel shows for any status up to 2, including 0 and negatives. It also
        // requires frozen-user info and a non-empty name, and that check comes before
        // trim().charAt(0).
        if (bidDetail.darkPoolBiddingStatus <= 2 && bidDetail.freezeUserInfo != null
                && !StringUtils2.isEmpty(bidDetail.freezeUserInfo.userName)) {
            freezeUserLayout.setVisibility(View.VISIBLE);
            freezeUserPanel.setVisibility(View.VISIBLE);
            ViewHelper.setVisible(publicPoolIcon, bidDetail.darkPoolBiddingStatus == 2);
            EntityBidInfo freezeUserInfo = bidDetail.freezeUserInfo;
            // Stored as an int code. For example, "  Abc" trims to "Abc" and gives 'A', which is
            // 65.
            userInitial = freezeUserInfo.userName.trim().charAt(0);
            freezeUserName.setText(freezeUserInfo.userName);
            freezeUserContent.setText(String.format("(%s)", freezeUserInfo.content));
            // %d prints the integer with no grouping, so 12000 becomes "￥12000".
            freezeAmountText.setText(String.format("￥%d", freezeUserInfo.freezeAmount));
            ViewHelper.setVisible(publicPoolPanel, bidDetail.currentUserIsPublickDarkPool);
            if (bidDetail.currentUserIsPublickDarkPool) {
                StringBuilder deliveryTextBuilder = new StringBuilder();
                // A buyerTakeCar of 1 picks item 0 of take_car_types and appends the logistics
                // cost in parentheses. Any other value picks item 1 and appends the self pick-up
                // distance instead.
                deliveryTextBuilder.append("").append(
                        getStringArrayItem(R.array.take_car_types, freezeUserInfo.buyerTakeCar == 1 ? 0 : 1));
                if (freezeUserInfo.buyerTakeCar != 1) {
                    deliveryTextBuilder.append("(").append(
                            getString(R.string.distance, freezeUserInfo.selfPickUpDistance)).append(")");
                } else {
                    deliveryTextBuilder.append("(").append(
                            getString(R.string.money_detail, freezeUserInfo.logisticsCosts)).append(")");
                }
                deliveryText.setText(deliveryTextBuilder.toString());

                StringBuilder priceTextBuilder = new StringBuilder();
                // Input cars show only the official price. A favorableType of 0 adds the money
                // figure: an official price of 200000 with a favorableMoney of 5000 shows 205000,
                // followed by the formatted 5000 in parentheses.
                if (isInput) {
                    priceTextBuilder.append(getString(R.string.total_shop_price, freezeUserInfo.officialPrice));
                } else if (freezeUserInfo.favorableType == 0) {
                    priceTextBuilder.append(getString(R.string.total_shop_price,
                            (freezeUserInfo.officialPrice + freezeUserInfo.favorableMoney)));
                    priceTextBuilder.append("(" + StringUtils2.formatMoney(freezeUserInfo.favorableMoney) + ")");
                }
                else {
                    // Any other favorableType is a percentage. For example, 200000 × (1 + 10/100f)
                    // gives 220000. The float product is rounded to the nearest whole number.
                    priceTextBuilder.append(getString(R.string.total_shop_price, Math.round(freezeUserInfo.officialPrice * (1 + freezeUserInfo.favorableDot / 100f))));
                    priceTextBuilder.append("(" + StringUtils2.formatPercent(freezeUserInfo.favorableDot) + ")");
                }

                priceText.setText(priceTextBuilder.toString());

                // This sits inside the public-pool branch, so the button is shown only to the
                // public-pool user at status 1. Outside this branch its visibility is left
                // untouched.
                ViewHelper.setVisible(adjustPriceButton, bidDetail.darkPoolBiddingStatus == 1);
            }

            // These tips go to the public-pool user or the last bidder. The status checks exclude
            // each other, so at most one text is set per refresh.
            if (bidDetail.darkPoolBiddingStatus == 1 && (bidDetail.currentUserIsPublickDarkPool || bidDetail.currentUserIsLastBid)) {
                bidTipText.setVisibility(View.VISIBLE);
                bidTipText.setText("此价格与您预期非常接近，可以调整价格进行匹配！");
            }
            if (bidDetail.darkPoolBiddingStatus == 2 && (bidDetail.currentUserIsPublickDarkPool || bidDetail.currentUserIsLastBid)) {
                bidTipText.setVisibility(View.VISIBLE);
                bidTipText.setText("恭喜你的竞价匹配成功，请查看订单。");
            }
            if (bidDetail.darkPoolBiddingStatus == 2) {
                hintText.setVisibility(View.GONE);
            }
        } else {
            freezeUserLayout.setVisibility(View.GONE);
            freezeUserPanel.setVisibility(View.GONE);
        }

        // A null history counts as empty. Each refresh builds a new adapter, handing it this
        // activity along with the list.
        if (bidDetail.biddingHistory == null || bidDetail.biddingHistory.size() < 1) {
            emptyHistoryText.setVisibility(View.VISIBLE);
            bidHistoryList.setVisibility(View.GONE);
        } else {
            emptyHistoryText.setVisibility(View.GONE);
            bidHistoryList.setVisibility(View.VISIBLE);
            bidHistoryList.setAdapter(new BidInfoAdapter(this, activity, bidDetail.biddingHistory));
        }
    }

    /**
     * Status 1: the public-pool user adjusts the price, a bidder holding the last bid keeps
     * lowering, any other bidder re-bids (type 1), and a non-bidder bids (type 0). Status 2: the
     * public-pool user gets result 1, the last bidder gets result 0, and everyone else gets no
     * button. Every other status hides the button.
     */
    final void updateActionButton() {
        switch (bidDetail.darkPoolBiddingStatus) {
            case 1:
                if (bidDetail.currentUserIsPublickDarkPool) {
                    showAdjustPriceButton();
                } else if (bidDetail.currentUserIsBid) {
                    if (bidDetail.currentUserIsLastBid) {
                        showContinueLowerButton();
                    } else {
                        showBidButton(1);
                    }
                } else {
                    showBidButton(0);
                }
                break;
            case 2:
                if (bidDetail.currentUserIsPublickDarkPool)
                    showBidResultButton(1);
                else if (bidDetail.currentUserIsLastBid)
                    showBidResultButton(0);
                else
                    actionButton.setVisibility(View.GONE);
                break;
            default:
                actionButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Each show method sets visibility, background, left icon, text and listener together, so
     * switching states leaves nothing of the previous setup. This one uses a different listener
     * class from the adjust-price form.
     */
    private void showContinueLowerButton() {
        actionButton.setVisibility(View.VISIBLE);
        DrawableUtils.setBackground(actionButton, DrawableUtils.createDrawable(getColor2(R.color.theme), R.color.white,
                null, 0));
        actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_ic_rp_price_fall, 0, 0, 0);
        actionButton.setText("继续降价");
        actionButton.setOnClickListener(new AlterPriceClickListener(this));
    }

    private void showAdjustPriceButton() {
        actionButton.setVisibility(View.VISIBLE);
        DrawableUtils.setBackground(actionButton, DrawableUtils.createDrawable(getColor2(R.color.accent), R.color.white,
                null, 0));
        actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_setting, 0, 0, 0);
        actionButton.setText("调整价格");
        actionButton.setOnClickListener(new AlterPriceButtonListener(this));
    }

    /**
     * A bidType of 1 gives the re-bid label, and any other value gives the first-bid label. Both
     * submit through SubmitQuoteClickListener.
     */
    private void showBidButton(int bidType) {
        actionButton.setVisibility(View.VISIBLE);
        DrawableUtils.setBackground(actionButton, DrawableUtils.createDrawable(getColor2(R.color.accent), R.color.white,
                null, 0));
        actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_setting, 0, 0, 0);
        switch (bidType) {
            case 1:
                actionButton.setText("重新竞价");
                break;
            default:
                actionButton.setText("我来竞价");
                break;
        }
        actionButton.setOnClickListener(new SubmitQuoteClickListener(this));
    }

    /**
     * A resultType of 1 gives the public-pool match wording, and any other value gives the bid-won
     * wording. Both open the order through MyDarkOrderClickListener.
     */
    private void showBidResultButton(int resultType) {
        actionButton.setVisibility(View.VISIBLE);
        DrawableUtils.setBackground(actionButton, DrawableUtils.createDrawable(getColor2(R.color.theme), R.color.white,
                null, 0));
        actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_publish_succeeded, 0, 0, 0);
        switch (resultType) {
            case 1:
                actionButton.setText("匹配成功，查看订单");
                break;
            default:
                actionButton.setText("竞价成功，查看订单");
                break;
        }
        actionButton.setOnClickListener(new MyDarkOrderClickListener(this));
    }

    // Each distinct first character keeps the same avatar background
    void assignBidderColor(BidInfoViewHolder holder, EntityBidInfo bidInfo) {
        // Held as an Integer, so indexOf compares by value. For example, with first characters A,
        // B, C, D, E, F seen in that order, F sits at index 5, and 5 % 5 gives drawable 0, the
        // same as A.
        Integer colorIndex = holder.firstChar;
        if (bidderColorIndexes.indexOf(colorIndex) == -1) {
            bidderColorIndexes.add(colorIndex);
        }
        holder.avatarView.setImageDrawable(colorDrawables.get(bidderColorIndexes.indexOf(colorIndex)
                % colorDrawables.size()));
        // The top avatar takes the same drawable as the row whose initial matches the frozen
        // bidder's. If no row matches, bidderAvatar keeps its previous image.
        if (userInitial == holder.firstChar) {
            bidderAvatar.setImageDrawable(colorDrawables.get(bidderColorIndexes.indexOf(colorIndex)
                    % colorDrawables.size()));
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        loadBidDetail();
    }

    /**
     * A null biddingHistory is rendered as empty, and statuses 1 and 2 are the only ones with
     * dedicated handling.
     */
    class EntityAllBid extends BaseEntity {
        int darkPoolOderId;
        boolean currentUserIsBid;
        boolean currentUserIsPublickDarkPool;
        boolean currentUserIsLastBid;
        int darkPoolBiddingStatus;
        EntityBidInfo freezeUserInfo;
        List<EntityBidInfo> biddingHistory;
    }

    /**
     * Serves both the frozen bidder and the history rows. A favorableType of 0 adds
     * favorableMoney, and any other value applies favorableDot as a percent.
     */
    class EntityBidInfo extends BaseEntity {
        String bidId;
        String content;
        int freezeAmount;
        int officialPrice;
        int selfPickUpDistance;
        int logisticsCosts;
        int buyerTakeCar;
        int market;
        String craeteTime;
        String userName;
        boolean isClose;
        int sellerPrice;
        int favorableMoney;
        float favorableDot;
        int favorableType;
        float sellFavorableDot;
    }
}
