/*
 * Runs the withdrawal application screen. After setup it loads the bound card through
 * CardListCallback, which either shows the card via applyCard or prompts the user to add one;
 * request code 23 from that prompt brings a reload in onActivityResult. The send-code button goes
 * through SendCodeCallback and CountdownHandler, which share sendCodeButton, codeHintText and
 * countdownHandler with this class. Submit sends the trimmed code and selectedCardType to
 * WithdrawCallback. The change-card link asks for the wallet password and hands the result to
 * PasswordResultListener. All requests share one LoadingController.
 */
package com.rallalor.save.worry.ui.wallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.helper.DrawableUtils;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.ui.wallet.payment.PayInfo;
import com.rallalor.save.worry.ui.wallet.payment.WalletManager;
import com.rallalor.save.worry.widget.LoadingController;

import roboguice.inject.InjectView;

/**
 * 提现
 */
public class WithdrawActivity extends ActivityHelper implements View.OnClickListener {
    @InjectView(R.id.text_card_user_name)
    private TextView userNameText;

    @InjectView(R.id.linear_alipay)
    private View alipayContainer;

    @InjectView(R.id.text_alipay_number)
    private TextView alipayNumberText;

    @InjectView(R.id.bank_container)
    private View bankContainer;

    @InjectView(R.id.text_bank_name)
    private TextView bankNameText;

    @InjectView(R.id.text_bank_branch)
    private TextView bankBranchText;

    @InjectView(R.id.text_bank_number)
    private TextView bankNumberText;

    @InjectView(R.id.edit_code)
    private TextView verifyCodeInput;

    /**
     * Package-private because SendCodeCallback disables it and CountdownHandler rewrites its text
     * and enables it again.
     */
    @InjectView(R.id.text_button_get_phone_code)
    TextView sendCodeButton;

    /**
     * Made visible by SendCodeCallback, which fills it with the hint and the user's account.
     */
    @InjectView(R.id.text_hint_1)
    TextView codeHintText;

    @InjectView(R.id.text_button_submit)
    private TextView submitButton;

    @InjectView(R.id.text_button_change_password)
    private TextView withdrawPasswordButton;

    private LoadingController loadingDialog;

    /**
     * Set only by bindCard, and only to a non-null card of type 1 or 2.
     */
    EntityCard selectedCard;
    /**
     * Sent unchanged with the code in the withdrawal request.
     */
    public int selectedCardType;
    /**
     * Null until initListeners creates the CountdownHandler; SendCodeCallback posts the first
     * countdown message to it.
     */
    Handler countdownHandler = null;

    // 供回调显示卡片信息
    static void applyCard(WithdrawActivity owner, EntityCard card) {
        // Static and package-private so CardListCallback can reach the private bindCard.
        owner.bindCard(card);
    }

    @Override
    protected void prepare() {
        super.prepare();
        setContentLayout(R.layout.activity_withdraw_apply);
    }

    @Override
    protected void initViews() {
        super.initViews();
        sendCodeButton.setOnClickListener(this);//发送验证码
        submitButton.setOnClickListener(this);//提交按钮
        withdrawPasswordButton.setOnClickListener(this);//修改卡片
    }

    @Override
    @SuppressLint("HandlerLeak")
    protected void initListeners() {
        super.initListeners();
        header.setTitle("提现申请");
        loadingDialog = new LoadingController(activity);
        alipayContainer.setVisibility(View.GONE);
        countdownHandler = new CountdownHandler(this);
        // Converts 5 dp to pixels; the result is passed as all four array entries and as the last
        // argument for the send button's background.
        int nRadius = AppPrefs.dp2px(activity, 5F);
        ViewHelper.setBackground(sendCodeButton, DrawableUtils.createBackground(
                getColor2(R.color.transparent),
                getColor2(R.color.widget_default_active_color), 0, 0,
                new int[]{nRadius, nRadius, nRadius, nRadius}, nRadius));
        withdrawPasswordButton.setText(Html.fromHtml("如果要更换提款卡片，请 <font color=\"#FF0000\">修改卡片</font>"));
        // Stays visible until CardListCallback binds a card and hides it.
        stateView.setVisibility(View.VISIBLE);
        loadCards();
    }

    private void loadCards() {
        WalletApi.getBindCardInfo(new CardListCallback(this, loadingDialog));
    }

    private void bindCard(EntityCard card) {
        // Only types 1 and 2 are handled. A null card or any other type shows a toast and closes
        // the screen.
        if (card != null && (card.getCardType() == 1 || card.getCardType() == 2)) {
            // 1、支付宝 2、银联
            selectedCard = card;
            userNameText.setText(selectedCard.getCardUserName());
            switch (selectedCard.getCardType()) {
                case 1:// 支付宝
                    alipayContainer.setVisibility(View.VISIBLE);
                    bankContainer.setVisibility(View.GONE);
                    alipayNumberText.setText(selectedCard.getAlipyNumber());
                    break;
                default:// 银联
                    alipayContainer.setVisibility(View.GONE);
                    bankContainer.setVisibility(View.VISIBLE);
                    bankNameText.setText(selectedCard.getBankName());
                    // An empty branch name is shown as the 未填 placeholder instead of a blank
                    // field.
                    bankBranchText.setText(StringUtils2.isEmpty(selectedCard.getBankBranchName()) ? "未填" : selectedCard.getBankBranchName());
                    bankNumberText.setText(selectedCard.getBankNumber());
                    break;
            }
        } else {
            ToastUtil.showToast("不能处理卡片类型，请升级应用！");
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.text_button_get_phone_code:// 发送短信验证码
                WalletApi.applySendValidateCode(new SendCodeCallback(this, loadingDialog));
                break;
            case R.id.text_button_submit://提交表单进行提现申请
                // An empty code stops here, before any request is sent.
                if (ViewUtils2.isEmpty(verifyCodeInput)) {
                    ToastUtil.showToast(activity, "请输入验证码");
                    return;
                }
                WalletApi.submitCashOutApplication(ViewUtils2.getTrimmedText(verifyCodeInput),
                        selectedCardType, new WithdrawCallback(this, loadingDialog));
                break;
            case R.id.text_button_change_password://验证支付密码后修改卡片
                // The dialog's result goes to PasswordResultListener, which acts only on SUCCESS.
                WalletManager.showPasswordDialog(activity, new PayInfo(0,
                        "请输入钱包支付密码，验证身份", "", 0.0, null,
                        new PasswordResultListener(this)));
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 23 is the request code AddCardConfirmListener uses to start ActivityMyCards. resultCode
        // is not checked, so the cards reload even if the user backed out; if there is still no
        // card, CardListCallback shows the prompt again.
        switch (requestCode) {
            case 23:
                // 已经在我的卡中添加卡片，现在可以显示提现信息
                loadCards();
                break;
        }
    }

}
