/*
 * STAND-IN for the maker's document scanner. The camera is a device and is not rebuilt: the
 * pictures in the device's DCIM/Camera folder stand for the scanned pages. filterImage really
 * turns a page into a high-contrast greyscale scan.
 */
package org.opencv.scan.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class YYScanSDK {
    private static final YYScanSDK ourInstance = new YYScanSDK();

    public static YYScanSDK getInstance() {
        return ourInstance;
    }

    /** Hands back the camera folder's pictures, one page each; result(false, …) when there is none. */
    public void cameraScan(Context context, OnBitmapListResultListener listener) {
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").listFiles();
        List<Bitmap> pages = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                if (bitmap != null) {
                    pages.add(bitmap);
                }
            }
        }
        listener.result(!pages.isEmpty(), pages);
    }

    /** The page as a high-contrast greyscale scan; result(false, …) when it can't be decoded. */
    public void filterImage(Context context, String path, OnBitmapListResultListener listener) {
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null) {
            listener.result(false, new ArrayList<Bitmap>());
            return;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int grey = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
            int v = Math.max(0, Math.min(255, (grey - 128) * 2 + 128));
            pixels[i] = Color.rgb(v, v, v);
        }
        listener.result(true, Collections.singletonList(Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)));
    }

    public interface OnBitmapListResultListener {
        void result(boolean ok, List<Bitmap> list);
    }
}
