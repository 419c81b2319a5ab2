/*
 * STAND-IN for the maker's object-erasing editor, which is not rebuilt: the picture comes back
 * as an editable copy, unchanged.
 */
package com.youyi.yymagiccutibrary;

import android.content.Context;
import android.graphics.Bitmap;

public class YYMagicCashSDK {
    private static final YYMagicCashSDK ourInstance = new YYMagicCashSDK();

    public static YYMagicCashSDK getInstance() {
        return ourInstance;
    }

    public void start(Context context, Bitmap bitmap, OnFileResult onFileResult) {
        if (bitmap == null) {
            onFileResult.error("无法读取图片");
            return;
        }
        onFileResult.result(bitmap.copy(Bitmap.Config.ARGB_8888, true));
    }

    public interface OnFileResult {
        void result(Bitmap bmp);

        void error(String msg);
    }
}
