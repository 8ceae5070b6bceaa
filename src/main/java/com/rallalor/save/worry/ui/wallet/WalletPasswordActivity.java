/*
 * Collects a wallet password on a grid input and sends it in one of three modes. Mode 0 submits
 * the first entry through submitPasswordForMode. Modes 1 and 2 take two entries, stage 0 then
 * stage 1. PasswordConfirmClickListener checks the second against firstPassword before calling
 * resetWalletPassword or submitBindCardPassword. The listener classes change stage and
 * firstPassword, then call initListeners again to redraw the header, titles and hints. The request
 * callbacks set the result and finish the screen.
 */
package com.rallalor.save.worry.ui.wallet;

import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.widget.LoadingController;
import com.jungly.gridpasswordview.GridPasswordView;

import roboguice.inject.InjectView;

public class WalletPasswordActivity extends ActivityHelper {
    /**
     * Only read here, as the first argument passed to changePassword by submitBindCardPassword.
     */
    public String cardId = null;
    // mode: 0 verify, 1 set, 2 reset
    public int mode = 0, requestType = 1;

    @InjectView(R.id.title)
    private TextView titleView;
    @InjectView(R.id.hint)
    private TextView hintView;
    @InjectView(R.id.password)
    GridPasswordView passwordView;
    @InjectView(R.id.agreementLayout)
    private View agreementLayout;
    @InjectView(R.id.agree)
    CheckBox agreeCheckBox;
    @InjectView(R.id.protocol)
    private TextView protocolView;
    private LoadingController loadingDialog;

    // 0: first entry, 1: confirmation entry
    int stage = 0;
    /**
     * Holds the raw first entry between the two stages; the back button resets it to null, and the
     * confirm listener treats null as a mismatch.
     */
    String firstPassword = null;

    @Override
    protected void prepare() {
        super.prepare();
        setContentLayout(R.layout.a_wallet_password);
        // Asks for the soft keyboard to be shown whenever the window gains focus, so typing can
        // start at once.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // This method runs again on each stage change, so a new LoadingController and new header
        // listeners are created every time.
        loadingDialog = new LoadingController(activity);
        header.setLeftButton("", R.drawable.icon_back, new PasswordBackClickListener(this));
        // Mode 0 never sets the right header button; in the other modes it is cleared at stage 0
        // and becomes a Done button with the confirm listener at stage 1.
        if (mode > 0) {
            if (stage == 0) {
                header.setRightButton("", null, null);
            } else {
                header.setRightButton("完成", null, new PasswordConfirmClickListener(this));
            }
        }

        switch (mode) {
            case 0:
                header.setTitle("安全验证");
                titleView.setText("请输入省心宝袋密码，验证身份");
                hintView.setText(Html.fromHtml("忘记密码？<font color=\"red\">去找回密码</font>"));
                hintView.setOnClickListener(new ForgetPasswordClickListener(this));
                break;
            case 1:
                if (stage == 0) {
                    header.setTitle("设置密码");
                    titleView.setText("请设置省心宝袋密码");
                } else {
                    header.setTitle("确认密码");
                    titleView.setText("请确认省心宝袋密码");
                }
                hintView.setText("设置密码成功后，将自动开通省心宝袋功能");
                // The agreement row appears only at stage 1, where PasswordConfirmClickListener
                // checks its box.
                ViewHelper.setVisible(agreementLayout, stage == 1);
                protocolView.setOnClickListener(new ProtocolClickListener(this));
                ViewUtils2.underline(protocolView);
                break;
            case 2:
                if (stage == 0) {
                    header.setTitle("重置密码");
                    titleView.setText("请输入新省心宝袋密码");
                } else {
                    header.setTitle("确认密码");
                    titleView.setText("请确认新省心宝袋密码");
                }
                hintView.setVisibility(View.GONE);
                break;
            default:
                // Any mode other than 0, 1 or 2 closes the screen.
                finish();
                break;
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Set once; the input listener reads mode and stage at each event, so it follows later
        // stage changes without being replaced.
        passwordView.setOnPasswordChangedListener(new PasswordInputListener(this));
    }

    /**
     * Encrypts the entry and sends it with requestType; on success SetPasswordCallback returns the
     * encrypted value. If encryption throws, the result is set to -2 and no request is sent, but
     * the screen stays open.
     */
    final void submitPasswordForMode() {
        String encPassword;

        try {
            encPassword = StringUtils2.encrypt(passwordView.c());
        } catch (Exception ex) {
            Logger.logException(ex);
            setResult(-2);
            return;
        }

        WalletApi.setWalletPassword(requestType, encPassword, new SetPasswordCallback(this, loadingDialog, encPassword));
    }

    final void resetWalletPassword() {
        String encPassword;

        try {
            encPassword = StringUtils2.encrypt(passwordView.c());
        } catch (Exception ex) {
            Logger.logException(ex);
            setResult(-2);
            return;
        }

        // Always sends type 2, whatever requestType holds; success only sets RESULT_OK and closes
        // the screen.
        WalletApi.setWalletPassword(2, encPassword, new ValidatePasswordCallback(this, loadingDialog));
    }

    final void submitBindCardPassword() {
        String encPassword;

        try {
            encPassword = StringUtils2.encrypt(passwordView.c());
        } catch (Exception ex) {
            Logger.logException(ex);
            setResult(-2);
            return;
        }

        // cardId goes in the oldPassword position and the encrypted entry in newPassword;
        // encryption failure is handled as in the other two submit methods.
        WalletApi.changePassword(cardId, encPassword, new ModifyPasswordCallback(this, loadingDialog));
    }
}
