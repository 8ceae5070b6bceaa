package com.rallalor.save.worry;

import com.rallalor.save.worry.core.AppContext;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xutils.x;

import java.lang.reflect.Field;

/**
 * Runs a test under Robolectric with the app's own Application. xUtils keeps the first
 * Application and its open databases in statics; they are closed and cleared after each test so
 * that tests stay independent.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @After
    public void releaseXUtils() throws Exception {
        if (AppContext.getInstance() != null && AppContext.getDbManager() != null) {
            AppContext.getDbManager().close();
        }
        Field app = x.Ext.class.getDeclaredField("app");
        app.setAccessible(true);
        app.set(null, null);
    }
}
