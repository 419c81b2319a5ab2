/*
 * STAND-IN for the maker's picture picker: a dialog listing the image files in the device's
 * Pictures and DCIM folders.
 */
package com.youyi.yychosesdk.SDK;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;

import com.youyi.yychosesdk.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class YYChoseSDK {
    private final Context mContext;

    private YYChoseSDK(Context context) {
        mContext = context;
    }

    public static YYChoseSDK getInstance(Context context) {
        return new YYChoseSDK(context);
    }

    /** Lists the pictures; a tap reports that one, cancelling reports onCancel(). */
    public void chosePic(boolean original, int count, final OnSelectListener onSelectListener) {
        final List<File> files = new ArrayList<>();
        addImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        addImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
        String[] names = new String[files.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = files.get(i).getName();
        }
        new AlertDialog.Builder(mContext).setTitle("选择图片").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ArrayList<Photo> photos = new ArrayList<>();
                photos.add(new Photo(files.get(which).getAbsolutePath()));
                onSelectListener.onResult(photos, false);
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onSelectListener.onCancel();
            }
        }).show();
    }

    private static void addImages(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                addImages(file, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) {
                out.add(file);
            }
        }
    }

    public interface OnSelectListener {
        void onResult(ArrayList<Photo> photos, boolean original);

        void onCancel();
    }
}
