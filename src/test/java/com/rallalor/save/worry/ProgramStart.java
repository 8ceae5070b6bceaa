/*
 * Starts the app's first screen under Robolectric against the local backend and records what it
 * shows. startBackend runs once before the test, so the screen's first requests already reach the
 * backend when MainActivity2 is built. The test then advances frames by hand until responses
 * arrive. After that, visibleTexts walks the view tree for the printed lines, and the root is laid
 * out and drawn into a bitmap for the saved picture.
 */
package com.rallalor.save.worry;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.rallalor.save.worry.ui.main.MainActivity2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The program's start, doing the host's part: it starts the backend stand-in on a loopback port,
 * points the app's host settings at it, starts the Application and the first screen under
 * Robolectric, lets the first requests finish, then prints what the screen shows (visible texts,
 * top down) and saves target/start-screen.png. Run: mvn -q test -Dtest=ProgramStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start();
        backend.pointAppAtThis();
    }

    @Test
    public void start() throws Exception {
        // With the choreographer paused, frame callbacks run only as the loop below steps them
        // through AppTestBase.nextFrame, so screen updates happen at known points.
        ShadowChoreographer.setPaused(true);
        Activity screen = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // Each of the 120 rounds steps one frame and sleeps 20 ms, giving background requests
        // about 2.4 seconds of wall time to answer.
        for (int i = 0; i < 120; i++) {
            AppTestBase.nextFrame();
            Thread.sleep(20);
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String line : visibleTexts(root)) {
            System.out.println(line);
        }
        // An exact 480 by 800 measure and layout makes the view tree match the bitmap drawn below,
        // whatever size the window had before.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target directory must already
        // exist there or the stream cannot be opened.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen saved to target/start-screen.png");
        backend.stop();
    }

    /**
     * Each found entry pairs the view's on-screen rectangle with its line, and the list is ordered
     * top down, then left to right.
     */
    private static List<String> visibleTexts(View root) {
        List<Object[]> found = new ArrayList<>();
        collect(root, found);
        // Rows compare by top edge, and ties go by left edge: for rects at (top 10, left 50) and
        // (top 10, left 5), the one at left 5 prints first.
        found.sort((a, b) -> ((Rect) a[0]).top != ((Rect) b[0]).top
                ? ((Rect) a[0]).top - ((Rect) b[0]).top : ((Rect) a[0]).left - ((Rect) b[0]).left);
        List<String> lines = new ArrayList<>();
        for (Object[] item : found) {
            lines.add((String) item[1]);
        }
        return lines;
    }

    private static void collect(View view, List<Object[]> found) {
        // A hidden view returns before its children are visited, so a hidden container drops its
        // whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A view with no text prints its hint in brackets, and one with neither prints
            // nothing; an empty EditText hinted "phone" becomes "input: [phone]".
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (shown.length() > 0) {
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                found.add(new Object[]{rect, (view instanceof EditText ? "input: " : "") + shown});
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), found);
            }
        }
    }
}
