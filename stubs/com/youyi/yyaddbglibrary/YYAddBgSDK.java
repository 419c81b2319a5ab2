/*
 * STAND-IN for the maker's phone-frame library: draws the picture inside a plain phone-shaped
 * frame (a dark rounded border) and saves it as a new file.
 */
package com.youyi.yyaddbglibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class YYAddBgSDK {
    private static final YYAddBgSDK ourInstance = new YYAddBgSDK();

    public static YYAddBgSDK getInstance() {
        return ourInstance;
    }

    public void addBg(Context context, String path, boolean flag, OnImgResultListener onImgResultListener) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            onImgResultListener.result(false, null);
            return;
        }
        int border = Math.max(8, bitmap.getWidth() / 12);
        Bitmap framed = Bitmap.createBitmap(bitmap.getWidth() + 2 * border, bitmap.getHeight() + 4 * border, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(framed);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0x21, 0x21, 0x21));
        canvas.drawRoundRect(new RectF(0, 0, framed.getWidth(), framed.getHeight()), 2 * border, 2 * border, paint);
        canvas.drawBitmap(bitmap, border, 2 * border, null);
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "bg_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            framed.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            onImgResultListener.result(false, null);
            return;
        }
        onImgResultListener.result(true, file.getAbsolutePath());
    }

    public interface OnImgResultListener {
        void result(boolean ok, String savePath);
    }
}
