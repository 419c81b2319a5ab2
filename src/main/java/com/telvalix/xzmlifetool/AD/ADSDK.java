package com.telvalix.xzmlifetool.AD;

import android.app.Activity;

/**
 * STAND-IN: the app's wrapper of its ad service. Ads are not rebuilt here: showAD shows no ad and
 * reports that none was shown. The agreement pages ship in the app's assets, so HOST points there.
 */
public class ADSDK {
    private static final ADSDK ourInstance = new ADSDK();

    public static boolean mIsGDT = false;
    /** The ad service's check string; the stand-in has none. */
    public static String nowCheckVersion = "";
    public static final String HOST = "file:///android_asset";

    public static ADSDK getInstance() {
        return ourInstance;
    }

    private ADSDK() {
    }

    public void showAD(Activity activity, boolean isFull, OnADFinishListener onADFinishListener) {
        if (onADFinishListener != null) {
            onADFinishListener.result(false);
        }
    }

    public interface OnADFinishListener {
        void result(boolean isSuccess);
    }
}
