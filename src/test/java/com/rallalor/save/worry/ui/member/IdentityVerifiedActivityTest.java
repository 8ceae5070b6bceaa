/*
 * Walks through identity verification for a logged-in user. Submitting a name and an ID number
 * without photos only shows a message asking to check the images. Two photos are then added
 * through the album choice, and a second submit sends everything. The test checks the backend
 * record, an auth status of 3 both in the store and in the app's user, and the size of the last
 * upload.
 */
package com.rallalor.save.worry.ui.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.photoselector.c.b_2;
import com.photoselector.ui.PhotoSelectorActivity;
import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import backend.Store;

public class IdentityVerifiedActivityTest extends AppTestBase {

    @Test
    public void submitNameIdNumberAndTwoPhotos() throws IOException {
        logIn("13300000001", "auth2024pw");
        IdentityVerifiedActivity screen = start(IdentityVerifiedActivity.class, new Intent());
        type(screen, R.id.et_real_name, "张三");
        type(screen, R.id.et_ID_card, "110101199001011234");

        click(screen, R.id.btn_submit);
        assertEquals("请确认图片资料是否完整", messageOf(messageDialog()));

        // Each pass taps the last grid cell, chooses the album entry in the dialog, checks that
        // the photo selector was started, and returns one photo as its result.
        for (String name : new String[]{"front.jpg", "back.jpg"}) {
            GridView grid = screen.findViewById(R.id.grid_identity_image);
            int add = grid.getAdapter().getCount() - 1;
            grid.performItemClick(grid.getAdapter().getView(add, null, grid), add, add);
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
            ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(PhotoSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
            ArrayList<b_2> photos = new ArrayList<>();
            photos.add(new b_2(photo(screen, name)));
            shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("photos", photos));
        }
        // Three cells after two photos: the two photos plus the trailing cell used to add more.
        assertEquals(3, ((GridView) screen.findViewById(R.id.grid_identity_image)).getAdapter().getCount());

        click(screen, R.id.btn_submit);
        waitFor(() -> messageDialog() != null && "认证请求发送成功".equals(messageOf(messageDialog())));
        messageDialog().findViewById(R.id.one).performClick();

        Store.Account account = backend.store().account("13300000001");
        assertEquals(3, account.authStatus);
        assertEquals(3, app().getUser_2().getAuthStatus());
        Store.AuthRecord record = backend.store().authRecords(account.userID).get(0);
        assertEquals("张三", record.remark);
        assertEquals("110101199001011234", record.identityCard);
        assertEquals(2, record.images.size());
        // 6 bytes is what photo() writes, four name characters plus two bytes. This shows the file
        // content itself reached the backend.
        assertEquals(6, backend.store().uploads().get(backend.store().uploads().size() - 1).bytes().length);
    }

    /**
     * Writes a small file into the cache directory and returns its path. The name must be at least
     * four characters long, or substring throws.
     */
    private static String photo(Activity activity, String name) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.substring(0, 4).getBytes());
            out.write(new byte[]{1, 2});
        }
        return file.getAbsolutePath();
    }
}
