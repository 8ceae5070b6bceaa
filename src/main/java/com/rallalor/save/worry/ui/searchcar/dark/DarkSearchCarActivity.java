/*
 * Shows the detail of one bidding car search and the actions the current user may take on it. The
 * search ID arrives as a required intent extra. loadData fetches the detail through
 * BlindSearchcarApi with a SearchCallback, which stores the parsed entity in darkSearch and then
 * calls bindData and updateActionButtons. The fetch reruns on first setup, on each account-info
 * broadcast received while started, and on any activity result, so both binding methods must be
 * safe to repeat over already-filled views. Each bottom button gets a listener that reads
 * darkSearch when clicked.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.helper.DrawableUtils;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.widget.LoadingController;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

public class DarkSearchCarActivity extends ActivityHelper {

    /**
     * Null until the first successful fetch. bindData, updateActionButtons and every button
     * listener dereference it, so none of them may run before SearchCallback assigns it.
     */
    EntityDarkSearch darkSearch;
    /**
     * Injected from the intent extra under this key, which must match the key the constructor
     * writes; optional = false marks the extra as required.
     */
    @InjectExtra(optional = false, value = "mBlindSearchcarID")
    int blindSearchCarId;
    /**
     * Created in initListeners and handed to each SearchCallback, so it must exist before loadData
     * runs.
     */
    LoadingController progressDialog;
    @InjectView(R.id.text_dark_number)
    private TextView numberText;
    @InjectView(R.id.text_car_name)
    private TextView carNameText;
    @InjectView(R.id.text_car_type)
    private TextView carCategoryText;
    @InjectView(R.id.text_dark_state)
    private TextView biddingStatusText;
    @InjectView(R.id.text_bid_ending)
    private TextView countDownText;
    @InjectView(R.id.text_car_color)
    private TextView colorText;
    @InjectView(R.id.text_car_state)
    private TextView carStatusText;
    @InjectView(R.id.text_car_born)
    private TextView produceDateText;
    @InjectView(R.id.text_buy_address)
    private TextView sellAddressText;
    @InjectView(R.id.text_delivered_address_box)
    private LinearLayout receiveAddressLayout;
    @InjectView(R.id.text_delivered_address)
    private TextView receiveAddressText;
    @InjectView(R.id.text_receive_time)
    private TextView deliveryDateText;
    @InjectView(R.id.text_valid_time)
    private TextView validTimeText;
    @InjectView(R.id.text_selfpick_range)
    private TextView pickUpDistanceText;
    @InjectView(R.id.text_purchasers_take)
    private TextView buyerTakeCarText;
    @InjectView(R.id.text_required_proof)
    private TextView certificationText;
    @InjectView(R.id.text_invoice_need)
    private TextView invoiceRequirementText;
    @InjectView(R.id.text_invoice_type)
    private TextView invoiceTypeText;
    @InjectView(R.id.text_invoice_time)
    private TextView invoiceTimeText;
    @InjectView(R.id.text_required_data_time)
    private TextView relatedMaterialTimeText;
    @InjectView(R.id.text_other_need)
    private TextView otherRequirementsText;
    //底部操作按钮区
    @InjectView(R.id.action)
    private View actionView;
    /**
     * These three buttons are reused across reloads; updateActionButtons decides which are shown,
     * what each one does and how wide each is.
     */
    @InjectView(R.id.primary_button)
    private TextView primaryButton;
    @InjectView(R.id.secondary_button)
    private TextView secondaryButton;
    @InjectView(R.id.tertiary_button)
    private TextView tertiaryButton;

    /**
     * Created in prepare, registered in onStartCallback and unregistered in onStopCallback, so each
     * stop undoes the start before it; unregisterReceiver throws IllegalArgumentException for a
     * receiver that is not registered.
     */
    private BroadcastReceiver accountInfoReceiver = null;

    /**
     * Writes the ID into the intent under the same key the injected field reads, so the ID reaches
     * blindSearchCarId through the extra rather than by direct assignment.
     */
    public DarkSearchCarActivity(int blindSearchCarId) {
        getIntent().putExtra("mBlindSearchcarID", blindSearchCarId);
    }

    @Override
    protected void prepare() {
        super.prepare();
        setContentLayout(R.layout.activity_dark_car_search_detail);

        // Built here but only registered in onStartCallback.
        accountInfoReceiver = new AccountInfoReceiver(this);
    }

    @Override
    public void onStartCallback() {
        super.onStartCallback();
        // While registered, any broadcast with this action makes the receiver call loadData, which
        // refetches and rebinds the page.
        activity.registerReceiver(accountInfoReceiver, new IntentFilter("ACCOUNT_INFO_CHANGE_BROADCAST"));
    }

    @Override
    public void onStopCallback() {
        super.onStopCallback();
        activity.unregisterReceiver(accountInfoReceiver);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        header.setTitle("寻车详情");

        // Must come before the loadData call below, because loadData passes this controller to
        // SearchCallback.
        progressDialog = new LoadingController(activity);

        header.setRightButton("说明", null, new GuideClickListener(this));

        // Shown while the first load is pending; SearchCallback hides it once binding is done.
        stateView.setVisibility(View.VISIBLE);
        loadData();
    }

    //加载数据
    final void loadData() {
        // Each call builds a new SearchCallback and sends the ID as its decimal string.
        BlindSearchcarApi.getBlindSearchcarDetail(String.valueOf(blindSearchCarId), new SearchCallback(this, progressDialog));
    }

    final void bindData() {

        // bindData only sets values, so any view a branch leaves untouched keeps its previous
        // content from the layout or an earlier bind.
        numberText.setText(darkSearch.getDarkPoolNumber());

        // Maps status -1 to pending, 1 to bidding, 2 to succeeded, and 3 and 4 to ended, each with
        // its own color; any other value leaves both text and color as they were.
        switch (darkSearch.getDarkPoolBiddingStatus()) {
            case -1:
                biddingStatusText.setText("待竞价");
                biddingStatusText.setTextColor(getResources().getColor(R.color.text_uncommitted));
                break;
            case 1:
                biddingStatusText.setText("竞价中");
                biddingStatusText.setTextColor(getResources().getColor(R.color.text_sold));
                break;
            case 2:
                biddingStatusText.setText("竞价成功");
                biddingStatusText.setTextColor(getResources().getColor(R.color.text_not_passed));
                break;
            case 3:
            case 4:
                biddingStatusText.setText("竞价结束");
                biddingStatusText.setTextColor(getResources().getColor(R.color.text_disabled));
                break;
        }
        countDownText.setText("倒计时：" + darkSearch.getCountDownTime());
        carNameText.setText(darkSearch.getCarBrand()+" "+darkSearch.getCarSeries());
        // Entered cars show a no-official-price note. Other cars show the formatted official
        // price, followed by an including-official-options note whenever getHaveOfficeAdded() is
        // anything but 1; the value 1 adds nothing.
        if(darkSearch.isInputCar()) {
            carCategoryText.setText(darkSearch.getCarCategory()+"(暂无官方报价)");
        }else {
            carCategoryText.setText(darkSearch.getCarCategory()+"(" + StringUtils2.formatPrice(darkSearch.getOfficialPrice()) + (darkSearch.getHaveOfficeAdded() == 1 ? "" : " (含官方加配)") + ")");
        }
        colorText.setText(darkSearch.getOutColor() + "/" + darkSearch.getInnerColor());

        // Status 2 is in stock, and 11, 12 and 13 are on order within one week, one to two weeks,
        // and over two weeks; other values keep the previous text.
        switch (darkSearch.getCarStatus()) {
            case 2:
                carStatusText.setText("现货");
                break;
            case 11:
                carStatusText.setText("期货(一周内)");
                break;
            case 12:
                carStatusText.setText("期货(1到2周内)");
                break;
            case 13:
                carStatusText.setText("期货(2周以上)");
                break;
        }

        //出厂日期类型换算为显示文字的序号
        int produceDateValue;
        // Combined with the pre-decrement below, this yields a zero-based index. Type 1 gives 0,
        // type 5 gives 1, and any other type t gives t; for example, type 3 becomes 4 here and
        // then 3.
        switch (darkSearch.getProduceDateType()) {
            case 1:
                produceDateValue = 1;
                break;
            case 5:
                produceDateValue = 2;
                break;
            default:
                produceDateValue = darkSearch.getProduceDateType() + 1;
                break;
        }
        // The decremented value is the format argument that getString(int, Object...) substitutes
        // into the label resource.
        produceDateText.setText(getString(R.string.produce_date_label, --produceDateValue));
        sellAddressText.setText(darkSearch.getSellAddress());

        // The same flag drives the accept or not-accept label below. Only the value 1 shows the
        // receive-address row; any other value sets it to GONE so it takes no space.
        if (darkSearch.getBuyerTakeCar() == 1) {
            receiveAddressLayout.setVisibility(View.VISIBLE);
            receiveAddressText.setText(darkSearch.getReceiveCarAddress());
        } else {
            receiveAddressLayout.setVisibility(View.GONE);
        }

        deliveryDateText.setText(darkSearch.getDeliveryCarDate());

        String validTimeStr = darkSearch.getSearchValidTime();

        validTimeText.setText(validTimeStr);

        // %d needs an integral argument and formats with the default locale; for example, 20 gives
        // 20公里内 (within 20 km).
        pickUpDistanceText.setText(String.format("%d公里内", darkSearch.getSelfPickUpDistance()));
        buyerTakeCarText.setText(darkSearch.getBuyerTakeCar() == 1 ? "接受" : "不接受");
        // Each stored value here is 1-based, and the resource format receives it shifted to
        // 0-based; for example, invoice type 1 is passed as 0.
        certificationText.setText(getString(R.string.dialog_content_certification, darkSearch.getCertificationRequirements() - 1));
        invoiceRequirementText.setText(getString(R.string.dialog_content_require_invoice, darkSearch.getInvoiceRequirements() - 1));
        invoiceTypeText.setText(getString(R.string.dialog_content_invoice_type,darkSearch.getInvoiceType() - 1));
        invoiceTimeText.setText(getString(R.string.dialog_content_invoice_time, darkSearch.getInvoiceTime() - 1));
        relatedMaterialTimeText.setText(getString(R.string.dialog_content_related_material_time, darkSearch.getRelatedMaterialSendTime() - 1));
        String str;
        // A value that StringUtils2.isEmpty reports as empty shows 无 (none) instead of a blank
        // field.
        if(StringUtils2.isEmpty(darkSearch.getOtherRequirements())){
            str = "无";
        }else {
            str = darkSearch.getOtherRequirements();
        }
        otherRequirementsText.setText(str);
    }

    //更新按钮状态
    final void updateActionButtons() {

        // Buttons are chosen first by status and then by role: publisher, never bid (no latest
        // bid), currently bidding (isCurrentUserIsBid), or bid before but not now. Because the
        // views are reused, every branch must show or hide each button it manages. Each show
        // method sets VISIBLE, so a button hidden by one load reappears whenever a later branch
        // calls a show method on it.
        switch (darkSearch.getDarkPoolBiddingStatus()) {
            case 1:  //竞价中
                if (darkSearch.isCurrentUserIsPublickDarkPool()) {      //当前用户是发布者
                    showCancelSearchButton(primaryButton);
                    // Weights of 1:1:1 give three equal buttons; elsewhere, 1:2 makes the second
                    // button twice as wide as the first.
                    ViewHelper.setWeight(primaryButton, 1);

                    showViewQuotesButton(secondaryButton);
                    ViewHelper.setWeight(secondaryButton, 1);

                    showAdjustPriceButton(tertiaryButton);
                    ViewHelper.setWeight(tertiaryButton, 1);
                } else {    //当前用户不是发布者
                    if (darkSearch.getCurrentUserLatestBid() == null) {     //未进行报价
                        showViewQuotesButton(primaryButton);
                        ViewHelper.setWeight(primaryButton, 1);

                        showQuoteButton(0, secondaryButton);
                        ViewHelper.setWeight(secondaryButton, 2);

                        tertiaryButton.setVisibility(View.GONE);
                    } else {
                        if (darkSearch.isCurrentUserIsBid()) {          //进行了报价
                            showCancelQuoteButton(primaryButton);
                            ViewHelper.setWeight(primaryButton, 1);

                            showViewQuotesButton(secondaryButton);
                            ViewHelper.setWeight(secondaryButton, 1);

                            showLowerPriceButton(tertiaryButton);
                            ViewHelper.setWeight(tertiaryButton, 1);
                        } else {
                            showViewQuotesButton(primaryButton);
                            ViewHelper.setWeight(primaryButton, 1);

                            // Type 1 labels this as a re-bid, because the user has a latest bid
                            // but is not currently bidding.
                            showQuoteButton(1, secondaryButton);
                            ViewHelper.setWeight(secondaryButton, 2);

                            tertiaryButton.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 2:  //竞价成功
                if (darkSearch.isCurrentUserIsPublickDarkPool()) {      //当前用户是发布者
                    showViewQuotesButton(primaryButton);
                    ViewHelper.setWeight(primaryButton, 1);

                    showMatchedButton(1, secondaryButton);
                    ViewHelper.setWeight(secondaryButton, 2);
                } else {    //当前用户不是发布者
                    if (darkSearch.getCurrentUserLatestBid() == null) {     //未进行报价
                        // No weight is set here, so the primary button keeps whatever weight it
                        // last had.
                        showViewQuotesButton(primaryButton);

                        secondaryButton.setVisibility(View.GONE);
                    } else {
                        if (darkSearch.isCurrentUserIsBid()) {          //进行了报价
                            showViewQuotesButton(primaryButton);
                            ViewHelper.setWeight(primaryButton, 1);

                            showMatchedButton(0, secondaryButton);
                            ViewHelper.setWeight(secondaryButton, 2);
                        } else {
                            showViewQuotesButton(primaryButton);
                            ViewHelper.setWeight(primaryButton, 1);

                            secondaryButton.setVisibility(View.GONE);
                        }
                    }
                }

                // Status 2 never uses the third button, so it is hidden after every role branch.
                tertiaryButton.setVisibility(View.GONE);
                break;
            case 3:  //竞价结束
            case 4:  //竞价结束
                // Only this branch touches the bar itself, which hides all three buttons at once;
                // the other branches change only the buttons inside it.
                actionView.setVisibility(View.GONE);
                break;
            // Covers -1 and every status not listed above.
            default:  //待竞价
                if (darkSearch.isCurrentUserIsPublickDarkPool()) {      //当前用户是发布者
                    showCancelSearchButton(primaryButton);
                    ViewHelper.setWeight(primaryButton, 1);

                    showAdjustPriceButton(secondaryButton);
                    ViewHelper.setWeight(secondaryButton, 2);
                } else {    //当前用户不是发布者
                    // Again no weight is set, so this button keeps its previous weight.
                    showQuoteButton(0, primaryButton);

                    secondaryButton.setVisibility(View.GONE);
                }

                tertiaryButton.setVisibility(View.GONE);
                break;
        }
    }

    //继续降价
    private void showLowerPriceButton(TextView button) {
        // Each show method sets visibility, background, left icon, text and click listener
        // together, because the same button may have held a different action after an earlier
        // load.
        button.setVisibility(View.VISIBLE);

        DrawableUtils.setBackground(button, DrawableUtils.createBackground(getColor2(R.color.text_not_passed), R.color.gray2, null, 0));
        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_selector, 0, 0, 0);
        button.setText("继续降价");

        // The price alteration screen opens with request code 998, and onActivityResult reloads on
        // return.
        button.setOnClickListener(new AlterPriceClickListener2(this));
    }

    //竞价，buttonType  1、重新竞价     其他、我来竞价
    private void showQuoteButton(int buttonType, TextView button) {
        button.setVisibility(View.VISIBLE);

        DrawableUtils.setBackground(button, DrawableUtils.createBackground(getColor2(R.color.text_uncommitted), R.color.gray2, null, 0));
        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_selector, 0, 0, 0);

        // Type 1 reads as re-bid and any other value reads as bid now. Both add a second line with
        // the bid count when it is above 0; for example, 3 gives 我来竞价 with (已有3人次竞价) below.
        switch (buttonType) {
            case 1:
                //重新竞价
                if (darkSearch.getQuoteUserNumbers() > 0) {
                    button.setText("重新竞价\n(已有" + darkSearch.getQuoteUserNumbers() + "人次竞价)");
                } else {
                    button.setText("重新竞价");
                }
                break;
            default:
                //我来竞价
                if (darkSearch.getQuoteUserNumbers() > 0) {
                    button.setText("我来竞价\n(已有" + darkSearch.getQuoteUserNumbers() + "人次竞价)");
                } else {
                    button.setText("我来竞价");
                }
                break;
        }

        // The quote screen opens with request code 778 and receives the whole entity.
        button.setOnClickListener(new SubmitQuoteClickListener3(this));
    }

    //取消竞价
    private void showCancelQuoteButton(TextView button) {
        button.setVisibility(View.VISIBLE);

        DrawableUtils.setBackground(button, DrawableUtils.createBackground(getColor2(R.color.text_disabled), R.color.gray2, null, 0));
        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cross_1_selector, 0, 0, 0);
        button.setText("取消竞价");

        button.setOnClickListener(new CancelBidClickListener(this));
    }

    //调整价格
    private void showAdjustPriceButton(TextView button) {
        button.setVisibility(View.VISIBLE);

        DrawableUtils.setBackground(button, DrawableUtils.createBackground(getColor2(R.color.text_uncommitted), R.color.gray2, null, 0));
        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_exclamation_selector, 0, 0, 0);
        button.setText("调整价格");

        button.setOnClickListener(new PriceAlterClickListener(this));
    }

    //取消寻车
    private void showCancelSearchButton(TextView button) {
        button.setVisibility(View.VISIBLE);

        DrawableUtils.setBackground(button, DrawableUtils.createBackground(getColor2(R.color.text_disabled), R.color.gray2, null, 0));
        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cross_1_selector, 0, 0, 0);
        button.setText("取消寻车");

        button.setOnClickListener(new CancelBidConfirmListener(this));
    }

    //查看竞价
    private void showViewQuotesButton(TextView button) {
        button.setVisibility(View.VISIBLE);

        DrawableUtils.setBackground(button, DrawableUtils.createBackground(getColor2(R.color.text_disabled), R.color.gray2, null, 0));
        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_price_tag_selector, 0, 0, 0);
        // The count is appended only when bidding succeeded (status 2) and the user is neither the
        // publisher nor a bidder. For example, 5 gives 查看竞价（已有5人次竞价）; every other case shows the
        // plain label.
        if (darkSearch.getDarkPoolBiddingStatus() == 2) {
            if (!(darkSearch.isCurrentUserIsPublickDarkPool() || darkSearch.isCurrentUserIsBid())) {
                button.setText("查看竞价（已有" + darkSearch.getQuoteUserNumbers() + "人次竞价）");
            } else {
                button.setText("查看竞价");
            }
        } else {
            button.setText("查看竞价");
        }

        button.setOnClickListener(new OpenScanBidListener(this));
    }

    //竞价成功，查看订单
    private void showMatchedButton(int buttonType, TextView button) {
        button.setVisibility(View.VISIBLE);

        DrawableUtils.setBackground(button, DrawableUtils.createBackground(getColor2(R.color.text_not_passed), R.color.gray2, null, 0));
        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_car_in_note_selector, 0, 0, 0);
        // Type 1 is passed for the publisher and reads as match succeeded, view order. Other
        // values are passed for a winning bidder and read as bid succeeded, view order.
        switch (buttonType) {
            case 1:
                button.setText("匹配成功，查看订单");
                break;
            default:
                button.setText("竞价成功，查看订单");
                break;
        }

        button.setOnClickListener(new MyDarkOrderClickListener2(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads for every request and result code, including cancellations, so returning from
        // price alteration (998) or quote submission (778) refreshes the page.
        loadData();
    }
}
