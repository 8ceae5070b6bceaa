/*
 * Robolectric tests of the login screen. They cover a user name filled in from stored preferences,
 * a successful login, a refusal by the server, a local empty-field check and the weak-password
 * prompt. Each login runs against an account created in the backend store, and the tests wait for
 * the asynchronous answer before they check whether the screen is finishing, the result code 1223
 * and the application's login state.
 */
package com.rallalor.save.worry.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppContext;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void applicationStartsAndLoginScreenShowsItsInjectedViews() {
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        assertSame(app, AppContext.getInstance());
        // commit writes the user name synchronously, so it is stored before the screen starts and
        // reads it into the username field.
        app.getSharedPreferences(AppContext.ACCOUNT_CONFIG, 0).edit()
                .putString(AppContext.USER_NAME, "13800000000").commit();

        LoginActivity activity = start(LoginActivity.class, new Intent());

        assertEquals("13800000000", ((EditText) activity.findViewById(R.id.username_input)).getText().toString());
        TextView title = activity.findViewById(R.id.header_title);
        assertEquals(app.getString(R.string.login), title.getText().toString());
    }

    @Test
    public void rightPasswordLogsInAndAnswers1223() {
        backend.store().addAccount("13800000001", "abc12345", null);
        LoginActivity activity = start(LoginActivity.class, new Intent());
        type(activity, R.id.username_input, "13800000001");
        type(activity, R.id.password_input, "abc12345");
        click(activity, R.id.login_button);

        waitFor(activity::isFinishing);
        // 1223 is the result code the screen sets when it closes after a successful login.
        assertEquals(1223, shadowOf(activity).getResultCode());
        assertTrue(app().isLogin());
        assertEquals("13800000001", app().getUser_2().getUserAccount());
        // The app keeps exactly the token the backend issued for this account.
        assertEquals(backend.store().account("13800000001").token, app().getUser_2().getToken());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        backend.store().addAccount("13800000002", "abc12345", null);
        LoginActivity activity = start(LoginActivity.class, new Intent());
        type(activity, R.id.username_input, "13800000002");
        type(activity, R.id.password_input, "wrong999");
        click(activity, R.id.login_button);

        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast shows the server's own message rather than a local string.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(app().isLogin());
    }

    @Test
    public void emptyPasswordIsCaughtBeforeAnyRequest() {
        LoginActivity activity = start(LoginActivity.class, new Intent());
        type(activity, R.id.username_input, "13800000003");
        click(activity, R.id.login_button);

        EditText password = activity.findViewById(R.id.password_input);
        assertEquals(activity.getString(R.string.txt_editable_text_empty), password.getError().toString());
        // The error on the field and a button that is still clickable show that no request was
        // sent.
        assertTrue(((Button) activity.findViewById(R.id.login_button)).isClickable());
    }

    @Test
    public void weakPasswordAsksToChangeItAndSkipGoesOn() {
        // The backend accepts 123456, but the app judges it too simple, so the login succeeds and
        // a dialog follows.
        backend.store().addAccount("13800000004", "123456", null);
        LoginActivity activity = start(LoginActivity.class, new Intent());
        type(activity, R.id.username_input, "13800000004");
        type(activity, R.id.password_input, "123456");
        click(activity, R.id.login_button);

        waitFor(() -> messageDialog() != null);
        Dialog dialog = messageDialog();
        assertEquals("您的密码过于简单，是否需要去修改密码", messageOf(dialog));
        // The user is already logged in while the dialog is still open.
        assertTrue(app().isLogin());
        // Button two skips the change, so the screen closes with the normal login result and
        // starts no password screen.
        dialog.findViewById(R.id.two).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(1223, shadowOf(activity).getResultCode());
        assertNull(nextStarted(activity));
    }
}
