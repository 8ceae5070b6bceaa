/*
 * Multi-step screen that resets the wallet password through WalletApi.forgetPassword, with one
 * flipper page per value of step. The next button sends the account, and CodeSentCallback then
 * sets step 1. The confirm button sends the account and nameInput, and PaymentDoneCallback sets
 * step 2. PasswordChangeListener sets step 3 from the first password grid, and
 * PasswordCompleteListener submits the matching passwords. Each callback changes step and then
 * calls initListeners, the one place where the displayed page is made to follow step.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.widget.LoadingController;
import com.jungly.gridpasswordview.GridPasswordView;

import roboguice.inject.InjectView;

public class PayPasswordActivity extends ActivityHelper {
    @InjectView(R.id.flipper) private ViewFlipper flipper;
    @InjectView(R.id.title) TextView hintView;

    @InjectView(R.id.name_input) EditText nameInput;
    @InjectView(R.id.send_code) TextView sendCodeButton;
    @InjectView(R.id.resend_hint) TextView resendView;

    @InjectView(R.id.account_input) EditText accountInput;
    @InjectView(R.id.wallet_pwd_input) GridPasswordView passwordInput;

    @InjectView(R.id.wallet_pwd_confirm_input) GridPasswordView confirmPasswordInput;

    /**
     * Current stage, 0 to 3. It starts at 0 and is written by the callbacks and by
     * SendCodeClickListener; any value outside 0 to 3 leaves the flipper on its current child.
     */
    int step = 0;

    /**
     * Shared by every request that this screen and its listeners send, so one loading indicator
     * serves all steps.
     */
    LoadingController loadingDialog;

    @Override
    protected void prepare() {
        super.prepare();
        setContentLayout(R.layout.activity_pay_password);

        loadingDialog = new LoadingController(activity);

        // Both animations last 500 ms and fade between 0.1 and full alpha, so a page switch
        // cross-fades.
        AlphaAnimation in = new AlphaAnimation(0.1f, 1.0f);
        in.setDuration(500);
        flipper.setInAnimation(in);
        AlphaAnimation out = new AlphaAnimation(1.0f, 0.1f);
        out.setDuration(500);
        flipper.setOutAnimation(out);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The header back button goes through SendCodeClickListener, which decides per step
        // whether to finish, ask first, or return to step 2.
        header.setLeftButton("", R.drawable.ic_header_back, new SendCodeClickListener(this));
        passwordInput.setOnPasswordChangedListener(new PasswordChangeListener(this));
        confirmPasswordInput.setOnPasswordChangedListener(new PasswordCompleteListener(this));
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // This method runs again after each step change, so it re-runs super.initListeners and
        // resets the title every time, not only at startup.
        header.setTitle(R.string.wallet_pwd);
        switch (step) {
            // step and child index differ for the first two stages: step 0 shows child 1 and step
            // 1 shows child 0, while steps 2 and 3 use the same index.
            case 0:
                flipper.setDisplayedChild(1);
                break;
            case 1:
                flipper.setDisplayedChild(0);
                break;
            case 2:
                flipper.setDisplayedChild(2);
                break;
            case 3:
                flipper.setDisplayedChild(3);
                break;
        }
    }

    @Override
    public void onClick( View v) {
        super.onClick(v);
        // The check comes after super.onClick, so the superclass still sees clicks that this
        // method ignores.
        if (!ToastUtil.isClickAllowed(activity))
            return;
        switch (v.getId()) {
            case R.id.send_code:
                // On success, both this path and the confirmed resend_hint path restart the
                // 60-second countdown, through CodeResendCountdownCallback and
                // SendCodeCountdownCallback.
                WalletApi.forgetPassword(4, ViewUtils2.getTextOrEmpty(accountInput),
                        null, null,
                        new CodeResendCountdownCallback(this, v, loadingDialog));
                break;
            case R.id.resend_hint:
                ToastUtil.showConfirmDialog(activity, R.string.tip_send_code_confirm, new SendCodeRequestListener(this, v));
                break;
            case R.id.next:
                // When requireNonEmpty returns true, the case stops without sending a request.
                if (ViewUtils2.requireNonEmpty(activity, new TextView[] {accountInput})) {
                    break;
                }
                WalletApi.forgetPassword(1, ViewUtils2.getTextOrEmpty(accountInput),
                        null, null,
                        new CodeSentCallback(this, v, loadingDialog));
                break;
            case R.id.confirm:
                if (ViewUtils2.requireNonEmpty(activity, new TextView[] {nameInput})) {
                    break;
                }
                // Sends the same account together with the trimmed nameInput. The page advances
                // only once PaymentDoneCallback runs.
                WalletApi.forgetPassword(2, ViewUtils2.getTextOrEmpty(accountInput),
                        ViewUtils2.getTrimmedText(nameInput), null,
                        new PaymentDoneCallback(this, v, loadingDialog));
                break;
        }
    }

}
