/*
 * Lets the current user adjust a price they already submitted on a dark search, identified by the
 * darkSearchId extra. initListeners creates the loading controller and then requests the search
 * detail with a SearchLoadCallback; refreshPriceView lays out the screen from darkSearch and fills
 * in the user's latest bid. submitBlindPrice checks the entered price and sends it through one of
 * four modify calls, chosen by isPublicDarkPool and by whether the car takes a typed price or the
 * HangQiView slider. showBidResult turns a modifyBlindQuotePrice reply into one of three follow-up
 * dialogs.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseEntity;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.ui.views.HangQiView;
import com.rallalor.save.worry.ui.views.ScrollController;
import com.rallalor.save.worry.widget.LoadingController;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

public class ActivityHDarkAlterSearchPrice extends ActivityHelper implements View.OnClickListener {

    @InjectExtra("darkSearchId")
    private String darkSearchId;
    @InjectView(R.id.priceView)
    HangQiView priceView;
    @InjectView(R.id.originScrollResult)
    private View inputCarView;// 输入车价格
    @InjectView(R.id.txtInputPrice)
    EditText priceEdit;

    @InjectView(R.id.lineAddress)
    private LinearLayout bidLayout;
    @InjectView(R.id.txtAddress)
    private TextView sourceAddressView;// 车源地址
    @InjectView(R.id.zhouQi4)
    private TextView confirmButton;

    /**
     * Cached from darkSearch in refreshPriceView and reused when a slider value comes back in
     * onActivityResult.
     */
    private int officialPrice;
    LoadingController loadingDialog;
    /**
     * Starts null; submitBlindPrice does nothing while it is still null.
     */
    EntityDarkSearch darkSearch;
    /**
     * Set in refreshPriceView; it picks the title, the bid-address row and which API
     * submitBlindPrice calls.
     */
    boolean isPublicDarkPool;

    public ActivityHDarkAlterSearchPrice(String darkSearchId) {
        getIntent().putExtra("darkSearchId", darkSearchId);
    }

    @Override
    protected void prepare() {
        super.prepare();
        setContentLayout(R.layout.activity_dap_price_adjust);
    }

    @Override
    protected void initViews() {
        super.initViews();
        sourceAddressView.setOnClickListener(this);
        confirmButton.setOnClickListener(new QuoteClickListener(this));
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The loading controller must exist before loadDarkSearch runs, because the request
        // callback is built with it.
        loadingDialog = new LoadingController(activity);
        header.setRightButton("确认调价", null, new PriceClickListener(this));
        stateView.setVisibility(View.VISIBLE);
        priceView.setActivity(activity);
        loadDarkSearch();
    }

    private void loadDarkSearch() {
        BlindSearchcarApi.getBlindSearchcarDetail(darkSearchId, new SearchLoadCallback(this, loadingDialog));
    }

    final void refreshPriceView() {
        // A public dark-pool user edits a dark-pool quote with no address row; anyone else edits
        // their latest bid and sees its source address.
        isPublicDarkPool = darkSearch.isCurrentUserIsPublickDarkPool();
        if (isPublicDarkPool) {
            header.setTitle("调整价格");
            bidLayout.setVisibility(View.GONE);
        } else {
            header.setTitle("继续降价");
            bidLayout.setVisibility(View.VISIBLE);
            sourceAddressView.setText(darkSearch.getCurrentUserLatestBid().getCar_source_location_name_path());
        }

        officialPrice = darkSearch.getOfficialPrice();
        // Only one price input is visible: the typed price box for input cars, the HangQiView
        // slider otherwise.
        ViewHelper.setVisible(priceView, !darkSearch.isInputCar());
        ViewHelper.setVisible(inputCarView, darkSearch.isInputCar());

        // The confirm button appears only for a public dark-pool user whose bidding status is -1.
        ViewHelper.setVisible(confirmButton, isPublicDarkPool && darkSearch.getDarkPoolBiddingStatus() == -1);

        EntityDarkSearch.BidInfo bidInfo;
        if (isPublicDarkPool)
            bidInfo = darkSearch.getCurrentUserLatestDarkPool();
        else
            bidInfo = darkSearch.getCurrentUserLatestBid();

        if (bidInfo != null) {
            // The stored amount is divided by 10000 for the text box, so 125000 is formatted from
            // 12.5, and the cursor is moved to the end.
            if (darkSearch.isInputCar() && bidInfo.getInputMoney() > 0) {
                priceEdit.setText(StringUtils2.formatNumber(bidInfo.getInputMoney() / 10000d));
                priceEdit.setSelection(priceEdit.length());
            } else if (bidInfo.getFavorableType() == 0 && bidInfo.getFavorableMoney() != 0) {
                priceView.setHangQingInt(activity, darkSearch.getOfficialPrice(), bidInfo.getFavorableMoney());
            } else if (bidInfo.getFavorableDot() != 0) {
                priceView.setHangQingFloat(activity, darkSearch.getOfficialPrice(), bidInfo.getFavorableDot());
            }
        }
    }

    final void submitBlindPrice() {
        if (!ToastUtil.canBid(activity) || darkSearch == null)
            return;
        ModifyPriceCallback blindCallback = new ModifyPriceCallback(this, loadingDialog);
        ModifyQuotePriceCallback quoteCallback = new ModifyQuotePriceCallback(this, loadingDialog);
        // Validity is checked with whichever control is on screen; if the check fails, nothing is
        // sent.
        boolean isValueValid = darkSearch.isInputCar() ? StringUtils2.isValidPrice(activity,
            StringUtils2.parsePrice(ViewUtils2.getTrimmedText(priceEdit))) : priceView.isValueValid();

        if (isValueValid) {
            if (isPublicDarkPool) {
                // Dark pool user
                if (darkSearch.isInputCar()) {
                    // Typed prices are in ten-thousands: "12.5" becomes 125000, the int cast drops
                    // any leftover fraction, and text that fails to parse falls back to 0.
                    int myPrice = (int) (StringUtils2.toDouble(ViewUtils2.getTrimmedText(priceEdit), 0.0) * 10000);
                    BlindSearchcarQuoteApi.modifyBlindSearchcarMeiGui(darkSearch.getBlindSearchcarID(),
                        myPrice, blindCallback);
                } else {
                    // Slider prices are sent as the progress, signed scroll factor and signed
                    // offset from buildPriceInfo.
                    ScrollController scInfo = priceView.buildPriceInfo();
                    BlindSearchcarQuoteApi.modifyBlindSearchcarZhongGui(darkSearch.getBlindSearchcarID(),
                        scInfo.getProgress(), scInfo.getSignedScrollFactor(), scInfo.getSignedOffset(),
                        blindCallback);
                }// end '输入价格'
            } else {
                // Blind pool user
                if (darkSearch.isInputCar()) {
                    int myPrice = (int) (StringUtils2.toDouble(ViewUtils2.getTrimmedText(priceEdit), 0.0) * 10000);
                    // Bid changes also carry the latest bid's source location id path and the
                    // address text on screen, and reply to ModifyQuotePriceCallback.
                    BlindSearchcarApi.modifyBlindQuotePriceMeiGui(darkSearch.getBlindSearchcarID(), myPrice,
                        darkSearch.getCurrentUserLatestBid().getCar_source_location_id_path(),
                        ViewUtils2.getTextOrEmpty(sourceAddressView), quoteCallback);
                } else {
                    ScrollController scInfo = priceView.buildPriceInfo();
                    // Here the location name path comes from the latest bid rather than from the
                    // address view.
                    BlindSearchcarApi.modifyBlindQuotePriceZhongGui(darkSearch.getBlindSearchcarID(),
                        scInfo.getProgress(), scInfo.getSignedScrollFactor(), scInfo.getSignedOffset(),
                        darkSearch.getCurrentUserLatestBid().getCar_source_location_id_path(),
                        darkSearch.getCurrentUserLatestBid().getCar_source_location_name_path(),
                        quoteCallback);
                }
            } // end if (isPublicDarkPool)
        } // end if (isValueValid)

    }

    /**
     * Match success takes priority; otherwise isBestPrice 1 offers to keep lowering the price, and
     * any other value offers to bid again.
     */
    void showBidResult(modifyBlindQuotePrice data) {
        if (data.isMatchSuccess) {
            // 匹配成功
            ToastUtil.showNoticeDialog(activity, "我知道了", "你的竞价已匹配成功，正在创建订单",
                new BackClickListener2(this), new CloseButtonListener(this));
        } else {
            if (data.isBestPrice == 1) {
                // 暂时领先
                ToastUtil.showConfirmDialog(activity, "继续降价", "我知道了", "你的竞价暂时领先，还可以继续降价",
                    new ReopenPriceClickListener(this), new ExitClickListener(this));
            } else {
                // 非最佳价格
                ToastUtil.showConfirmDialog(activity, "重新竞价", "我知道了", "你的竞价匹配失败，你还有机会，马上重新竞价",
                    new SubmitQuoteClickListener2(this), new BackClickListener(this));
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.txtAddress:
                if (ToastUtil.canBid(activity)) {
                    // Changing the source address cancels the last bid, so the user confirms
                    // first; CancelQuoteClickListener handles confirm and EmptyClickListener
                    // handles cancel.
                    ToastUtil.showConfirmDialog(activity, "确定修改", "取消", "修改车源地址会取消上次竞价，再重新竞价",
                        new CancelQuoteClickListener(this), new EmptyClickListener(this));
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled screen, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 257:
                    // this is for price input
                    String jsonStr = data.getStringExtra("INPUTINFO");
                    // The returned JSON is applied to the slider against the cached officialPrice.
                    priceView.setHangQing(activity, officialPrice, jsonStr);
                    break;
                case 321: {
                    finish();
                    break;
                }
            }
        }
    }

    public class ModifyBlindSearchcar extends BaseEntity {
        String contactPhone;
        boolean isMatchSuccess;
    }

    /**
     * Reply read by showBidResult, which inspects isMatchSuccess and isBestPrice.
     */
    public class modifyBlindQuotePrice extends BaseEntity {
        public String contactPhone;
        boolean isMatchSuccess;
        public boolean isNoRoute;
        public String darkPoolOderId;
        int isBestPrice;
    }
}
