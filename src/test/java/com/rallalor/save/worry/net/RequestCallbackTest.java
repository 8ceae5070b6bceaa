/*
 * Robolectric tests of how the app reacts when a server call answers with an expired login, and
 * when a request reaches no server at all. Both tests drive real screens against the test backend
 * and wait for the asynchronous callbacks through waitFor before they check toasts, the
 * application's login state and any started activity.
 */
package com.rallalor.save.worry.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseWeb;
import com.rallalor.save.worry.ui.account.AlterPasswordActivity;
import com.rallalor.save.worry.ui.account.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RequestCallbackTest extends AppTestBase {

    @Test
    public void anExpiredLoginLogsOutAndOpensTheLoginScreen() {
        logIn("13500000001", "keep2024pw");
        // Replacing the stored token means the token the app holds no longer matches, so the next
        // authenticated call is answered as an expired login.
        backend.store().account("13500000001").token = "logged-in-elsewhere";
        AlterPasswordActivity screen = start(AlterPasswordActivity.class, new Intent());
        type(screen, R.id.old_password, "keep2024pw");
        type(screen, R.id.new_password, "next2024pw");
        type(screen, R.id.confirm_password, "next2024pw");
        click(screen, R.id.header_right);

        waitFor(() -> !app().isLogin());
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent opened = nextStarted(screen);
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        // The stored password is still the old one, so the change request was refused before the
        // logout and not applied.
        assertEquals("keep2024pw", backend.store().account("13500000001").password);
    }

    @Test
    public void aTransportErrorSaysTheNetworkFailedAndFreesTheButton() {
        // Nothing listens on port 1 of the loopback address, so the login request fails in
        // transport instead of getting a server answer.
        BaseWeb.API_ROOT_HOST("127.0.0.1:1");
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.username_input, "13500000002");
        type(login, R.id.password_input, "keep2024pw");
        click(login, R.id.login_button);

        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(login.getString(R.string.network_err_prompt), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // This waits because the button becomes clickable again only after the failed request has
        // returned.
        waitFor(() -> login.findViewById(R.id.login_button).isClickable());
        assertTrue(!app().isLogin());
    }
}
