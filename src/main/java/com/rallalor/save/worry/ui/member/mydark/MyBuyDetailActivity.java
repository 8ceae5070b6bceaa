/*
 * Shows one dark-pool order in detail and lets the user act on it. Loading starts in
 * initListeners: the state view is shown and a request for the order with searchCarId is sent.
 * BuyDetailCallback stores the reply in detail and calls bindDetail, which lays out the page one
 * way for the buyer and another for the seller. Click handling reads detail, so every action works
 * on the last loaded order. For the seller, the delivery flow runs through UnfreezeClickListener,
 * a wallet password dialog, UnfreezePasswordCallback and UnfreezeCommitCallback, which disables
 * deliveredButton once the server accepts.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.ui.searchcar.dark.BlindSearchcarApi;
import com.rallalor.save.worry.ui.searchcar.dark.DarkSearchCarActivity;
import com.rallalor.save.worry.ui.views.IconButton;
import com.rallalor.save.worry.widget.LoadingController;

import roboguice.inject.InjectView;

public class MyBuyDetailActivity extends ActivityHelper implements View.OnClickListener {
    @InjectView(R.id.tv_promiseprice_info)
    private TextView freezeAmountFlowsText;
    @InjectView(R.id.iv_image)
    private ImageView carImage;
    @InjectView(R.id.ll_agrees)
    private View agreementSection;
    @InjectView(R.id.tv_contact_quotemen)
    private IconButton contactButton;
    @InjectView(R.id.tv_contact_service)
    private IconButton secondaryButton;
    @InjectView(R.id.tv_promiseprice_title)
    private TextView depositLabel;
    @InjectView(R.id.tv_promiseprice_info_title)
    private TextView depositFlowLabel;
    @InjectView(R.id.ll_sell)
    private LinearLayout paymentLayout;
    @InjectView(R.id.tv_sell_title)
    private TextView depositText;
    @InjectView(R.id.tv_sell_price)
    private TextView amountText;
    @InjectView(R.id.tv_sell_btn)
    TextView unfreezeButton;
    /**
     * Assigned only by BuyDetailCallback, just before bindDetail runs. It stays null until the
     * first load succeeds, and bindDetail and most click branches read it.
     */
    EntityDarkMyBuyDetail detail;
    @InjectView(R.id.tv_top_alert)
    private TextView headerText;
    @InjectView(R.id.ll_carinfo)
    private LinearLayout carLayout;
    @InjectView(R.id.tv_stutas)
    private TextView statusText;
    @InjectView(R.id.tv_brand_series)
    private TextView carNameText;
    @InjectView(R.id.tv_type)
    private TextView categoryText;
    @InjectView(R.id.tv_number)
    private TextView orderNumberText;
    @InjectView(R.id.tv_date)
    private TextView createTimeText;
    @InjectView(R.id.ll_expect_price)
    private LinearLayout buyerLayout;
    @InjectView(R.id.tv_expect_price)
    private TextView expectPriceText;
    @InjectView(R.id.tv_dealprice)
    private TextView finalPriceText;
    @InjectView(R.id.tv_balanceDueMoney)
    private TextView balanceDueText;
    @InjectView(R.id.ll_logicalprice)
    private LinearLayout logisticsLayout;
    @InjectView(R.id.tv_logicalprice)
    private TextView logisticsCostsText;
    @InjectView(R.id.tv_logical_type)
    private TextView logisticsCostsContentText;
    @InjectView(R.id.tv_take_time)
    private TextView deliveryDateText;
    @InjectView(R.id.ll_totalprice)
    private LinearLayout priceDetailLayout;
    @InjectView(R.id.tv_totalprice)
    private TextView totalPriceText;
    @InjectView(R.id.tv_promiseprice)
    private TextView freezeAmountText;
    @InjectView(R.id.tv_agree_freeze)
    TextView payButton;
    /**
     * Package-visible so UnfreezeCommitCallback can disable it after the seller's request
     * succeeds.
     */
    @InjectView(R.id.tv_sales_car)
    TextView deliveredButton;
    @InjectView(R.id.ll_promiseprice_info)
    private LinearLayout actionLayout;
    /**
     * Order id used both to load the detail and, through UnfreezePasswordCallback, to submit the
     * seller's delivery. MyQuoteAdapter passes the dark-pool order id here.
     */
    int searchCarId;

    public MyBuyDetailActivity(int searchCarId) {
        this.searchCarId = searchCarId;
    }

    @Override
    protected void prepare() {
        super.prepare();
        setContentLayout(R.layout.activity_h_dark_mybuy_detail);
    }

    @Override
    protected void initViews() {
        // All six clickable views route to this activity's onClick, which branches on the view id.
        super.initViews();
        this.contactButton.setOnClickListener(this);
        this.secondaryButton.setOnClickListener(this);
        this.carLayout.setOnClickListener(this);
        this.deliveredButton.setOnClickListener(this);
        this.payButton.setOnClickListener(this);
        this.unfreezeButton.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        this.header.setTitle("订单详情");
        this.contactButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.detail_icon_call, 0, 0, 0);
        this.secondaryButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.detail_icon_service, 0, 0, 0);
        // The state view stays visible until BuyDetailCallback hides it after a successful load.
        this.stateView.setVisibility(View.VISIBLE);
        loadDetail();
    }

    private void loadDetail() {
        // The callback receives a new LoadingController for this activity through its
        // RequestCallback superclass.
        BlindSearchcarApi.getMyOrderDetail(this.searchCarId, new BuyDetailCallback(this, new LoadingController(this.activity)));
    }

    @SuppressLint({"RtlHardcoded"})
    protected void bindDetail() {
        // z starts true and is cleared only when the seller has already delivered, so
        // deliveredButton is enabled only while delivery is still pending.
        boolean z = true;
        if (this.detail.isBuyer()) {
            this.header.setTitle("竞价购买订单详情");
            this.buyerLayout.setVisibility(View.VISIBLE);
            this.logisticsLayout.setVisibility(View.VISIBLE);
            this.priceDetailLayout.setVisibility(View.VISIBLE);
            this.deliveredButton.setVisibility(View.GONE);
            this.expectPriceText.setText(StringUtils2.formatPrice(this.detail.getExpectPrice()));
            this.logisticsCostsText.setText(String.format("%d元", Integer.valueOf(this.detail.getLogisticsCosts())));
            this.logisticsCostsContentText.setText(this.detail.getLogisticsCostsContent());
            // The total is the final price plus logistics costs. For example, a final price of
            // 200000 and logistics of 1500 gives formatPrice(201500).
            this.totalPriceText.setText(StringUtils2.formatPrice(this.detail.getFinalPrice() + this.detail.getLogisticsCosts()));
            this.depositLabel.setText("我的订金：");
            this.depositFlowLabel.setText("订金流向说明：");
            this.contactButton.setText("联系竞价人");
            this.paymentLayout.setVisibility(View.VISIBLE);
            // For the buyer, amountText shows the seller's money and freezeAmountText the buyer's
            // frozen amount. The seller branch swaps these two values.
            this.amountText.setText(this.detail.getSalerMoney());
            this.freezeAmountText.setText(this.detail.getFreezeAmount());
            // The agreement buttons appear only while the order type is 3. Each button is
            // disabled, with a "done" label, once its agreement is recorded in the loaded detail.
            if (this.detail.getDarkPoolOderType() == 3) {
                this.agreementSection.setVisibility(View.VISIBLE);
                if (this.detail.isAgreeUnfreezeMoney()) {
                    this.payButton.setEnabled(false);
                    this.payButton.setText("已同意支付");
                } else {
                    this.payButton.setEnabled(true);
                    this.payButton.setText("同意支付订金");
                }
                if (this.detail.isAgreeUnfreezeSalerMoney()) {
                    this.unfreezeButton.setEnabled(false);
                    this.unfreezeButton.setText("已同意解冻");
                } else {
                    this.unfreezeButton.setEnabled(true);
                    this.unfreezeButton.setText("同意解冻诚意金");
                }
            } else {
                this.agreementSection.setVisibility(View.GONE);
            }
        } else {
            this.header.setTitle("竞价销售订单详情");
            this.buyerLayout.setVisibility(View.GONE);
            this.logisticsLayout.setVisibility(View.GONE);
            this.priceDetailLayout.setVisibility(View.GONE);
            // The seller never sees the agreement section. Their delivery button is shown only
            // while the order type is 3.
            this.agreementSection.setVisibility(View.GONE);
            this.depositText.setText("订金:");
            this.depositLabel.setText("诚意金：");
            this.depositFlowLabel.setText("诚意金流向说明：");
            this.contactButton.setText("联系寻车人");
            this.amountText.setText(this.detail.getFreezeAmount());
            this.freezeAmountText.setText(this.detail.getSalerMoney());
            if (this.detail.getDarkPoolOderType() == 3) {
                this.deliveredButton.setVisibility(View.VISIBLE);
                this.deliveredButton.setText("我已交车");
                TextView textView = this.deliveredButton;
                if (this.detail.isSalerIsDeliveredCar()) {
                    z = false;
                }
                textView.setEnabled(z);
            } else {
                this.deliveredButton.setVisibility(View.GONE);
            }
        }
        // There is no default case, so an order type outside 1 to 3 leaves statusText as it was.
        switch (this.detail.getDarkPoolOderType()) {
            case 1:
                this.statusText.setText("订单已取消");
                this.statusText.setTextColor(this.activity.getResources().getColor(R.color.text_red));
                break;
            case 2:
                this.statusText.setText("订单已成交");
                this.statusText.setTextColor(this.activity.getResources().getColor(R.color.green));
                break;
            case 3:
                this.statusText.setText("匹配成功，正在处理");
                this.statusText.setTextColor(this.activity.getResources().getColor(R.color.text_yellow));
                break;
        }
        // An empty flow description shows "无" instead of a blank row.
        this.freezeAmountFlowsText.setText(StringUtils2.isEmpty(this.detail.getFreezeAmountFlows()) ? "无" : this.detail.getFreezeAmountFlows());
        this.balanceDueText.setText(this.detail.getBalanceDueMoney());
        this.deliveryDateText.setText(this.detail.getDeliveryCarDate());
        // The name line is brand and series followed by the exterior and interior colors,
        // separated by a slash inside full-width parentheses.
        this.carNameText.setText(this.detail.getCarBrand() + " " + this.detail.getCarSeries() + "（" + this.detail.getOutColor() + "/" + this.detail.getInnerColor() + "）");
        if (this.detail.isInputCar()) {
            this.categoryText.setText(this.detail.getCarCategory() + "（暂无官方报价）");
        } else {
            this.categoryText.setText(this.detail.getCarCategory() + "（" + StringUtils2.formatPrice(this.detail.getOfficialPrice()) + "）");
        }
        this.orderNumberText.setText(this.detail.getDarkPoolOderNumber());
        this.createTimeText.setText(this.detail.getCreateTime());
        this.finalPriceText.setText(StringUtils2.formatPrice(this.detail.getFinalPrice()));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_contact_service:
                ToastUtil.showDialog(this.activity);
                return;
            case R.id.tv_contact_quotemen:
                // Without a connect number only a toast is shown. Otherwise the call-dialog hint
                // depends on the role, telling the caller to say whether they are the car seeker
                // or the bidder.
                if (StringUtils2.isEmpty(this.detail.getConnectNumber())) {
                    ToastUtil.showToast("暂无竞价人电话");
                    return;
                } else if (this.detail.isBuyer()) {
                    ToastUtil.showCallDialog(this.activity, this.detail.getConnectNumber(), "联系时请说明您是省心宝竞价寻车寻车人");
                    return;
                } else {
                    ToastUtil.showCallDialog(this.activity, this.detail.getConnectNumber(), "联系时请说明您是省心宝竞价寻车竞价人");
                    return;
                }
            case R.id.ll_carinfo:
                // Opens the search-car page for the order's blind search car id.
                new DarkSearchCarActivity(this.detail.getBlindSearchcarID()).startActivity(this.activity);
                return;
            case R.id.tv_sales_car:
                // Confirming hands control to UnfreezeClickListener, which asks for the wallet
                // password before anything is sent.
                ToastUtil.showConfirmDialog(this.activity, "确定", "取消", "我已成功交车，确定申请资金解冻？", new UnfreezeClickListener(this), new EmptyClickListenerA(this));
                return;
            case R.id.tv_agree_freeze:
                // Nothing else happens here when ToastUtil.checkLogin returns false.
                if (ToastUtil.checkLogin(this.activity)) {
                    ToastUtil.showConfirmDialog(this.activity, "确定", "取消", "确定您已验车无误（车型、颜色等），同意将订金支付给卖家。", new UnfreezeClickListener2(this), new EmptyClickListenerB(this));
                    return;
                }
                return;
            case R.id.tv_sell_btn:
                if (ToastUtil.checkLogin(this.activity)) {
                    // Unfreezing the seller's sincerity deposit is offered only after the buyer
                    // has agreed to pay, as recorded in the loaded detail. Otherwise a message
                    // asks the user to pay the deposit first.
                    if (this.detail.isAgreeUnfreezeMoney()) {
                        ToastUtil.showConfirmDialog(this.activity, "确认", "取消", "确定你已收到车辆后续资料（合格证、发票等），同意解冻卖家诚意金", new FreezeClickListener(this), new EmptyClickListenerC(this));
                        return;
                    } else {
                        ToastUtil.showMessage(this.activity, "请先支付订金,再解冻诚意金");
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }
}
