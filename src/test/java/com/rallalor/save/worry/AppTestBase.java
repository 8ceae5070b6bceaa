package com.rallalor.save.worry;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.area.AreaDao;
import com.rallalor.save.worry.entity.car.CarBrand;
import com.rallalor.save.worry.entity.car.CarCallBack;
import com.rallalor.save.worry.entity.car.CarDao;
import com.rallalor.save.worry.ui.account.LoginActivity;
import com.rallalor.save.worry.ui.banking.BankAreaCache;
import com.rallalor.save.worry.ui.chooser.CarBrandActivity;
import com.rallalor.save.worry.ui.chooser.CarSeriesActivity;
import com.rallalor.save.worry.ui.chooser.CategoryActivity;
import com.rallalor.save.worry.ui.main.MainActivity2;
import com.rallalor.save.worry.ui.views.Banner;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.x;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Store;

/**
 * Runs a test under Robolectric with the app's own Application, against the backend stand-in
 * started in-process. xUtils keeps the first Application and its open databases in statics; they
 * are closed and cleared after each test so that tests stay independent.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer backend;
    /** The launchers (MainActivity2) this test started. */
    private static final List<ActivityController<?>> launchers = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start();
        backend.pointAppAtThis();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Frames run only as the clock moves on, so an endless animation can't keep the looper busy. */
    @Before
    public void pauseFrames() throws IllegalAccessException {
        ShadowChoreographer.setPaused(true);
        clearBaseDataCaches();
    }

    @After
    public void releaseXUtils() throws Exception {
        letRequestsEnd();
        letBaseDataLoadsEnd();
        launchers.clear();
        if (AppContext.getInstance() != null && AppContext.getDbManager() != null) {
            AppContext.getDbManager().close();
        }
        Field app = x.Ext.class.getDeclaredField("app");
        app.setAccessible(true);
        app.set(null, null);
        clearBaseDataCaches();
    }

    /**
     * Lets the requests and image loads still under way end and answer (5 s at most): an answer
     * that came in the next test would reach this test's screens and caches.
     */
    protected static void letRequestsEnd() {
        List<ThreadPoolExecutor> pools = new ArrayList<>();
        for (String[] executor : new String[][] {{"org.xutils.http.HttpTask", "HTTP_EXECUTOR"},
                {"org.xutils.http.HttpTask", "CACHE_EXECUTOR"}, {"org.xutils.image.ImageLoader", "EXECUTOR"}}) {
            try {
                Field field = Class.forName(executor[0]).getDeclaredField(executor[1]);
                field.setAccessible(true);
                pools.add(((PriorityExecutor) field.get(null)).getThreadPoolExecutor());
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end
                && pools.stream().anyMatch(pool -> pool.getActiveCount() > 0 || !pool.getQueue().isEmpty())) {
            nextFrame();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        nextFrame();
    }

    /** Lets the car and area loads still under way end (5 s at most), so none straddles two tests. */
    private static void letBaseDataLoadsEnd() throws IllegalAccessException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && baseDataLoading()) {
            nextFrame();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static boolean baseDataLoading() throws IllegalAccessException {
        for (Class<?> cache : new Class<?>[] {AreaDao.class, CarDao.class, BankAreaCache.class}) {
            for (Field field : cache.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == boolean.class) {
                    field.setAccessible(true);
                    if (field.getBoolean(null)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The car and area caches live in statics, and a load cut short when a test ends would leave
     * them loading for good; each test starts, like a new process, with none (cleared again as it
     * starts, in case the last test's load was still parsing on its thread).
     */
    private static void clearBaseDataCaches() throws IllegalAccessException {
        for (Class<?> cache : new Class<?>[] {AreaDao.class, CarDao.class, BankAreaCache.class}) {
            for (Field field : cache.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && field.getType() != String.class) {
                    field.setAccessible(true);
                    field.set(null, field.getType() == boolean.class ? Boolean.FALSE
                            : field.getType() == long.class ? Long.valueOf(0) : null);
                }
            }
        }
    }

    protected static AppContext app() {
        return AppContext.getInstance();
    }

    /**
     * Starts the screen. The launcher's start-up requests (login, update times and the rest) are
     * answered before the test goes on: an update time coming in later would drop the car list
     * that a chooser opened meanwhile is loading.
     */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return type == MainActivity2.class ? type.cast(launch(intent).get())
                : Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Starts the launcher as start does and hands back its controller. Its home banner is held
     * still (see nextFrame) until the test ends.
     */
    protected static ActivityController<MainActivity2> launch(Intent intent) {
        ActivityController<MainActivity2> controller = Robolectric.buildActivity(MainActivity2.class, intent).setup();
        launchers.add(controller);
        letRequestsEnd();
        return controller;
    }

    /** Runs the main looper until the condition holds, while requests finish on their threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            nextFrame();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    /**
     * Moves the clock on by one frame and runs the main looper's tasks due by then. A task that
     * posts itself again at once (the home banner's fling, which ends only as the clock moves on)
     * runs a bounded number of times a frame, so it can't hold the looper.
     */
    protected static void nextFrame() {
        launchers.forEach(launcher -> holdBannerStill(launcher.get()));
        ShadowSystemClock.advanceBy(16, TimeUnit.MILLISECONDS);
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 500 && !main.isIdle(); i++) {
            main.runOneTask();
        }
    }

    /**
     * Stops the home banner's timer. Its scroll, posted from the timer's thread, starts a fling
     * that Robolectric's own idle (as it starts or closes a screen) would run for ever, since
     * the clock stands still there.
     */
    private static void holdBannerStill(Activity launcher) {
        View banner = launcher.findViewById(R.id.banner);
        if (banner == null) {
            return;
        }
        try {
            Field timer = Banner.class.getDeclaredField("timer");
            timer.setAccessible(true);
            if (timer.get(banner) != null) {
                ((Timer) timer.get(banner)).cancel();
                timer.set(banner, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Picks the first brand, its first series and that series' first model in the car chooser
     * screens that asked opens; returns what the brand screen hands back.
     */
    protected static Intent pickFirstModel(Intent asked) {
        CarBrandActivity brands = start(CarBrandActivity.class, asked);
        ListView brandList = brands.findViewById(R.id.brand_listview);
        waitFor(() -> brandList.getAdapter().getCount() > 0);
        brandList.performItemClick(brandList.getAdapter().getView(0, null, brandList), 0, 0);
        ShadowActivity.IntentForResult seriesStart = Shadows.shadowOf(brands).getNextStartedActivityForResult();
        CarSeriesActivity series = start(CarSeriesActivity.class, seriesStart.intent);
        ExpandableListView seriesList = series.findViewById(R.id.list_cars_series);
        waitFor(() -> seriesList.getExpandableListAdapter() != null);
        seriesList.performItemClick(null, 1, seriesList.getItemIdAtPosition(1));
        ShadowActivity.IntentForResult modelStart = Shadows.shadowOf(series).getNextStartedActivityForResult();
        CategoryActivity models = start(CategoryActivity.class, modelStart.intent);
        ListView modelList = models.findViewById(R.id.list_cars_category);
        waitFor(() -> modelList.getAdapter().getCount() > 1);
        modelList.performItemClick(modelList.getAdapter().getView(0, null, modelList), 0, 0);
        Shadows.shadowOf(series).receiveResult(modelStart.intent, Activity.RESULT_OK, Shadows.shadowOf(models).getResultIntent());
        Shadows.shadowOf(brands).receiveResult(seriesStart.intent, Activity.RESULT_OK, Shadows.shadowOf(series).getResultIntent());
        return Shadows.shadowOf(brands).getResultIntent();
    }

    /** The brands the app holds now (its cache, reloaded when the base data's update time moves). */
    protected static List<String> brandNames() {
        List<String> names = new ArrayList<>();
        CarDao.ForBrands(null, new CarCallBack<CarBrand>() {
            @Override
            public void onSuccess(List<CarBrand> brands) {
                for (CarBrand brand : brands) {
                    names.add(brand.getBardName());
                }
            }
        });
        nextFrame();
        return names;
    }

    /** Makes the account on the backend and logs in through the login screen. */
    protected static void logIn(String account, String password) {
        logInAs(backend.store().addAccount(account, password, null));
    }

    /** Logs in through the login screen as an account the stand-in already holds. */
    protected static void logInAs(Store.Account account) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.username_input, account.userAccount);
        type(login, R.id.password_input, account.password);
        click(login, R.id.login_button);
        waitFor(login::isFinishing);
    }

    /** The text a TextView of the activity shows. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the view showing this text below root (a row of an action sheet, say). */
    protected static void clickText(View root, String text) {
        View found = findText(root, text);
        if (found == null) {
            fail("no view shows " + text);
        }
        found.performClick();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The last message dialog shown (ToastUtil's dialogs), or null. */
    protected static Dialog messageDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.aa) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    protected static String messageOf(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.aa)).getText().toString();
    }

    protected static Intent nextStarted(Activity from) {
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }
}
