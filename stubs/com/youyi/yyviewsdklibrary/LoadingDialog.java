/* STAND-IN for the maker's view library: a plain loading dialog, one at a time. */
package com.youyi.yyviewsdklibrary;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;

public class LoadingDialog {
    private static ProgressDialog mDialog;

    public static void show(Activity activity, DialogType dialogType, boolean cancelable, String msg) {
        hidden();
        mDialog = new ProgressDialog(activity);
        mDialog.setCancelable(cancelable);
        mDialog.setMessage(TextUtils.isEmpty(msg) ? "加载中…" : msg);
        mDialog.show();
    }

    public static void hidden() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public enum DialogType {
        CENTER
    }
}
