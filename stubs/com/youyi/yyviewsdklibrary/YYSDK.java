/*
 * STAND-IN for the maker's view library (com.youyi.yyviewsdklibrary): the calls this app makes,
 * written from its callers. The signature check cannot know the maker's certificate, so it
 * always refuses.
 */
package com.youyi.yyviewsdklibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.youyi.yyviewsdklibrary.Bean.AppBean;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class YYSDK {
    private static final YYSDK ourInstance = new YYSDK();
    private static Context mContext;

    public static YYSDK getInstance() {
        return ourInstance;
    }

    /** The application context, handed in by the app at start; toasts use it. */
    public static void init(Context context) {
        mContext = context;
    }

    public static Context getContext() {
        return mContext;
    }

    /** Whether the app carries the maker's signature: never, here. */
    public boolean isRightSign(SignEnum signEnum) {
        return false;
    }

    /** Lists the installed launchable apps; a tap reports that app. */
    public void choseAPP(Context context, String title, final OnAppChoseListener onAppChoseListener) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        final List<AppBean> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            apps.add(new AppBean(String.valueOf(info.loadLabel(pm)), info.activityInfo.packageName));
        }
        String[] names = new String[apps.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = apps.get(i).getAppName();
        }
        new AlertDialog.Builder(context).setTitle(title).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onAppChoseListener.result(true, apps.get(which));
            }
        }).setNegativeButton("取消", null).show();
    }

    /** A popup menu at the anchor; a tap reports the item's index and text. */
    public void showPopup(Activity activity, final String[] items, int[] icons, View anchor, final OnSelectListener onSelectListener) {
        PopupMenu popupMenu = new PopupMenu(activity, anchor);
        for (int i = 0; i < items.length; i++) {
            popupMenu.getMenu().add(0, i, i, items[i]);
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                onSelectListener.onSelect(item.getItemId(), items[item.getItemId()]);
                return true;
            }
        });
        popupMenu.show();
    }

    public static void toast(YToastEnum type, String msg) {
        ToastUtil.warning(msg);
    }

    public enum YToastEnum {
        warn
    }

    public interface OnAppChoseListener {
        void result(boolean isClick, AppBean appBean);
    }
}
