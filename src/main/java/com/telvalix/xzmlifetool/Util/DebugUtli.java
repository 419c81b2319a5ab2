/*
 * Tells a debuggable build from a release build by the application's FLAG_DEBUGGABLE bit.
 */
package com.telvalix.xzmlifetool.Util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugUtli {
    /**
     * True only for a debuggable build.
     */
    public static boolean isDebugVersion(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
