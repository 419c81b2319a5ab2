/* STAND-IN for the maker's view library: an installed app as the app chooser reports it. */
package com.youyi.yyviewsdklibrary.Bean;

public class AppBean {
    private String appName;
    private String packageName;

    public AppBean(String appName, String packageName) {
        this.appName = appName;
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }
}
