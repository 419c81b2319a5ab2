package com.telvalix.xzmlifetool.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    private static long mLastID;

    /**
     * A new id on every call: the time in milliseconds, moved on by one where it would repeat.
     */
    public static synchronized String createID() {
        mLastID = Math.max(System.currentTimeMillis(), mLastID + 1);
        return String.valueOf(mLastID);
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
