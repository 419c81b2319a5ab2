package com.telvalix.xzmlifetool.Activity;

import android.app.Activity;
import android.os.Bundle;

import com.telvalix.xzmlifetool.AD.MyApp;

/**
 * Base of every screen: registers itself with MyApp while it lives, so that MyApp.exit() can close
 * all open screens.
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApp.getInstance().removeActivity(this);
    }
}
