/*
 * Tests the launcher's member tab and the settings screen behind it. memberTab starts the launcher
 * on tab 3 and returns the attached member fragment. open clicks a row of that tab and returns the
 * Intent it started, and text reads a TextView under a root view. The first test checks what the
 * tab shows and where its rows lead, then changes the avatar through the pick and crop steps. The
 * second covers the SMS switch, clearing the cache, the update check, the about screen and logout.
 */
package com.rallalor.save.worry.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.photoselector.c.b_2;
import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.ui.account.LoginActivity;
import com.rallalor.save.worry.ui.main.MainActivity2;
import com.rallalor.save.worry.ui.member.info.MemberInfoPlanActivity;
import com.rallalor.save.worry.ui.member.mycontact.ActivityMyContact;
import com.rallalor.save.worry.ui.message.MessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import backend.Store;

public class MemberCentreTest extends AppTestBase {

    /** The member tab of the launcher, as a user opens it. */
    public static MemberFragment memberTab() {
        MainActivity2 main = start(MainActivity2.class, new Intent());
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        // The fragment is looked up only after it appears under its tag, so the cast below never
        // sees null.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("member_fragment") != null);
        return (MemberFragment) main.getSupportFragmentManager().findFragmentByTag("member_fragment");
    }

    /** Clicks a row of the member tab and gives the Intent it started. */
    public static Intent open(MemberFragment tab, int row) {
        tab.getView().findViewById(row).performClick();
        return nextStarted(tab.getActivity());
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theMemberTabShowsTheUserAndItsRowsOpenTheirScreensAndTheAvatarUploads() throws IOException {
        logIn("13500000001", "member2024");
        Store.Account account = backend.store().account("13500000001");
        account.userName = "王老板";
        account.score = 42;
        backend.store().addNotice(account.userID, "系统通知", "欢迎");
        // The account is changed in the store and then fetched again; the unread notice count
        // reaching 1 shows the reload has landed.
        app().reLoadUserInfo();
        waitFor(() -> app().getUser_2().getUnreadAnnouCount() == 1);

        MemberFragment tab = memberTab();
        View root = tab.getView();
        assertEquals("王老板", text(root, R.id.ll_name_btn));
        assertTrue(text(root, R.id.ll_score_btn).contains("42"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.message_badge).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.contact_badge).getVisibility());

        assertEquals(MemberInfoPlanActivity.class.getName(), open(tab, R.id.ll_memberinfo_btn).getComponent().getClassName());
        assertEquals(MessageActivity.class.getName(), open(tab, R.id.ll_message_btn).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), open(tab, R.id.feedback_item).getComponent().getClassName());
        assertEquals(IntegralActivity.class.getName(), open(tab, R.id.ll_score_btn).getComponent().getClassName());
        assertEquals(MyFavoriteActivity.class.getName(), open(tab, R.id.favorite_item).getComponent().getClassName());
        assertEquals(ActivityMyContact.class.getName(), open(tab, R.id.contact_item).getComponent().getClassName());
        // Opening the contact row hides its badge.
        assertEquals(View.GONE, root.findViewById(R.id.contact_badge).getVisibility());
        assertEquals(ActivitySetting.class.getName(), open(tab, R.id.header_right).getComponent().getClassName());

        // The Intent returned here is not used. The album choice in the dialog is what starts the
        // picker.
        open(tab, R.id.iv_authmem_icon);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        ShadowActivity.IntentForResult pick = shadowOf(tab.getActivity()).getNextStartedActivityForResult();
        File photo = new File(tab.getActivity().getCacheDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{7, 7, 7});
        }
        ArrayList<b_2> photos = new ArrayList<>();
        photos.add(new b_2(photo.getAbsolutePath()));
        // Results are given to the fragment directly. The picked photo makes it start a crop,
        // whose result is delivered next.
        tab.onActivityResult(2437, Activity.RESULT_OK, new Intent().putExtra("photos", photos));
        ShadowActivity.IntentForResult crop = shadowOf(tab.getActivity()).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop Intent names its output file in EXTRA_OUTPUT. No crop activity runs, so the
        // test writes 4 bytes there itself, creating the parent directory first.
        File cropped = new File(crop.intent.<android.net.Uri>getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT).getPath());
        cropped.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        tab.onActivityResult(803, Activity.RESULT_OK, new Intent());
        // userHead in the store becomes non-empty once the upload has reached the backend.
        waitFor(() -> !account.userHead.isEmpty());
        // The tab sets the new head on the user it holds; a user info reload that came meanwhile
        // holds it from the next reload on.
        app().reLoadUserInfo();
        waitFor(() -> account.userHead.equals(tab.user.getUserHead()));
        // 4 bytes is the size of the cropped file, not the 3-byte picked photo, so the cropped
        // image is the one uploaded.
        assertEquals(4, backend.store().uploads().get(backend.store().uploads().size() - 1).bytes().length);
    }

    @Test
    public void settingsKeepTheSmsSwitchClearTheCacheCheckForUpdatesAndLogOut() {
        logIn("13500000002", "member2024");
        Store.Member member = backend.store().member(backend.store().account("13500000002").userID);
        MemberFragment tab = memberTab();
        ActivitySetting setting = start(ActivitySetting.class, open(tab, R.id.header_right));
        // The switch starts checked from the member's stored setting, and the screen stays open.
        waitFor(() -> setting.phoneMessageSwitch.isChecked());
        assertFalse(setting.isFinishing());

        // Turning the switch off asks for confirmation first, and only after confirming does the
        // stored flag become false. Turning it back on needs no dialog.
        setting.phoneMessageSwitch.performClick();
        waitFor(() -> messageDialog() != null);
        assertEquals("短信开关关闭后，将不会收到短信提示信息。是否关闭短信开关？", messageOf(messageDialog()));
        messageDialog().findViewById(R.id.one).performClick();
        waitFor(() -> !member.isPushPhoneMessage);
        setting.phoneMessageSwitch.performClick();
        waitFor(() -> member.isPushPhoneMessage);

        // tv_clear_cache shows the cache-deleted toast, while lay_container_clear_cache runs the
        // update check, which reports that the app is current.
        click(setting, R.id.tv_clear_cache);
        assertEquals(setting.getString(R.string.cache_deleted), ShadowToast.getTextOfLatestToast());
        click(setting, R.id.lay_container_clear_cache);
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        click(setting, R.id.tv_about_us);
        ActivityAboutUs about = start(ActivityAboutUs.class, nextStarted(setting));
        // The version shown on the about screen must equal AppPrefs.getVersionName().
        assertEquals(com.rallalor.save.worry.helper.AppPrefs.getVersionName(), text(about.getWindow().getDecorView(), R.id.tv_version_num));

        // Logout asks for confirmation. After it the user is logged out, the login screen starts
        // with isexit true, and settings finishes.
        click(setting, R.id.setting_btn_logout);
        messageDialog().findViewById(R.id.one).performClick();
        assertFalse(app().isLogin());
        Intent login = nextStarted(setting);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isexit", false));
        assertTrue(setting.isFinishing());
    }
}
