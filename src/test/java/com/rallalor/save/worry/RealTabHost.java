package com.rallalor.save.worry;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host glue: Robolectric's own TabHost shadows keep tabs to themselves and never put their
 * indicator views into the TabWidget. These empty shadows take their place, so the real TabHost
 * code runs, as on a device (robolectric.properties names them).
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** Likewise for a tab's spec, so its indicator reaches the real addTab. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
