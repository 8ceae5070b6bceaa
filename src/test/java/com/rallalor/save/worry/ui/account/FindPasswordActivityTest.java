package com.rallalor.save.worry.ui.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ViewSwitcher;

import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;

import org.junit.Test;

public class FindPasswordActivityTest extends AppTestBase {

    @Test
    public void aPhoneTypedWithATrailingSpaceIsResetLikeTheCodeStepsTrimIt() {
        backend.store().addAccount("13700000011", "old2024pw", null);
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.forgot_password_link);
        FindPasswordActivity find = start(FindPasswordActivity.class, nextStarted(login));

        type(find, R.id.phone_input, "13700000011 ");
        click(find, R.id.send_code);
        waitFor(() -> backend.store().lastCode("13700000011") != null);
        type(find, R.id.captcha_input, backend.store().lastCode("13700000011"));
        click(find, R.id.next_button);
        ViewSwitcher pages = find.findViewById(R.id.view_switcher);
        waitFor(() -> pages.getDisplayedChild() == 1);
        type(find, R.id.password_input, "new2024pw");
        type(find, R.id.confirm_password, "new2024pw");
        click(find, R.id.submit_button);
        waitFor(find::isFinishing);
        assertEquals("new2024pw", backend.store().account("13700000011").password);
    }
}
