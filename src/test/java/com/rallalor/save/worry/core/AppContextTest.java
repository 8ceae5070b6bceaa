/*
 * Tests AppContext's start-up login and its daily check of overdue wanted cars, driven by starting
 * the launcher screen. Each test writes an account into the ACCOUNT_CONFIG preferences, creates
 * matching records in the backend store, and starts MainActivity2. It then waits until the app's
 * login state or a started activity shows the outcome. Store records are edited directly between
 * launches to prove that the app reloads data rather than keeping it.
 */
package com.rallalor.save.worry.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.ui.main.MainActivity2;
import com.rallalor.save.worry.ui.searchcar.SearchCarOverTimeActivity;

import org.junit.Test;

import backend.Store;

public class AppContextTest extends AppTestBase {
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /** The launcher logs in with the saved account as it starts. */
    private Activity launcher() {
        return start(MainActivity2.class, new Intent());
    }

    private void saveAccount(String account, String password) {
        // commit() writes synchronously, so a launcher started right afterwards already reads the
        // new account and password.
        app().getSharedPreferences(AppContext.ACCOUNT_CONFIG, 0).edit()
                .putString(AppContext.USER_NAME, account).putString(AppContext.PASS_WORD, password).commit();
    }

    @Test
    public void autoLoginFromTheSavedAccountReloadsTheUserAndLogsOut() {
        Store.Account account = backend.store().addAccount("13600000001", "auto2024pw", null);
        saveAccount("13600000001", "auto2024pw");
        launcher();
        waitFor(() -> app().isLogin());
        assertEquals(account.userID, app().getUser_2().getUserID());

        // The name is changed only in the store, so seeing it after the next launch shows that the
        // user was fetched again at start-up.
        account.userName = "王老板";
        launcher();
        waitFor(() -> "王老板".equals(app().getUser_2().getUserName()));
        assertEquals(account.token, app().getUser_2().getToken());

        app().logout();
        assertFalse(app().isLogin());
        // After logout the saved account name is an empty string rather than absent.
        assertEquals("", app().getSharedPreferences(AppContext.ACCOUNT_CONFIG, 0).getString(AppContext.USER_NAME, null));
    }

    @Test
    public void autoLoginWithAChangedPasswordStaysLoggedOut() {
        backend.store().addAccount("13600000002", "real2024pw", null);
        saveAccount("13600000002", "stale2024pw");
        launcher();
        // The wait needs a session that exists but is not logged in. Waiting only for isLogin() to
        // be false would pass at once, before the login attempt had even finished.
        waitFor(() -> app().getLoginSession() != null && !app().getLoginSession().isLogin());
        assertFalse(app().isLogin());
    }

    @Test
    public void expiredWantedCarsAreShownAfterLoginAndEachIsRenewedCancelledOrRefilled() {
        Store.Account account = backend.store().addAccount("13600000003", "auto2024pw", null);
        // Each wanted car is dated two days (172,800,000 ms) back, so all three are due when the
        // launcher checks.
        long lastWeek = System.currentTimeMillis() - 2 * DAY;
        String first = backend.store().addSearchCar(account.userID, "宝马", "3系", "320Li", "白", "黑", lastWeek);
        String second = backend.store().addSearchCar(account.userID, "奥迪", "A4L", "35TFSI", "黑", "棕", lastWeek);
        String third = backend.store().addSearchCar(account.userID, "大众", "帕萨特", "330TSI", "灰", "米", lastWeek);
        saveAccount("13600000003", "auto2024pw");
        Activity launcher = launcher();

        waitFor(() -> org.robolectric.Shadows.shadowOf(launcher).peekNextStartedActivity() != null);
        Intent shown = nextStarted(launcher);
        assertEquals(SearchCarOverTimeActivity.class.getName(), shown.getComponent().getClassName());
        SearchCarOverTimeActivity screen = start(SearchCarOverTimeActivity.class, shown);
        // The header shows position and count; each action below removes the current entry, taking
        // it from 1/3 to 1/2 to 1/1.
        assertEquals("1/3", ((TextView) screen.findViewById(R.id.header_right)).getText().toString());
        assertEquals("宝马 3系", ((TextView) screen.findViewById(R.id.brandText)).getText().toString());

        click(screen, R.id.renewText);
        waitFor(() -> "1/2".equals(((TextView) screen.findViewById(R.id.header_right)).getText().toString()));
        click(screen, R.id.cancelText);
        waitFor(() -> "1/1".equals(((TextView) screen.findViewById(R.id.header_right)).getText().toString()));
        click(screen, R.id.fillAgainText);
        waitFor(screen::isFinishing);

        // The store now holds each choice: the renewed entry expires in the future, and the other
        // two carry the codes sent for cancel and fill again.
        assertTrue(backend.store().searchCar(first).expiresAt > System.currentTimeMillis());
        assertEquals(1, backend.store().searchCar(second).overdueAction);
        assertEquals(4, backend.store().searchCar(third).overdueAction);

        // Checked once a day: a second start on the same day asks no more.
        Activity again = launcher();
        // Twenty waits whose condition is already true give the second launch time to run its
        // start-up before the check that it started nothing.
        for (int i = 0; i < 20; i++) {
            waitFor(() -> true);
        }
        assertNull(nextStarted(again));
    }
}
