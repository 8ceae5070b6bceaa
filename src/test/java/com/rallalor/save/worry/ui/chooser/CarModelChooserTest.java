/*
 * Tests the car model choosers: the brand list with its letter index and recent-brands heading,
 * the series list, the model list with its surcharge dialog, and the form for typing a model by
 * hand. Results travel back up the chain. The model screen finishes with a string key into the
 * app's value stack, the series screen forwards it, and the brand screen finishes with brand,
 * factory, series and that key. The tests fetch the CarCategory by that key through getStackValue.
 * touchLetter reads private layout fields of LetterListView by reflection to work out where to
 * touch.
 */
package com.rallalor.save.worry.ui.chooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ExpandableListView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.car.CarBrand;
import com.rallalor.save.worry.entity.car.CarCategory;
import com.rallalor.save.worry.widget.LetterListView;

import org.junit.Test;
import java.lang.reflect.Field;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class CarModelChooserTest extends AppTestBase {

    @Test
    public void pickBrandThenFactoryAndSeriesThenModelAndHandAllBackToTheAsker() throws Exception {
        CarBrandActivity brands = start(CarBrandActivity.class, new Intent(app(), CarBrandActivity.class));
        ListView brandList = brands.findViewById(R.id.brand_listview);
        // The index is only used after the brands have loaded.
        waitFor(() -> brandList.getAdapter().getCount() > 0);

        // The letter index jumps to the first brand under "F" (丰田).
        touchLetter(brands.findViewById(R.id.letter_listview), "F");
        // The touched letter moves the list's selection, and the item at that position is read
        // back as a CarBrand.
        assertEquals("丰田", ((CarBrand) brandList.getAdapter().getItem(brandList.getSelectedItemPosition())).getBardName());

        // Picking a brand starts the series chooser for a result instead of finishing.
        brandList.performItemClick(brandList.getAdapter().getView(0, null, brandList), 0, 0);
        ShadowActivity.IntentForResult seriesStart = shadowOf(brands).getNextStartedActivityForResult();
        CarSeriesActivity series = start(CarSeriesActivity.class, seriesStart.intent);
        ExpandableListView seriesList = series.findViewById(R.id.list_cars_series);
        waitFor(() -> seriesList.getExpandableListAdapter() != null);
        seriesList.performItemClick(null, 1, seriesList.getItemIdAtPosition(1));

        ShadowActivity.IntentForResult modelStart = shadowOf(series).getNextStartedActivityForResult();
        CategoryActivity models = start(CategoryActivity.class, modelStart.intent);
        ListView modelList = models.findViewById(R.id.list_cars_category);
        waitFor(() -> modelList.getAdapter().getCount() > 1);
        modelList.performItemClick(modelList.getAdapter().getView(0, null, modelList), 0, 0);
        // This row has no surcharge, so choosing it finishes the model screen at once.
        assertTrue(models.isFinishing());

        // Results are handed back innermost first: the model's result goes to the series screen,
        // then the series screen's result goes to the brand screen, which then finishes.
        shadowOf(series).receiveResult(modelStart.intent, Activity.RESULT_OK, shadowOf(models).getResultIntent());
        shadowOf(brands).receiveResult(seriesStart.intent, Activity.RESULT_OK, shadowOf(series).getResultIntent());
        assertTrue(brands.isFinishing());
        Intent result = shadowOf(brands).getResultIntent();
        // The result carries brand id "101", series id "1011" and the factory by name, but only a
        // key for the model.
        assertEquals("101", result.getStringExtra("choose_brand"));
        assertEquals("一汽-大众奥迪", result.getStringExtra("choose_factory"));
        assertEquals("1011", result.getStringExtra("choose_series"));
        CarCategory model = (CarCategory) app().getStackValue(result.getStringExtra("choose_cotegory"));
        assertEquals("10111", model.getCategoryID());
        // The model fetched by key keeps its outer-colour surcharge list, which has three entries
        // here.
        assertEquals(3, model.getOutColorAddMoney().size());

        // The picked brand now heads the list, under the recent brands' index.
        CarBrandActivity again = start(CarBrandActivity.class, new Intent(app(), CarBrandActivity.class));
        ListView againList = again.findViewById(R.id.brand_listview);
        waitFor(() -> againList.getAdapter().getCount() > 6);
        View first = againList.getAdapter().getView(0, null, againList);
        // Row 0 carries the 常用品牌 index label, heading the recently picked brands.
        assertEquals("常用品牌", ((TextView) first.findViewById(R.id.index_this_item)).getText().toString());
        assertEquals("奥迪", ((TextView) first.findViewById(R.id.name_this_item)).getText().toString());
    }

    @Test
    public void aModelWithExtraEquipmentShowsItsPriceAndIsConfirmedFirst() {
        Intent asked = new Intent(app(), CategoryActivity.class);
        // The screen is started directly with the series id, factory name and brand id that the
        // series chooser would pass.
        asked.putExtra("seriesId", "1011");
        asked.putExtra("factoryName", "一汽-大众奥迪");
        asked.putExtra("brandId", "101");
        CategoryActivity models = start(CategoryActivity.class, asked);
        ListView modelList = models.findViewById(R.id.list_cars_category);
        waitFor(() -> modelList.getAdapter().getCount() > 2);
        // Row 1 is model 10112, whose extra-equipment price is shown beside its name.
        View row = modelList.getAdapter().getView(1, null, modelList);
        assertEquals("(加配12000元)", ((TextView) row.findViewById(R.id.tv_car_type_price)).getText().toString());

        // Clicking a row with a surcharge opens a message dialog first and leaves the screen open.
        modelList.performItemClick(row, 1, 1);
        assertEquals("此车型的B&O音响官方加配12000元,程序将自动加在车辆官方指导价上", messageOf(messageDialog()));
        assertEquals(false, models.isFinishing());
        // The screen finishes with the model only after the dialog's confirm button, id one, is
        // pressed.
        messageDialog().findViewById(R.id.one).performClick();
        assertTrue(models.isFinishing());
        CarCategory model = (CarCategory) app().getStackValue(
                shadowOf(models).getResultIntent().getStringExtra("choose_cotegory"));
        assertEquals("10112", model.getCategoryID());
    }

    @Test
    public void aModelTypedByHandNeedsANameAndAPriceOfOneTo999TenThousands() {
        Intent asked = new Intent(app(), CategoryActivity.class);
        asked.putExtra("seriesId", "1011");
        asked.putExtra("factoryName", "一汽-大众奥迪");
        asked.putExtra("brandId", "101");
        CategoryActivity models = start(CategoryActivity.class, asked);
        ListView modelList = models.findViewById(R.id.list_cars_category);
        waitFor(() -> modelList.getAdapter().getCount() > 1);
        // The last row opens the form for typing a model by hand.
        int last = modelList.getAdapter().getCount() - 1;
        modelList.performItemClick(modelList.getAdapter().getView(last, null, modelList), last, last);
        ShadowActivity.IntentForResult typeStart = shadowOf(models).getNextStartedActivityForResult();
        ActivityCategoryInput typed = start(ActivityCategoryInput.class, typeStart.intent);

        // Saving with an empty name is refused with a toast.
        click(typed, R.id.header_right);
        assertEquals("请输入车型名称", ShadowToast.getTextOfLatestToast());
        type(typed, R.id.tv_category, "2025款 自定义版");
        // 1000 is outside the accepted range of 1 to 999, counted in units of ten thousand, so it
        // is refused.
        type(typed, R.id.tv_price, "1000");
        click(typed, R.id.header_right);
        assertEquals("请输入正确的车辆价格(1~999),单位为万", ShadowToast.getTextOfLatestToast());
        // 12.5 is accepted and stored as 12.5 × 10000 = 125000 in the official quote, as checked
        // below.
        type(typed, R.id.tv_price, "12.5");
        click(typed, R.id.header_right);
        assertTrue(typed.isFinishing());

        // The form's result goes to the model screen, which finishes and passes the typed model on
        // by key, as it does for a picked row.
        shadowOf(models).receiveResult(typeStart.intent, Activity.RESULT_OK, shadowOf(typed).getResultIntent());
        assertTrue(models.isFinishing());
        CarCategory model = (CarCategory) app().getStackValue(
                shadowOf(models).getResultIntent().getStringExtra("choose_cotegory"));
        assertEquals("2025款 自定义版", model.getCategoryName());
        assertEquals(125000, model.getOfficialQuote());
    }

    /** Touches the index strip on that letter, after drawing it once as the screen would. */
    static void touchLetter(LetterListView index, String letter) throws ReflectiveOperationException {
        // The strip is drawn once into a throwaway bitmap of its own size, and the offset and cell
        // height are read after that pass.
        index.draw(new Canvas(Bitmap.createBitmap(index.getWidth(), index.getHeight(), Bitmap.Config.ARGB_8888)));
        // The touch lands in the middle of the letter's cell: "F" is at index 6 of LETTERS, so y =
        // topOffset + 6.5 × cellHeight.
        float y = field(index, "topOffset") + (LETTERS.indexOf(letter) + 0.5f) * field(index, "cellHeight");
        long now = SystemClock.uptimeMillis();
        // A down event and an up event at x 5 with the same timestamp make a tap on that cell.
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
    }

    /**
     * Reads a private int field of LetterListView by name, failing if the field is absent or
     * cannot be read as an int.
     */
    private static int field(LetterListView index, String name) throws ReflectiveOperationException {
        Field field = LetterListView.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.getInt(index);
    }

    /**
     * The strip's letter order, "#" first and then A to Z; a letter's index here is its cell
     * number on the strip.
     */
    private static final String LETTERS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
}
