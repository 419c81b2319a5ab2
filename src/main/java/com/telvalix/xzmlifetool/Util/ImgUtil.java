package com.telvalix.xzmlifetool.Util;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.telvalix.xzmlifetool.AD.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImgUtil {

    /**
     * Writes the bitmap as NAME.png into the app's pictures folder.
     *
     * @return the file's path, or null when it could not be written
     */
    public static String saveBitmpToAPPFile(Bitmap bitmap, String name) {
        File dir = MyApp.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Tells the media scanner about a new picture, so that the gallery shows it.
     */
    public static void noticSystem(String path) {
        MediaScannerConnection.scanFile(MyApp.getContext(), new String[]{path}, null, null);
    }
}
