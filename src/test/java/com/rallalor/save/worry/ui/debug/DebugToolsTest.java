/*
 * Drives the debug tools end to end under Robolectric. With the info.debug system property set, a
 * logged-in user opens the brand picker from the member info form and taps its header banner to
 * reach the request log. From the log the test checks the clipboard copy, the parameter detail
 * screen and the API host editor. Each screen is started from the Intent the previous one
 * launched, so the steps must run in this order.
 */
package com.rallalor.save.worry.ui.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseWeb;
import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.sup.activityhelper.BaseRoboActivity;
import com.rallalor.save.worry.ui.member.info.MemberInfoActivity;

import org.junit.After;
import org.junit.Test;

public class DebugToolsTest extends AppTestBase {

    /**
     * Runs even when the test fails, because System properties live for the whole JVM and would
     * otherwise carry debug mode into later tests.
     */
    @After
    public void debugOff() {
        System.clearProperty("info.debug");
    }

    @Test
    public void debugBannerOpensTheRequestLogItsDetailAndTheHostSwitch() {
        // Set before any activity is started, so every screen below is created with debug mode on.
        System.setProperty("info.debug", "true");
        logIn("13200000001", "debug2024pw");
        MemberInfoActivity form = start(MemberInfoActivity.class, new Intent());
        click(form, R.id.main_brands);
        BaseRoboActivity brandPicker = start(BaseRoboActivity.class, shadowOf(form).getNextStartedActivityForResult().intent);

        View banner = brandPicker.findViewById(R.id.headerBanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        BaseRoboActivity menu = start(BaseRoboActivity.class, nextStarted(brandPicker));
        ListView log = ((PullToRefreshListView) menu.findViewById(R.id.sys_pull_to_refresh_listView)).l();
        // Keeps the last row whose text names the login endpoint, with -1 meaning none was found.
        // The assertion below accepts only positions above 0, so a match at index 0 fails as well.
        int login = -1;
        for (int i = 0; i < log.getCount(); i++) {
            if (String.valueOf(log.getItemAtPosition(i)).contains("v2/wh/user/login.json")) {
                login = i;
            }
        }
        assertTrue(login > 0);
        // Clicking the row copies the request, with the password among its parameters, to the
        // clipboard and also starts the detail screen checked next.
        log.performItemClick(null, login, login);
        ClipboardManager clipboard = (ClipboardManager) menu.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("userPassword=debug2024pw"));

        BaseRoboActivity detail = start(BaseRoboActivity.class, nextStarted(menu));
        ListView fields = ((PullToRefreshListView) detail.findViewById(R.id.listview)).l();
        // The list adapter is wrapped with header and footer views, so it is unwrapped to count
        // only the two request parameters. Each parameter is shown as index_name：value.
        ListAdapter rows = ((HeaderViewListAdapter) fields.getAdapter()).getWrappedAdapter();
        assertEquals(2, rows.getCount());
        assertEquals("0_userAccount：13200000001", ((TextView) rows.getView(0, null, fields)).getText().toString());
        assertEquals("1_userPassword：debug2024pw", ((TextView) rows.getView(1, null, fields)).getText().toString());

        // The right header button of the log screen opens the host editor, which starts filled
        // with the current BaseWeb.API_IP.
        click(menu, R.id.header_right);
        BaseRoboActivity hosts = start(BaseRoboActivity.class, nextStarted(menu));
        assertEquals(BaseWeb.API_IP, ((TextView) hosts.findViewById(R.id.et_city_num)).getText().toString());
        type(hosts, R.id.et_city_num, "127.0.0.1:18080");
        // Saving finishes the editor and sets both the static BaseWeb.API_IP and the ip1
        // preference to the typed host.
        click(hosts, R.id.header_right);
        assertTrue(hosts.isFinishing());
        assertEquals("127.0.0.1:18080", BaseWeb.API_IP);
        assertEquals("127.0.0.1:18080", AppPrefs.getPreferences().getString("ip1", null));
    }
}
