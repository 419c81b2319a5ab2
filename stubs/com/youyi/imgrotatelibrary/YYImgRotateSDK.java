/* STAND-IN for the maker's picture-correction library: turns the picture by 90 degrees. */
package com.youyi.imgrotatelibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

public class YYImgRotateSDK {
    private static final YYImgRotateSDK ourInstance = new YYImgRotateSDK();

    public static YYImgRotateSDK getInstance() {
        return ourInstance;
    }

    public void start(Context context, String path, OnBitmapResult onBitmapResult) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            onBitmapResult.error("无法读取图片");
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        onBitmapResult.result(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    public interface OnBitmapResult {
        void result(Bitmap bmp);

        void error(String msg);
    }
}
