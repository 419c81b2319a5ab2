/*
 * Runs the picture tools behind the home grid's cells from start to finish and checks the files
 * they save. Each test writes one-colour PNGs into the public camera or gallery folder, taps a
 * cell, and picks from the chooser dialog where there is one. It then pumps the main looper and
 * inspects the pictures saved under the app's own Pictures folder, the paths reported to the media
 * scanner, and the last toast.
 */
package com.telvalix.xzmlifetool;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import com.telvalix.xzmlifetool.Activity.ToolMainActivity;
import com.telvalix.xzmlifetool.BallSDK.ToolEnum;
import com.telvalix.xzmlifetool.Bean.BindBean;
import com.telvalix.xzmlifetool.Bean.BindBeanSqlUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The picture jobs of the home grid, from a tapped cell through ToolSDK.doAction. */
public class ImageToolsTest extends RobolectricBase {
    /**
     * Set in grant() because the external storage paths are only available once Robolectric has
     * built the environment for the test.
     */
    private File CAMERA;
    private File GALLERY;

    @Before
    public void grant() {
        CAMERA = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        GALLERY = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // With both permissions granted, the permission checks answer yes at once and no request
        // dialog takes the place of the chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** The pictures the app saved, but for the scanner's working copy. */
    private static List<File> saved() {
        List<File> files = new ArrayList<>();
        // listFiles gives null when the folder does not exist yet, which is treated as no saved
        // files.
        File[] all = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        for (File file : all == null ? new File[0] : all) {
            // temp.png is the scanner's working copy and is not one of the results.
            if (!file.getName().equals("temp.png")) files.add(file);
        }
        return files;
    }

    /** Taps the cell, picks the only picture in the chooser, and returns the one saved result. */
    private Bitmap pickAndSave(ToolMainActivity home, int position) {
        cell(home, position).performClick();
        // Item 0 is the picture the test wrote; the chooser lists the Pictures and DCIM folders,
        // so the test must leave only one image there.
        shadowOf(latestDialog()).clickOnItem(0);
        idle();
        assertEquals(1, saved().size());
        // A saved result also has to be handed to the media scanner so it appears in the gallery.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved().get(0).getAbsolutePath()));
        return BitmapFactory.decodeFile(saved().get(0).getAbsolutePath());
    }

    @Test
    public void scanOfOnePageSavesAndShowsTheFilteredPage() throws Exception {
        picture(CAMERA, "page1.png", 30, 40, ORANGE);
        ToolMainActivity home = home();
        // The scan cell opens no chooser here; the page written to the camera folder is picked up
        // directly.
        cell(home, 0).performClick();
        idle();
        Bitmap scan = BitmapFactory.decodeFile(saved().get(0).getAbsolutePath());
        // The orange source comes back as a grey with equal channels, which shows that a filter
        // was applied rather than the page being copied as it is.
        assertEquals(Color.rgb(162, 162, 162), scan.getPixel(5, 5));
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        // The result is also shown in a dialog built around a custom view.
        assertNotNull(shadowOf(latestDialog()).getView());
    }

    @Test
    public void scanOfSeveralPagesSavesEachPage() throws Exception {
        picture(CAMERA, "page1.png", 30, 40, ORANGE);
        picture(CAMERA, "page2.png", 30, 40, Color.BLUE);
        ToolMainActivity home = home();
        cell(home, 0).performClick();
        // The two-page save completes later than a single idle() pass, so the loop idles every 20
        // ms, up to 100 times (about 2 seconds), until a toast appears.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(2, saved().size());
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void correctionTurnsThePictureAQuarter() throws Exception {
        picture(GALLERY, "wide.png", 40, 20, ORANGE);
        Bitmap turned = pickAndSave(home(), 1);
        // A 40x20 picture turned a quarter becomes 20x40.
        assertEquals(20, turned.getWidth());
        assertEquals(40, turned.getHeight());
    }

    @Test
    public void phoneFrameSavesThePictureInsideALargerFrame() throws Exception {
        picture(GALLERY, "shot.png", 120, 200, ORANGE);
        ToolMainActivity home = home();
        // Adding this binding after the five defaults places it at cell 5 and pushes the add cell
        // to 6.
        BindBeanSqlUtil.getInstance().add(new BindBean(null, "Tool_PhoneBg", "图片加壳", 5, "", ToolEnum.Tool_PhoneBg, null));
        Bitmap framed = pickAndSave(home, 5);
        assertTrue(framed.getWidth() > 120 && framed.getHeight() > 200);
        // The picture sits inside the frame, so the centre pixel is still the picture's own
        // orange.
        assertEquals(ORANGE, framed.getPixel(framed.getWidth() / 2, framed.getHeight() / 2));
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void magicEraseSavesThePictureAndReportsOneItCannotRead() throws Exception {
        picture(GALLERY, "photo.png", 30, 30, ORANGE);
        ToolMainActivity home = home();
        assertEquals(ORANGE, pickAndSave(home, 2).getPixel(10, 10));
        assertEquals("已保存到手机相册", ShadowToast.getTextOfLatestToast());

        // Robolectric's decoder otherwise returns a bitmap even for bytes that are not an image;
        // with this off, decoding the broken file returns null.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // Removing the good picture makes the broken file the only item in the chooser, at index
        // 0.
        new File(GALLERY, "photo.png").delete();
        try (FileOutputStream out = new FileOutputStream(new File(GALLERY, "broken.png"))) {
            out.write("not a picture".getBytes());
        }
        cell(home, 2).performClick();
        shadowOf(latestDialog()).clickOnItem(0);
        idle();
        assertEquals("操作失败：无法读取图片", ShadowToast.getTextOfLatestToast());
    }
}
