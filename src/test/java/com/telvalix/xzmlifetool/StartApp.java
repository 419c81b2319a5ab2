package com.telvalix.xzmlifetool;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: does the host's part only. Robolectric creates MyApp and launches the
 * manifest's launcher activity as a device would (no debug flag), then this prints the screen.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("launched: " + launcher.getSimpleName());
        System.out.println("title: " + activity.getTitle());
        GridView grid = activity.findViewById(R.id.id_gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView name = grid.getAdapter().getView(i, null, grid).findViewById(R.id.id_action_name);
            System.out.println("cell " + i + ": " + (name.getText().length() > 0 ? name.getText() : "(add)"));
        }
        System.out.println("finishing: " + activity.isFinishing());
    }
}
