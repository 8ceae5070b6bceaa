/*
 * Robolectric tests of registration. A new number gets a code, registers, sets a password with an
 * inviter and returns to the login screen, which then logs in and opens the member info screen for
 * a first fill-in. A number that is already registered gets a toast and no code. The login screen
 * starts registration for result with request code 234, and the test hands the register screen's
 * result back to it by hand.
 */
package com.rallalor.save.worry.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.ui.member.info.MemberInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends AppTestBase {

    @Test
    public void registerWithCodeThenPasswordThenLogInWithTheNewAccount() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.register_link);
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(234, request.requestCode);

        RegisterActivity register = start(RegisterActivity.class, request.intent);
        type(register, R.id.phone_input, "13900000001");
        click(register, R.id.send_code);
        waitFor(() -> backend.store().lastCode("13900000001") != null);
        type(register, R.id.captcha_input, backend.store().lastCode("13900000001"));
        ((CheckBox) register.findViewById(R.id.agreement_check_box)).setChecked(true);
        click(register, R.id.register_button);
        // The success view becomes visible once the code step has been accepted, and it holds the
        // password fields used next.
        waitFor(() -> register.findViewById(R.id.register_success).getVisibility() == View.VISIBLE);

        type(register, R.id.password_input, "car2024ok");
        type(register, R.id.confirm_password, "car2024ok");
        // The invite code field takes the inviter's phone number, which ends up as the new
        // account's inviter.
        type(register, R.id.invite_code, "13800000000");
        click(register, R.id.register_next_button);
        waitFor(register::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertEquals("13800000000", backend.store().account("13900000001").inviter);

        // Handing RESULT_OK and the register result to the login screen makes it log in with the
        // new account and close.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        waitFor(login::isFinishing);
        assertTrue(app().isLogin());
        assertEquals("13900000001", app().getUser_2().getUserAccount());
        Intent next = nextStarted(login);
        assertEquals(MemberInfoActivity.class.getName(), next.getComponent().getClassName());
        // isFirst is true, so the member info screen opens in its first-time mode.
        assertTrue(next.getBooleanExtra("isFirst", false));
    }

    @Test
    public void aTakenAccountIsRefused() {
        backend.store().addAccount("13900000002", "car2024ok", null);
        RegisterActivity register = start(RegisterActivity.class, new Intent());
        type(register, R.id.phone_input, "13900000002");
        click(register, R.id.send_code);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        // No code is stored, so a taken number is refused before any code is sent.
        assertEquals(null, backend.store().lastCode("13900000002"));
    }
}
