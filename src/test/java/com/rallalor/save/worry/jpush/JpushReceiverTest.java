/*
 * Sends notification-opened broadcasts with JSON extras and checks which screen the receiver
 * starts for each type, before and after a login. open() clears earlier starts, broadcasts, waits
 * for the next started intent and requires FLAG_ACTIVITY_NEW_TASK, which Android needs for a start
 * from a non-activity context. The second test checks that logging in sets the push alias and
 * brand tags, and that disabling push trims the tags.
 */
package com.rallalor.save.worry.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.ui.WebViewActivity;
import com.rallalor.save.worry.ui.main.MainActivity2;
import com.rallalor.save.worry.ui.message.MessageActivity;
import com.rallalor.save.worry.ui.searchcar.dark.DarkSearchCarActivity;
import com.rallalor.save.worry.ui.sellcar.SellcarDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

import backend.Store;
import cn.jpush.android.api.JPushInterface;

public class JpushReceiverTest extends AppTestBase {

    /** Opens a notification the way the push service broadcasts it; returns the screen started. */
    private static Intent open(String extra) {
        shadowOf(app()).clearNextStartedActivities();
        app().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory(app().getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extra));
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent started = shadowOf(app()).getNextStartedActivity();
        // The extra is the assertion message, so a failure names the payload that caused it.
        assertTrue(extra, (started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return started;
    }

    private static String screenOf(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void eachNotificationTypeOpensItsScreenAndLoginTypesWaitForALogin() {
        Intent web = open("{\"type\":12,\"content\":\"http://127.0.0.1/deal/3.html\"}");
        assertEquals(WebViewActivity.class.getName(), screenOf(web));
        assertEquals("http://127.0.0.1/deal/3.html", web.getStringExtra("url"));
        Intent sell = open("{\"type\":15,\"content\":\"SC77\"}");
        assertEquals(SellcarDetailActivity.class.getName(), screenOf(sell));
        assertEquals("SC77", ((SalesCarBo) sell.getSerializableExtra("car")).getCarNumber());
        Intent bidding = open("{\"type\":20,\"content\":\"42\"}");
        // This screen is named through the BaseActivityHelper extra, which
        // ActivityHelper.getObject turns into a DarkSearchCarActivity.
        assertTrue(ActivityHelper.getObject(bidding.getStringExtra("BaseActivityHelper")) instanceof DarkSearchCarActivity);

        // Before login, these types, a non-numeric type 20 content and text that is not JSON all
        // fall back to MainActivity2.
        assertEquals(MainActivity2.class.getName(), screenOf(open("{\"type\":18}")));
        assertEquals(MainActivity2.class.getName(), screenOf(open("{\"type\":17}")));
        assertEquals("您还没登陆哦", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity2.class.getName(), screenOf(open("{\"type\":20,\"content\":\"x\"}")));
        assertEquals(MainActivity2.class.getName(), screenOf(open("not json")));

        logIn("13500000021", "push2024pw");
        assertEquals(MessageActivity.class.getName(), screenOf(open("{\"type\":19}")));
        // Even after login, type 14 falls back to MainActivity2 with the toast asking the user to
        // enable the account.
        assertEquals(MainActivity2.class.getName(), screenOf(open("{\"type\":14,\"content\":\"SP1\"}")));
        assertEquals("请先启用您的账号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoginSetsTheAccountAsAliasAndItsMainBrandsAsTags() {
        Store.Account account = backend.store().addAccount("13500000022", "push2024pw", null);
        // Two brands split on the full-width comma, each with the fn and fb prefixes, make the
        // four expected tags.
        account.mainBrand = "奥迪，宝马";
        account.businessNature = "4S店";
        logIn("13500000022", "push2024pw");
        waitFor(() -> "13500000022".equals(JPushInterface.alias));
        assertEquals(Set.of("fn奥迪", "fb奥迪", "fn宝马", "fb宝马"), JPushInterface.tags);

        // Disabling push keeps only the fb tags, two of the four.
        new JPushTool().setPushEnabled(app(), false);
        assertEquals(Set.of("fb奥迪", "fb宝马"), JPushInterface.tags);
    }
}
