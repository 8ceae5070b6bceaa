/*
 * Tests PhotoHelper and PhotoGridAdapter across the album, camera and crop sources, and the share
 * buttons of the web page, car-for-sale and special-sale screens. The photo test writes files into
 * external storage, chooses dialog entries by their text, and reads each intent started for result
 * from the host's shadow. It then hands results back to PhotoHelper.getPickedPaths and checks the
 * paths. The share tests read OnekeyShare.lastParams after clicking share; for cars they also
 * fetch the shared address from the backend and look for the car's names in the page.
 */
package com.rallalor.save.worry.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.photoselector.ui.PhotoSelectorActivity;
import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.entity.SpecialSalesCar;
import com.rallalor.save.worry.ui.WebViewActivity;
import com.rallalor.save.worry.ui.adapter.PhotoGridAdapter;
import com.rallalor.save.worry.ui.sellcar.SellcarDetailActivity;
import com.rallalor.save.worry.ui.sp.SPSellDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.Store;
import cn.sharesdk.onekeyshare.OnekeyShare;

public class PhotoAndShareTest extends AppTestBase {

    @Test
    public void photosComeFromTheAlbumUpToTheGridsRoomFromTheCameraAndFromTheCrop() throws Exception {
        // The selector lists images found under external storage, so the files go into its DCIM
        // folder.
        File album = new File(Environment.getExternalStorageDirectory(), "DCIM");
        album.mkdirs();
        for (String name : new String[] {"a.jpg", "b.jpg", "c.jpg"}) {
            Files.write(new File(album, name).toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF});
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> photos = new ArrayList<>();
        photos.add("http://127.0.0.1/old.jpg");
        // The grid starts with one photo and 3 as the adapter's last argument; the album request
        // below expects key_max 2, the room left, 3 - 1.
        PhotoGridAdapter adapter = new PhotoGridAdapter(host, photos, 3);
        GridView grid = new GridView(host);
        grid.setAdapter(adapter);
        adapter.setGridView(grid);

        // Position 1 is the slot after the single photo at 0, and clicking it is expected to open
        // the dialog that offers the album.
        grid.performItemClick(adapter.getView(1, null, grid), 1, 1);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(2, pick.intent.getIntExtra("key_max", 0));
        PhotoSelectorActivity selector = start(PhotoSelectorActivity.class, pick.intent);
        GridView images = find(selector.getWindow().getDecorView(), GridView.class);
        // Each file's index is looked up by path, so the selector's order doesn't matter. Clicking
        // c, a, b with a limit of 2 keeps only c and a, in click order.
        for (String name : new String[] {"c.jpg", "a.jpg", "b.jpg"}) {
            int i = 0;
            while (!images.getAdapter().getItem(i).equals(new File(album, name).getPath())) {
                i++;
            }
            images.performItemClick(images.getAdapter().getView(i, null, images), i, i);
        }
        // The first Button found depth-first in the selector is taken as its confirm button.
        find(selector.getWindow().getDecorView(), Button.class).performClick();
        List<String> picked = PhotoHelper.getPickedPaths(2437, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        assertEquals(List.of(new File(album, "c.jpg").getPath(), new File(album, "a.jpg").getPath()), picked);

        // With storage removed, choosing the camera must show the toast and start no activity.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        PhotoHelper.showPicker(host);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        assertEquals("未插入SD卡或容量不够！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(host).getNextStartedActivityForResult());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The provider is registered before the mounted-storage camera attempt; the app asks it
        // for an address for the output file.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        PhotoHelper.showPicker(host);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        Intent camera = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        // The test writes the file at the EXTRA_OUTPUT path itself. getPickedPaths with null data
        // still returns that path, so the app keeps the output path instead of reading the result
        // intent.
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.write(shot.toPath(), new byte[] {1, 2, 3});
        assertEquals(List.of(shot.getPath()), PhotoHelper.getPickedPaths(1330, Activity.RESULT_OK, null));

        PhotoHelper.startCrop(host, false, shot.getPath());
        ShadowActivity.IntentForResult crop = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(803, crop.requestCode);
        // The crop result also comes back through an empty intent, and the expected path is the
        // crop's own EXTRA_OUTPUT.
        String cropped = ((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        assertEquals(List.of(cropped), PhotoHelper.getPickedPaths(803, Activity.RESULT_OK, new Intent()));
    }

    @Test
    public void aSharedWebPageGoesOutAsALinkWithItsTitle() {
        Intent page = new Intent(app(), WebViewActivity.class);
        page.putExtra("url", "http://" + backend.httpHost() + "/deal/3.html");
        page.putExtra("title", "服务协议");
        page.putExtra("isShare", true);
        WebViewActivity web = start(WebViewActivity.class, page);
        // With isShare set, header_right acts as the share button, and its title and address go to
        // the share parameters unchanged.
        click(web, R.id.header_right);
        assertEquals("服务协议", OnekeyShare.lastParams.toMap().get("title"));
        assertEquals(page.getStringExtra("url"), OnekeyShare.lastParams.toMap().get("url"));
    }

    @Test
    public void sharedCarsForSaleAndSpecialSaleCarsLinkToTheirPages() throws IOException {
        Store.SaleCar sale = backend.store().addSaleCar(backend.store().addAccount("13500000061", "share2024", null),
                "奥迪", "奥迪A4L", "2024款 40 TFSI", 321800, "冰川白", "黑色");
        Store.SpecialCar special = backend.store().addSpecialCar("大众", "帕萨特", "2024款 330TSI", 219900, 199900, 5);
        // The row carries only the car number, so the wait below lasts until the detail screen has
        // loaded the car and formatted its number with car_cursor.
        SalesCarBo saleRow = new SalesCarBo(null);
        saleRow.setCarNumber(sale.carNumber);
        SellcarDetailActivity saleDetail = start(SellcarDetailActivity.class, new Intent().putExtra("car", saleRow));
        waitFor(() -> saleDetail.getString(R.string.car_cursor, sale.carNumber)
                .equals(((TextView) saleDetail.findViewById(R.id.car_number)).getText().toString()));
        click(saleDetail, R.id.header_right);
        // header_right opens a dialog, and its btn_shared starts the share.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_shared).performClick();
        // Fetching the shared address proves that the backend serves a page for this car that
        // names its brand and series.
        assertTrue(page(OnekeyShare.lastParams.toMap().get("url")).contains("奥迪 奥迪A4L"));

        SpecialSalesCar specialRow = new SpecialSalesCar(null);
        specialRow.setCarNumber(special.carNumber);
        SPSellDetailActivity specialDetail = start(SPSellDetailActivity.class, new Intent().putExtra("car", specialRow));
        waitFor(() -> special.carNumber.equals(((TextView) specialDetail.findViewById(R.id.car_number)).getText().toString()));
        click(specialDetail, R.id.header_right);
        ShadowDialog.getLatestDialog().findViewById(R.id.share).performClick();
        assertTrue(page(OnekeyShare.lastParams.toMap().get("url")).contains("特卖 大众 帕萨特"));
    }

    /** The page at the address, which must answer 200. */
    private static String page(Object url) throws IOException {
        // The code is checked before reading, since HttpURLConnection.getInputStream throws for
        // error responses; String.valueOf turns the map's Object into the address.
        HttpURLConnection connection = (HttpURLConnection) new URL(String.valueOf(url)).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The device's media provider, as far as Android asks it when an app hands the camera a file
     * to write: it scans the file and gives its address back.
     */
    public static final class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Depth-first search: the view itself is tested first, then its children in order, and the
     * first match is returned, or null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
