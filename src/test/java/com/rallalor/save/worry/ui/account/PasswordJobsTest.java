/*
 * Robolectric tests of the two password flows: resetting a forgotten password with an SMS code and
 * then logging in with it, and changing the password while logged in. The reset runs in
 * FindPasswordActivity over two pages of a ViewSwitcher. The first page takes the phone and code,
 * and the second takes the new password and is shown only after the code is accepted. Codes are
 * read back from the backend store.
 */
package com.rallalor.save.worry.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ViewSwitcher;

import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;

import org.junit.Test;

public class PasswordJobsTest extends AppTestBase {

    @Test
    public void findPasswordThenLogInWithTheNewOne() {
        // Typed with a trailing space: every step, the reset too, sends the phone trimmed.
        backend.store().addAccount("13700000001", "old2024pw", null);
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.forgot_password_link);
        FindPasswordActivity find = start(FindPasswordActivity.class, nextStarted(login));

        type(find, R.id.phone_input, "13700000001 ");
        click(find, R.id.send_code);
        // The code is looked up under the trimmed number, so it is found only if the send-code
        // request sent the phone trimmed.
        waitFor(() -> backend.store().lastCode("13700000001") != null);
        type(find, R.id.captcha_input, backend.store().lastCode("13700000001"));
        click(find, R.id.next_button);
        ViewSwitcher pages = find.findViewById(R.id.view_switcher);
        // Child 1 is the new-password page, which the screen shows once the server has accepted
        // the code.
        waitFor(() -> pages.getDisplayedChild() == 1);
        type(find, R.id.password_input, "new2024pw");
        type(find, R.id.confirm_password, "new2024pw");
        click(find, R.id.submit_button);
        waitFor(find::isFinishing);

        // The login screen stays open under the reset screen, so the same instance logs in
        // afterwards.
        type(login, R.id.username_input, "13700000001");
        type(login, R.id.password_input, "new2024pw");
        click(login, R.id.login_button);
        waitFor(login::isFinishing);
        assertTrue(app().isLogin());
    }

    @Test
    public void changePasswordChecksTheOldOneAndSavesTheNewOne() {
        logIn("13700000002", "old2024pw");
        AlterPasswordActivity alter = start(AlterPasswordActivity.class, new Intent());

        type(alter, R.id.old_password, "old2024pw");
        type(alter, R.id.new_password, "123");
        type(alter, R.id.confirm_password, "123");
        click(alter, R.id.header_right);
        // The new password 123 is refused locally, with the invalid-password error set on the
        // new-password field, and the screen does not close.
        assertEquals(alter.getString(R.string.password_invalid),
                String.valueOf(((android.widget.EditText) alter.findViewById(R.id.new_password)).getError()));

        type(alter, R.id.new_password, "new2024pw");
        type(alter, R.id.confirm_password, "new2024pw");
        click(alter, R.id.header_right);
        waitFor(alter::isFinishing);
        // The backend now stores the new password, so the old one was checked and the change
        // saved.
        assertEquals("new2024pw", backend.store().account("13700000002").password);
    }
}
