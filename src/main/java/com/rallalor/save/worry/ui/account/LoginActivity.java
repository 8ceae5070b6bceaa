/*
 * Login screen. It pre-fills the username and password from the account_config preferences. The
 * login button sends both to CarWebApi.login with a LoginCallback, which saves the session and
 * closes this screen. The register link starts RegisterActivity for a result with request code
 * 234; when it returns RESULT_OK, the returned credentials are filled in and login runs with
 * navigateToInfo set, so the member info screen opens afterwards. The forgot-password link opens
 * FindPasswordActivity.
 */
package com.rallalor.save.worry.ui.account;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.inject.Inject;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;
import com.solsarix.base.core.ActivitySupport;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_login)
public class LoginActivity extends ActivitySupport implements View.OnClickListener {

    @InjectFragment(R.id.header)
    private SimpleHeader header;

    @InjectView(R.id.username_input)
    private EditText usernameInput;
    @InjectView(R.id.password_input)
    private EditText passwordInput;
    @InjectView(R.id.forgot_password_link)
    private TextView forgotPasswordLink;
    @InjectView(R.id.login_button)
    private Button loginButton;
    @InjectView(R.id.register_link)
    private TextView registerLink;
    @Inject
    AppContext appContext;

    private LoadingController loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

    }

    private void initViews() {

        header.setTitle(R.string.login);

        // This activity is the click listener for all three views, and onClick tells them apart by
        // view id.
        forgotPasswordLink.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        registerLink.setOnClickListener(this);
        loadingDialog = new LoadingController(mContext);

        // 设置预填值
        SharedPreferences config = getSharedPreferences("account_config",
                Context.MODE_PRIVATE);
        // Missing keys give empty strings, so a first launch shows empty fields.
        // AlterPasswordCallback blanks the stored password after a change.
        String username = config.getString("username", "");
        String password = config.getString("password", "");
        usernameInput.setText(username);
        passwordInput.setText(password);
    }

    /**
     * 登录
     * @param navigateToInfo 登录后跳转到信息录入
     */
    private void login(final boolean navigateToInfo) {
        // A true result means a field is empty, and no request is made.
        if (ViewUtils2.requireNonEmpty(mContext, new TextView[]{usernameInput, passwordInput})) {
            return;
        }

        // The text is not trimmed, so exactly what was typed goes to the server and into
        // LoginCallback, which stores it in the session.
        final String username = usernameInput.getText().toString();
        final String password = passwordInput.getText().toString();

        // LoginCallback stores navigateToInfo as rememberPassword and later passes it as
        // navigateAfterLogin's isFirst flag.
        CarWebApi.login(username, password,
                new LoginCallback(this, loginButton, loadingDialog, username, password,
                        navigateToInfo));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_link:
                Intent intent = new Intent(mContext, RegisterActivity.class);
                // onActivityResult matches 234 to recognise the return from registration.
                startActivityForResult(intent, 234);
                break;
            case R.id.forgot_password_link:
                // The recovery screen is started without a result; it finishes itself once the
                // reset succeeds.
                Intent forgotIntent = new Intent(mContext, FindPasswordActivity.class);
                startActivity(forgotIntent);
                break;
            case R.id.login_button:
                login(false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as backing out of registration with RESULT_CANCELED, leaves the
        // fields as they are.
        if(requestCode == 234 && resultCode == RESULT_OK) {
            // 预填注册时的用户名和密码
            String username = data.getStringExtra("userName");
            String password = data.getStringExtra("password");

            // Filling the fields first lets login read them through the same empty-field check as
            // a manual login.
            usernameInput.setText(username);
            passwordInput.setText(password);

            // 注册成功后自动执行登录
            login(true);
        }
    }
}
