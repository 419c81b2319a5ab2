/*
 * Builds the app's dialogs. showSureDialog is an AlertDialog whose buttons report through
 * OnResultClickListener; createBottomDailog shows a layout full-width at the screen's foot and
 * returns the Dialog so the caller can reach its views and dismiss it. showImg decodes a file into
 * a picture dialog, and buttomMenuListDialog lists MenuBean names and reports the tapped index.
 */
package com.telvalix.xzmlifetool.Util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import java.util.List;

/**
 * The app's dialogs: confirm, bottom sheet, picture and menu list.
 */
public class LayoutDialogUtil {
    private static final LayoutDialogUtil ourInstance = new LayoutDialogUtil();

    public static LayoutDialogUtil getInstance() {
        return ourInstance;
    }

    private LayoutDialogUtil() {
    }

    /**
     * The sure button reports result(true), the cancel button, shown only with showCancel,
     * result(false).
     */
    public static void showSureDialog(Context context, String title, String msg, boolean cancelable, boolean showCancel,
                                      String cancelText, String sureText, final OnResultClickListener onResultClickListener) {
        // Closing by back or an outside touch, allowed only when cancelable, calls no listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener may be null; the dialog then just closes.
                        if (onResultClickListener != null) {
                            onResultClickListener.result(true);
                        }
                    }
                });
        // Without showCancel the dialog has only the sure button.
        if (showCancel) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (onResultClickListener != null) {
                        onResultClickListener.result(false);
                    }
                }
            });
        }
        builder.show();
    }

    /**
     * Shows the layout in a dialog at the bottom of the screen.
     */
    public static Dialog createBottomDailog(Context context, int layout) {
        Dialog dialog = new Dialog(context);
        // Must precede setContentView, since the platform rejects window features requested after
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        // Bottom gravity with a match-parent width makes a full-width sheet at the foot of the
        // screen; its height follows the layout.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Already showing on return; callers use the returned dialog to find the layout's views.
        dialog.show();
        return dialog;
    }

    /**
     * Shows the picture at path in a dialog.
     */
    public void showImg(Context context, String path) {
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        // decodeFile gives null for a missing or unreadable file, which leaves the picture empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(path));
        new AlertDialog.Builder(context).setView(imageView).setPositiveButton("确定", null).show();
    }

    /**
     * Lists the beans' names; a tap reports its position.
     */
    public void buttomMenuListDialog(Context context, List<MenuBean> list, final EditDialogUtil.OnMenuClickListener onMenuClickListener, boolean cancelable) {
        // Names are copied in list order, so the reported position indexes the same list.
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
        }
        new AlertDialog.Builder(context)
                .setCancelable(cancelable)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's index in list; a null listener would throw
                        // here.
                        onMenuClickListener.click(which);
                    }
                }).show();
    }

    public static class MenuBean {
        /**
         * img and remark are stored, but only name is read in this class.
         */
        private int img;
        private String name;
        private String remark;

        public MenuBean(int img, String name, String remark) {
            this.img = img;
            this.name = name;
            this.remark = remark;
        }

        public String getName() {
            return name;
        }
    }

    public interface OnResultClickListener {
        void result(boolean isok);
    }
}
