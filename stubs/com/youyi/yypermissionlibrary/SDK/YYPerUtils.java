/*
 * STAND-IN for the maker's permission library: checks a permission, and asks for it from an
 * Activity when it is not held.
 */
package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class YYPerUtils {
    private static Context mContext;

    /** The application context, handed in by the app at start. */
    public static void init(Context context) {
        mContext = context;
    }

    public static void sd(Context context, String reason, OnPerListener onPerListener) {
        check(context, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE, onPerListener);
    }

    public static void camera(Context context, String reason, OnPerListener onPerListener) {
        check(context, Manifest.permission.CAMERA, onPerListener);
    }

    private static void check(Context context, String permission, OnPerListener onPerListener) {
        if (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            onPerListener.result(true, permission);
            return;
        }
        if (context instanceof Activity) {
            ((Activity) context).requestPermissions(new String[]{permission}, 0);
        }
        onPerListener.result(false, permission);
    }

    /** Whether the app may write system settings. */
    public static boolean hasSystemSetting() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(mContext);
    }

    /** Opens the details page of the app with that package name. */
    public static void gotoSettingByPackName(Context context, String packName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packName, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
