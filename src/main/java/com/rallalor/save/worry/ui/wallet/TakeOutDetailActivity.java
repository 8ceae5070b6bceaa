/*
 * Shows one withdrawal record in detail. The activity is built with a record. initListeners sets
 * the title and makes the loading dialog; it closes the screen when the record is null, and
 * otherwise shows the state view and requests the full record by its id. TakeOutDetailCallback
 * then replaces takeOut with the fetched copy, calls bindDetail and hides the state view, so
 * bindDetail shows the fetched record rather than the one passed in.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.widget.LoadingController;

import roboguice.inject.InjectView;

/**
 * 提现详情
 */
public class TakeOutDetailActivity extends ActivityHelper {

    @InjectView(R.id.text_number)
    private TextView numberText;

    // 提现申请时间
    @InjectView(R.id.text_purchase_time)
    private TextView timeText;

    @InjectView(R.id.text_state)
    private TextView stateText;

    // 失败原因行
    @InjectView(R.id.linear_cause_container)
    private View causeContainer;

    @InjectView(R.id.text_cause_title)
    private TextView causeLabel;

    @InjectView(R.id.text_cause_content)
    private TextView causeText;

    /**
     * Filled with the record's bill number in bindDetail.
     */
    @InjectView(R.id.text_bill_number)
    private TextView billNumberText;

    // 持卡人信息
    @InjectView(R.id.text_card_user_name)
    private TextView cardUserNameText;

    @InjectView(R.id.linear_alipay)
    private View alipayContainer;

    @InjectView(R.id.text_alipay_number)
    private TextView alipayNumberText;

    // 银行卡信息
    @InjectView(R.id.bank_container)
    private View bankContainer;

    /**
     * Shows the bank name of a non-Alipay card.
     */
    @InjectView(R.id.text_bank_name)
    private TextView bankNameLabel;

    @InjectView(R.id.text_bank_branch)
    private TextView bankBranchText;

    /**
     * Filled from the card's getBankNumber in bindDetail.
     */
    @InjectView(R.id.text_bank_number)
    private TextView bankNameText;

    @InjectView(R.id.text_pay_money)
    private TextView moneyText;

    private LoadingController loadingDialog;

    /**
     * Package-private so TakeOutDetailCallback can swap in the fetched record before binding.
     */
    EntityTakeOut takeOut;

    public TakeOutDetailActivity(EntityTakeOut entityTakeOut) {
        takeOut = entityTakeOut;
    }

    @Override
    protected void prepare() {
        super.prepare();
        setContentLayout(R.layout.activity_take_out_detail);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        header.setTitle("提现详情");
        loadingDialog = new LoadingController(activity);
        // Without a record there is no id to request, so the screen closes at once.
        if (takeOut == null) {
            finish();
            return;
        }
        loadDetail();
    }

    private void loadDetail() {
        stateView.setVisibility(View.VISIBLE);

        WalletApi.getCashOutDetail(takeOut.getId(),
                new TakeOutDetailCallback(this, loadingDialog));
    }

    final void bindDetail() {
        numberText.setText(takeOut.getTakeNumber());
        timeText.setText(takeOut.getTakeTime());
        stateText.setText(takeOut.getTakeStateS());
        // State 2 reuses the cause row's label for an arrival-time note and hides the cause text.
        // State 3 shows the label and the cause. Any other state hides the whole row.
        switch (takeOut.getTakeState()) {
            case 2:
                stateText.setTextColor(getColor2(R.color.color558cd3));
                causeContainer.setVisibility(View.VISIBLE);
                causeLabel.setText("到账时间以银行为准");
                causeText.setVisibility(View.GONE);
                break;
            case 3:
                stateText.setTextColor(getColor2(R.color.color_red_general));
                causeContainer.setVisibility(View.VISIBLE);
                causeLabel.setText("失败原因");
                causeText.setVisibility(View.VISIBLE);
                causeText.setText(takeOut.getTakeCause());
                break;
            default:
                stateText.setTextColor(getColor2(R.color.color_888888));
                causeContainer.setVisibility(View.GONE);
                break;
        }
        billNumberText.setText(takeOut.getTakeBillNumber());
        // When the card is null, the name, Alipay and bank rows are left untouched.
        EntityCard card = takeOut.getCardInfo();
        if (card != null) {
            cardUserNameText.setText(card.getCardUserName());
            // Type 1 shows only the Alipay row; any other type shows only the bank rows.
            ViewHelper.setVisible(alipayContainer, (card.getCardType() == 1));
            ViewHelper.setVisible(bankContainer, (card.getCardType() != 1));
            if (card.getCardType() == 1) {
                alipayNumberText.setText(card.getAlipyNumber());
            } else {
                bankNameLabel.setText(card.getBankName());
                bankBranchText.setText(card.getBankBranchName());
                bankNameText.setText(card.getBankNumber());
            }
        }
        // The amount is formatted by StringUtils2.formatMoney here, unlike the plain concatenation
        // in TakeOutAdapter.
        moneyText.setText(StringUtils2.formatMoney(takeOut.getTakeMoney()));
    }
}
