/*
 * Covers the complaint form reached from the launcher's complaint tile. Submitting with nothing
 * chosen only shows a toast. Choosing two types, typing other text and adding one photo through
 * the album choice sends exactly one complaint to the test backend. The picked photo is handed
 * back to the form with receiveResult, in the same form the picker result takes.
 */
package com.rallalor.save.worry.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.photoselector.c.b_2;
import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.Store;

public class ActivityToushuTest extends AppTestBase {

    @Test
    public void aComplaintWithTypesTextAndAPhotoIsSentAndAnEmptyOneIsNot() throws IOException {
        MainActivity2 main = start(MainActivity2.class, new Intent());
        // The complaint tile may not exist right after start, so the test waits for it before
        // clicking.
        waitFor(() -> main.findViewById(R.id.complaint) != null);
        click(main, R.id.complaint);
        ActivityToushu form = start(ActivityToushu.class, nextStarted(main));

        click(form, R.id.common_btn_red);
        assertEquals("请选择举报类型或填写其他类型", ShadowToast.getTextOfLatestToast());

        click(form, R.id.type_one_layout);
        click(form, R.id.type_three_layout);
        type(form, R.id.other_input, " 车况不符 ");
        GridView grid = form.findViewById(R.id.photoAdd);
        // The last grid cell is the one tapped to add a photo.
        int add = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(add, null, grid), add, add);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        File photo = new File(form.getCacheDir(), "evidence.jpg");
        Files.write(photo.toPath(), new byte[] {9, 8, 7});
        ArrayList<b_2> photos = new ArrayList<>();
        photos.add(new b_2(photo.getAbsolutePath()));
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("photos", photos));

        click(form, R.id.common_btn_red);
        waitFor(() -> messageDialog() != null && "举报成功".equals(messageOf(messageDialog())));
        messageDialog().findViewById(R.id.one).performClick();
        assertTrue(form.isFinishing());

        // The stored evidence joins the two chosen type titles and the other text with commas, in
        // that order, and the spaces typed around the other text are gone.
        List<Store.Complaint> complaints = backend.store().complaints();
        assertEquals(1, complaints.size());
        assertEquals(form.getString(R.string.toushu_title1) + "," + form.getString(R.string.toushu_title3) + ",车况不符",
                complaints.get(0).evidence);
        assertEquals(1, complaints.get(0).images.size());
    }
}
