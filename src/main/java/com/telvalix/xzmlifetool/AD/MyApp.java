package com.telvalix.xzmlifetool.AD;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: gives static helpers the application context and keeps the open screens, so
 * that exit() can close them all.
 */
public class MyApp extends Application {
    private static MyApp mMyApp;
    private static Context mContext;
    private List<Activity> mActivityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        mMyApp = this;
        mContext = getApplicationContext();
        YYSDK.init(mContext);
        YYPerUtils.init(mContext);
    }

    public static Context getContext() {
        return mContext;
    }

    public static MyApp getInstance() {
        return mMyApp;
    }

    public void addActivity(Activity activity) {
        mActivityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    /**
     * Finishes every open screen, then ends the process.
     */
    public void exit() {
        for (Activity activity : new ArrayList<>(mActivityList)) {
            activity.finish();
        }
        mActivityList.clear();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
