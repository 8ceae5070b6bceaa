package com.rallalor.save.worry.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.EditText;
import android.widget.TextView;

import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppContext;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void applicationStartsAndLoginScreenShowsItsInjectedViews() {
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        assertSame(app, AppContext.getInstance());
        app.getSharedPreferences(AppContext.ACCOUNT_CONFIG, 0).edit()
                .putString(AppContext.USER_NAME, "13800000000").commit();

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("13800000000", ((EditText) activity.findViewById(R.id.username_input)).getText().toString());
        TextView title = activity.findViewById(R.id.header_title);
        assertEquals(app.getString(R.string.login), title.getText().toString());
    }
}
