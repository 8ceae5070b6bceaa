/*
 * An activity that stands in for RoboGuice's RoboActivity on screens driven by an ActivityHelper.
 * onCreate gets the helper from createHelper. Only when one exists does it take the injector,
 * inject the helper's non-view members, and fire lifecycle events through the EventManager.
 * Without a helper it runs as a plain BaseActivity. Stop and destroy fire their events only when
 * eventManager was set, and destruction also releases the injector.
 */
package com.rallalor.save.worry.sup.activityhelper;

import android.os.Bundle;

import com.google.inject.Inject;
import com.google.inject.Key;

import java.util.HashMap;
import java.util.Map;

import roboguice.RoboGuice;
import roboguice.activity.event.OnContentChangedEvent;
import roboguice.activity.event.OnCreateEvent;
import roboguice.activity.event.OnDestroyEvent;
import roboguice.activity.event.OnStopEvent;
import roboguice.event.EventManager;
import roboguice.inject.ContentViewListener;
import roboguice.inject.RoboInjector;
import roboguice.util.RoboContext;

/**
 * 替换RoboActivity<br>
 * 为ActivityHelper提供RoboGuice注入与事件<br>
 */
public class BaseRoboActivity extends BaseActivity implements RoboContext {
    protected EventManager eventManager;
    @Inject ContentViewListener contentViewListener;
    protected HashMap<Key<?>,Object> scopedObjectMap = new HashMap<Key<?>, Object>();

    @Override protected void onCreate(Bundle savedInstanceState) {
        final ActivityHelper roboHelper = createHelper(savedInstanceState);
        
        if( roboHelper==null ){
            super.onCreate(savedInstanceState);
            return;
        }
        final RoboInjector injector = RoboGuice.getInjector(this);
        eventManager = injector.getInstance(EventManager.class);
        // Members are injected before super.onCreate, so they are in place when the base class's
        // onCreate runs.
        injector.injectMembersWithoutViews(roboHelper);
        super.onCreate(savedInstanceState);

        eventManager.fire(new OnCreateEvent(savedInstanceState));
    }

    @Override
    public Map<Key<?>, Object> getScopedObjectMap() {
        return scopedObjectMap;
    }

    @Override
    protected void onStop() {
        // The finally block makes super.onStop run even if a listener throws.
        try {
            if (eventManager != null) {
                eventManager.fire(new OnStopEvent());
            }
        } finally {
            super.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // The nested finally blocks still destroy the injector and call super.onDestroy if a
        // listener or the injector teardown throws.
        try {
            if (eventManager != null) {
                eventManager.fire(new OnDestroyEvent());
            }
        } finally {
            try {
                RoboGuice.destroyInjector(this);
            } finally {
                super.onDestroy();
            }
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // View members are injected each time the content changes, after the framework has
        // attached the new views.
        RoboGuice.getInjector(this).injectViewMembers(this);
        eventManager.fire(new OnContentChangedEvent());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
