/*
 * Publishes cars for sale through the entrust form, opened from the sell tab of MainActivity2. One
 * test uses a catalogue model and the other a model the user types in, and both check the SaleCar
 * stored in the backend. Brand, series, model or typed name, and the two colour screens each run
 * as an activity started for a result. Their results are handed back innermost first with answer.
 * The first test also adds a photo and follows the stored car into the sell tab and
 * MySellcarActivity. The second checks that typed price, configuration and offer reach the store.
 */
package com.rallalor.save.worry.ui.sellcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabHost;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.photoselector.c.b_2;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.entity.car.CarBrand;
import com.rallalor.save.worry.entity.car.CarColor;
import com.rallalor.save.worry.ui.ActivityInput;
import com.rallalor.save.worry.ui.chooser.ActivityColor;
import com.rallalor.save.worry.ui.chooser.CarBrandActivity;
import com.rallalor.save.worry.ui.chooser.CarSeriesActivity;
import com.rallalor.save.worry.ui.chooser.CategoryActivity;
import com.rallalor.save.worry.ui.main.MainActivity2;
import com.rallalor.save.worry.ui.member.searchsell.MySellcarActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import backend.Store;

public class EntrustSellcarActivityTest extends SellcarTestBase {

    @Test
    public void publishACarWithModelColoursDiscountAndPhotoThenSeeItInTheSaleTabAndMySellPosts() throws IOException {
        logIn("13900000021", "seller2024pw");
        MainActivity2 main = start(MainActivity2.class, new Intent());
        // The host fragment must exist before switching tabs; tab 1 is then expected to add the
        // sell fragment.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("hostpage_fragment") != null);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("sell_fragment") != null);
        PullToRefreshListView list = main.getSupportFragmentManager().findFragmentByTag("sell_fragment").getView()
                .findViewById(R.id.list_car);
        // header_right is found from the list's root view, the window, which also holds the tab's
        // publish button.
        list.getRootView().findViewById(R.id.header_right).performClick();
        ShadowActivity.IntentForResult formStart = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1075, formStart.requestCode);
        EntrustSellcarActivity form = start(EntrustSellcarActivity.class, formStart.intent);

        click(form, R.id.header_right);
        // With nothing chosen, publishing is refused with the str_sales_choice_infomation toast.
        assertEquals(form.getString(R.string.str_sales_choice_infomation), ShadowToast.getTextOfLatestToast());

        // Model: 宝马, 华晨宝马 宝马3系, the first 2024 model.
        click(form, R.id.tv_car);
        // Brand, series and model each start the next screen for a result. The three requests are
        // kept so each can be answered after the innermost choice.
        ShadowActivity.IntentForResult brandStart = shadowOf(form).getNextStartedActivityForResult();
        CarBrandActivity brands = start(CarBrandActivity.class, brandStart.intent);
        ListView brandList = brands.findViewById(R.id.brand_listview);
        waitFor(() -> brandList.getAdapter().getCount() > 0);
        clickRow(brandList, item -> item instanceof CarBrand && "宝马".equals(((CarBrand) item).getBardName()));
        ShadowActivity.IntentForResult seriesStart = shadowOf(brands).getNextStartedActivityForResult();
        CarSeriesActivity series = start(CarSeriesActivity.class, seriesStart.intent);
        ExpandableListView seriesList = series.findViewById(R.id.list_cars_series);
        waitFor(() -> seriesList.getExpandableListAdapter() != null);
        // Position 1 of the series list is clicked; the steps below expect it to lead to the model
        // list whose first row is stored.
        seriesList.performItemClick(null, 1, seriesList.getItemIdAtPosition(1));
        ShadowActivity.IntentForResult modelStart = shadowOf(series).getNextStartedActivityForResult();
        CategoryActivity models = start(CategoryActivity.class, modelStart.intent);
        ListView modelList = models.findViewById(R.id.list_cars_category);
        // Waiting for more than one row makes sure the models are loaded before position 0 is
        // picked.
        waitFor(() -> modelList.getAdapter().getCount() > 1);
        modelList.performItemClick(null, 0, 0);
        // The model result goes to series first, then series to brands, then brands to the form.
        // This reverses the order in which each screen started the next.
        answer(series, modelStart, models);
        answer(brands, seriesStart, series);
        answer(form, brandStart, brands);
        // selectedCategory being set shows that the form accepted the whole brand, series and
        // model result.
        waitFor(() -> form.selectedCategory != null);

        // Colours: 矿石白 outside (no extra cost), then 黑色 inside.
        pickColors(form, "矿石白", "黑色");

        // A discount of 5000 yuan on the guide price.
        click(form, R.id.input_hangqi_value);
        // The discount is typed on its own ActivityInput screen, and its result is handed back
        // like a chooser's.
        ShadowActivity.IntentForResult priceStart = shadowOf(form).getNextStartedActivityForResult();
        ActivityInput price = start(ActivityInput.class, priceStart.intent);
        type(price, R.id.editText, "5000");
        click(price, R.id.header_right);
        answer(form, priceStart, price);

        type(form, R.id.et_thepickupCars, "3");
        type(form, R.id.et_volume, "2");
        type(form, R.id.et_sales_dynamics, "北京朝阳");
        type(form, R.id.et_goods_info_r, "手续齐全");
        GridView photos = form.findViewById(R.id.gv_invention_photoshow);
        // The add-photo cell is the last adapter item, at count - 1.
        int add = photos.getAdapter().getCount() - 1;
        photos.performItemClick(photos.getAdapter().getView(add, null, photos), add, add);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        File photo = new File(form.getCacheDir(), "car.jpg");
        // A small file is written to the cache so the picked path exists; its bytes are not
        // checked as an image.
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        ArrayList<b_2> picked = new ArrayList<>();
        picked.add(new b_2(photo.getAbsolutePath()));
        // The photo result is delivered with callOnActivityResult under the picker's request code.
        // It carries a list of b_2 built from the file path.
        shadowOf(form).callOnActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().putExtra("photos", picked));

        click(form, R.id.header_right);
        waitFor(() -> messageDialog() != null && "委托销车成功，继续发布资源？".equals(messageOf(messageDialog())));
        // "继续发布" finishes the form and starts a fresh EntrustSellcarActivity, checked next.
        clickText(messageDialog().getWindow().getDecorView(), "继续发布");
        assertTrue(form.isFinishing());
        assertEquals(EntrustSellcarActivity.class.getName(), nextStarted(form).getComponent().getClassName());

        Store.SaleCar saved = backend.store().saleCars().get(0);
        assertEquals("2024款 325Li M运动套装", saved.carCategory);
        assertEquals("矿石白", saved.outColor);
        assertEquals("黑色", saved.innerColor);
        // favorableMoney is stored as text with its minus sign. nakedCarPrice is the guide price
        // less the discount: 349900 - 5000 = 344900.
        assertEquals("-5000", saved.favorableMoney);
        assertEquals(349900 - 5000, saved.nakedCarPrice);
        assertEquals(1, saved.images.size());
        // The sell tab list is expected to show the new car at position 1 once it has rows.
        waitFor(() -> rows(list) > 0
                && saved.carNumber.equals(((SalesCarBo) list.l().getItemAtPosition(1)).getCarNumber()));
        MySellcarActivity posts = start(MySellcarActivity.class, new Intent(app(), MySellcarActivity.class));
        PullToRefreshListView mine = posts.findViewById(R.id.sellCarListView);
        // The new seller's posts list is expected to hold exactly this one car.
        waitFor(() -> rows(mine) == 1);
        assertEquals(saved.carNumber, ((SalesCarBo) mine.l().getItemAtPosition(1)).getCarNumber());
    }

    @Test
    public void aTypedModelIsPublishedWithItsOwnGuidePriceConfigurationAndOffer() {
        // Adds a brand with its own factory name to the store. The test waits for it in brandNames
        // before using the form.
        backend.store().addTypedModelBrand("901", "进口丰田", "J", "丰田(进口)");
        logIn("13900000022", "seller2024pw");
        MainActivity2 main = start(MainActivity2.class, new Intent());
        waitFor(() -> brandNames().contains("进口丰田"));
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("sell_fragment") != null);
        main.getSupportFragmentManager().findFragmentByTag("sell_fragment").getView()
                .findViewById(R.id.header_right).performClick();
        EntrustSellcarActivity form = start(EntrustSellcarActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent);

        click(form, R.id.tv_car);
        ShadowActivity.IntentForResult brandStart = shadowOf(form).getNextStartedActivityForResult();
        CarBrandActivity brands = start(CarBrandActivity.class, brandStart.intent);
        ListView brandList = brands.findViewById(R.id.brand_listview);
        waitFor(() -> brandList.getAdapter().getCount() > 0);
        clickRow(brandList, item -> item instanceof CarBrand && "进口丰田".equals(((CarBrand) item).getBardName()));
        ShadowActivity.IntentForResult seriesStart = shadowOf(brands).getNextStartedActivityForResult();
        CarSeriesActivity series = start(CarSeriesActivity.class, seriesStart.intent);
        ExpandableListView seriesList = series.findViewById(R.id.list_cars_series);
        waitFor(() -> seriesList.getExpandableListAdapter() != null);
        // Position 0 with id -1 opens an ActivityInput screen for a typed series instead of a
        // model list. "埃尔法" then becomes carSeries.
        seriesList.performItemClick(null, 0, -1);
        ShadowActivity.IntentForResult typeStart = shadowOf(series).getNextStartedActivityForResult();
        ActivityInput typed = start(ActivityInput.class, typeStart.intent);
        type(typed, R.id.editText, "埃尔法");
        click(typed, R.id.header_right);
        answer(series, typeStart, typed);
        answer(brands, seriesStart, series);
        answer(form, brandStart, brands);
        // Only selectedSeries is awaited, since a typed series brings no catalogue model.
        waitFor(() -> form.selectedSeries != null);

        click(form, R.id.header_right);
        // Without a model name, the form refuses with str_no_model_hint.
        assertEquals(form.getString(R.string.str_no_model_hint), ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_price, "2024款 双擎 豪华版");
        // The price is typed in units of 10000 yuan: 86.5 becomes officialPrice 865000.
        type(form, R.id.et_car_models, "86.5");
        pickColors(form, "冰川白", "黑色");
        type(form, R.id.et_msg_input, "七座 真皮");
        type(form, R.id.et_msg_input1, "送脚垫");
        type(form, R.id.et_thepickupCars, "15");
        type(form, R.id.et_volume, "1");
        click(form, R.id.header_right);
        waitFor(() -> messageDialog() != null && "委托销车成功，继续发布资源？".equals(messageOf(messageDialog())));

        Store.SaleCar saved = backend.store().saleCars().get(0);
        // isInputCar marks the typed model, and factoryName comes from the brand added at the
        // start.
        assertTrue(saved.isInputCar);
        assertEquals("进口丰田", saved.carBrand);
        assertEquals("埃尔法", saved.carSeries);
        assertEquals("丰田(进口)", saved.factoryName);
        assertEquals("2024款 双擎 豪华版", saved.carCategory);
        assertEquals(865000, saved.officialPrice);
        assertEquals("七座 真皮", saved.inputConfiguration);
        assertEquals("送脚垫", saved.inputPreferential);
    }

    /** The outside colour named outName, then the inside one named inName, handed back to form. */
    private static void pickColors(Activity form, String outName, String inName) {
        // The inside colour screen is started by the outside one. Its result therefore goes back
        // to the outside screen before that screen's result goes to the form.
        click(form, R.id.tv_choice_color);
        ShadowActivity.IntentForResult outStart = shadowOf(form).getNextStartedActivityForResult();
        ActivityColor outside = start(ActivityColor.class, outStart.intent);
        clickRow(((PullToRefreshListView) outside.findViewById(R.id.pull_listview)).l(),
                item -> item instanceof CarColor && outName.equals(((CarColor) item).getColorName()));
        ShadowActivity.IntentForResult inStart = shadowOf(outside).getNextStartedActivityForResult();
        ActivityColor inside = start(ActivityColor.class, inStart.intent);
        clickRow(((PullToRefreshListView) inside.findViewById(R.id.pull_listview)).l(),
                item -> item instanceof CarColor && inName.equals(((CarColor) item).getColorName()));
        answer(outside, inStart, inside);
        answer(form, outStart, outside);
    }

    /** Clicks the first row of the list whose item fits, once one does (rows may still be loading). */
    static void clickRow(ListView list, Predicate<Object> fits) {
        // Both an adapter and a fitting row are needed, since rows may arrive after the adapter is
        // set.
        waitFor(() -> list.getAdapter() != null && row(list, fits) >= 0);
        int i = row(list, fits);
        // The item id is read at the same position, so the click reports the position and id the
        // list itself holds.
        list.performItemClick(null, i, list.getItemIdAtPosition(i));
    }

    private static int row(ListView list, Predicate<Object> fits) {
        // Returns the first position from 0 whose item fits, or -1 when none does, including for
        // an empty list. clickRow's wait relies on that -1.
        for (int i = 0; i < list.getCount(); i++) {
            if (fits.test(list.getItemAtPosition(i))) {
                return i;
            }
        }
        return -1;
    }
}
