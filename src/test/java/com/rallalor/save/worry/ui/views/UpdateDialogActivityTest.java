/*
 * Checks the update prompt the launcher raises when the backend store publishes a newer APK. Each
 * test publishes a build, then offered() starts the launcher with the APK directory set in default
 * preferences, follows the intent the launcher fires to the update screen, and starts that screen.
 * One test downloads the build and checks the install intent's type, file bytes and file name. The
 * other checks that a forced update hides the cancel button and needs two back presses before the
 * screen finishes.
 */
package com.rallalor.save.worry.ui.views;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.ui.main.MainActivity2;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class UpdateDialogActivityTest extends AppTestBase {

    /** The launcher checks for a newer version as it starts; returns the update screen it opens. */
    private UpdateDialogActivity offered(File apkDir) {
        // The directory is committed before the launcher starts, and the download test later
        // asserts that the APK lands inside it.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("sxbApkDir", apkDir.getPath()).commit();
        MainActivity2 main = start(MainActivity2.class, new Intent());
        // The update screen is started after the launcher's check completes, not inside start(),
        // so this polls until a started intent is queued.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent update = nextStarted(main);
        assertEquals(UpdateDialogActivity.class.getName(), update.getComponent().getClassName());
        return start(UpdateDialogActivity.class, update);
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloadedFromTheStandIn() throws IOException {
        // Any bytes will do here; the test reads the downloaded file back and compares it to this
        // array.
        byte[] apk = {'P', 'K', 3, 4, 42};
        backend.store().publishApk(2, 0, 1, "修复了若干问题", apk);
        File dir = new File(app().getCacheDir(), "apks");
        UpdateDialogActivity update = offered(dir);
        // The content text ends with the notes given to publishApk, so endsWith does not depend on
        // the text that comes before them.
        assertTrue(((TextView) update.findViewById(R.id.dialog_content_id)).getText().toString().endsWith("修复了若干问题"));
        // In this publication the cancel button stays visible, unlike in the forced case below.
        assertEquals(View.VISIBLE, update.findViewById(R.id.dialog_button_cancel_id).getVisibility());

        click(update, R.id.dialog_button_download_id);
        // The install intent is started on the application, not on the update activity, so the
        // application's shadow is polled.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        // The file name is built from the first number passed to publishApk, 2 here, inside the
        // configured directory.
        assertEquals(new File(dir, "sxb_2.apk").getPath(), install.getData().getPath());
    }

    @Test
    public void aForcedUpdateCanNotBeSkippedAndBackTwiceLeavesTheApp() {
        backend.store().publishApk(3, 3, 1, "必须更新", new byte[] {1});
        UpdateDialogActivity update = offered(new File(app().getCacheDir(), "apks"));
        // With this publication the cancel button is gone, so the prompt can only be left by the
        // back key.
        assertEquals(View.GONE, update.findViewById(R.id.dialog_button_cancel_id).getVisibility());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press keeps the screen open and shows the exit hint toast.
        update.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(update.isFinishing());
        assertEquals(update.getString(R.string.exit_sxb_text), ShadowToast.getTextOfLatestToast());
        // The second press finishes the screen.
        update.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(update.isFinishing());
    }
}
