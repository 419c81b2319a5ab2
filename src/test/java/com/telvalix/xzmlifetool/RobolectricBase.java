/*
 * Provides a shared Robolectric base for the app's screen tests: it starts activities, lays out
 * and reads the home grid, drives dialogs, and writes test pictures. Each test runs as a debug
 * build. Every activity started through start() is recorded and torn down afterwards. The bindings
 * database singleton is then closed and cleared, so the next test, which has a fresh application,
 * opens a new one. Helpers that read the UI call idle() first, so tasks posted to the main looper
 * have run before a view or dialog is read.
 */
package com.telvalix.xzmlifetool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.bumptech.glide.Glide;
import com.telvalix.xzmlifetool.Activity.ToolMainActivity;
import com.telvalix.xzmlifetool.Bean.BindBeanSqlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up: a debug build (the tests run behind the signature check); after each test the
 * screens are destroyed and the database singleton, bound to that test's application, is closed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RobolectricBase {
    /**
     * Holds every controller created by start(), in start order, so tearDown can take each
     * activity through its end of life.
     */
    private final List<ActivityController<?>> mControllers = new ArrayList<>();

    @Before
    public void debugBuild() {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> controller : mControllers) {
            // Pause, stop and destroy must run in that order, as the activity lifecycle requires.
            controller.pause().stop().destroy();
        }
        // Releases Glide's singleton so no image-loading state carries over into the next test.
        Glide.tearDown();
        Field instance = BindBeanSqlUtil.class.getDeclaredField("ourInstance");
        Field helper = BindBeanSqlUtil.class.getDeclaredField("mHelper");
        instance.setAccessible(true);
        helper.setAccessible(true);
        // The singleton is null when no test code touched the database; otherwise its helper is
        // closed and the field cleared, so getInstance builds a new one bound to the next test's
        // application.
        if (instance.get(null) != null) {
            ((SQLiteOpenHelper) helper.get(instance.get(null))).close();
            instance.set(null, null);
        }
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start, post-create and resume, so the returned
        // activity is resumed and visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        mControllers.add(controller);
        return controller.get();
    }

    protected ToolMainActivity home() {
        return start(ToolMainActivity.class);
    }

    /** The home grid's cell at position, as the grid lays it out. */
    protected static View cell(Activity home, int position) {
        idle();
        View decor = home.getWindow().getDecorView();
        // A GridView creates child views only when it is laid out, so the decor view is measured
        // and laid out at a fixed 1080x1920 first. Without this, getChildAt returns null.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        GridView grid = home.findViewById(R.id.id_gridview);
        // getChildAt counts only the laid-out children, so this index matches the adapter position
        // only while every cell fits on the screen.
        return grid.getChildAt(position);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static AlertDialog latestDialog() {
        idle();
        // Returns the most recently created alert dialog. It is whichever dialog came last, not
        // necessarily one tied to a given activity.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps a button of the latest dialog. */
    protected static void press(int button) {
        // getButton gives null until the dialog has been shown, so this expects the latest dialog
        // to be showing.
        latestDialog().getButton(button).performClick();
        idle();
    }

    /** Writes a PNG of one colour, w x h, as a camera or gallery picture would be. */
    protected static File picture(File dir, String name, int w, int h, int color) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so each pixel decodes back to exactly the colour given; the quality
            // value of 100 is ignored for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    protected static final int ORANGE = Color.rgb(240, 120, 30);
}
