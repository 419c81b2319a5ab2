/*
 * Reads and writes the app's first-run and permission flags and the floating view's position, size
 * and alpha in one private SharedPreferences file; every setter saves with apply(), which writes
 * to disk in the background.
 */
package com.telvalix.xzmlifetool.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in SharedPreferences.
 */
public class DataUtil {
    private static final String NAME = "DataUtil";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getFisrtData(Context context) {
        // Defaults to true until setFisrtData stores false, so a fresh install reads as a first
        // run.
        return sp(context).getBoolean("fisrtData", true);
    }

    public static void setFisrtData(Context context, boolean value) {
        sp(context).edit().putBoolean("fisrtData", value).apply();
    }

    public static boolean getHasPer(Context context) {
        // False until setHasPer stores a value.
        return sp(context).getBoolean("hasPer", false);
    }

    public static void setHasPer(Context context, boolean value) {
        sp(context).edit().putBoolean("hasPer", value).apply();
    }

    /**
     * @param axis "X" or "Y"
     */
    public static void setlocation(Context context, int value, String axis) {
        // The key is "location" plus the axis, e.g. axis "X" stores under locationX.
        sp(context).edit().putInt("location" + axis, value).apply();
    }

    public static void setSize(Context context, int value) {
        sp(context).edit().putInt("size", value).apply();
    }

    public static void setAlpha(Context context, int value) {
        sp(context).edit().putInt("alpha", value).apply();
    }
}
