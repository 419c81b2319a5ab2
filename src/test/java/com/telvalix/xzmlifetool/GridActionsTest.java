/*
 * Binds one tool after home()'s defaults, taps its cell and checks the effect through Robolectric
 * shadows: opened intents, music volume, ringer mode, torch state, screen brightness and settings
 * pages. Where access is missing, the tap shows a dialog whose confirm button opens the matching
 * settings page. Two tests call ToolSDK's helpers directly, for the clipboard and for installing
 * an APK.
 */
package com.telvalix.xzmlifetool;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Process;
import android.provider.Settings;

import com.telvalix.xzmlifetool.Activity.ToolMainActivity;
import com.telvalix.xzmlifetool.BallSDK.ToolEnum;
import com.telvalix.xzmlifetool.BallSDK.ToolSDK;
import com.telvalix.xzmlifetool.Bean.BindBean;
import com.telvalix.xzmlifetool.Bean.BindBeanSqlUtil;
import com.telvalix.xzmlifetool.Bean.DetailBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tapped home-grid cell runs its action through ToolSDK.doAction. */
public class GridActionsTest extends RobolectricBase {

    /** Binds the tool after the five defaults and taps its cell. */
    private ToolMainActivity tap(ToolMainActivity home, ToolEnum tool, DetailBean detail) {
        // Binding only once lets a test tap the same cell twice, e.g. to turn the torch off; a
        // detail passed on a later call is then ignored.
        if (BindBeanSqlUtil.getInstance().searchByID(tool.name()) == null) {
            // sort_num 5 places it after the defaults, so it shows as the sixth cell.
            BindBeanSqlUtil.getInstance().add(new BindBean(null, tool.name(), tool.getActionName(), 5, "", tool, detail));
        }
        cell(home, 5).performClick();
        // Runs posted work, such as showing a dialog, before the checks read state.
        idle();
        return home;
    }

    private static DetailBean detail(String web, int progress) {
        DetailBean detail = new DetailBean();
        detail.setWeb(web);
        detail.setProgress(progress);
        return detail;
    }

    @SuppressWarnings("unchecked")
    private static <T> T service(String name) {
        // Unchecked cast; the caller's variable type chooses T.
        return (T) RuntimeEnvironment.getApplication().getSystemService(name);
    }

    @Test
    public void webCellOpensItsAddress() {
        ToolMainActivity home = tap(home(), ToolEnum.TOOL_WEB, detail("https://example.org/", 0));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/", opened.getDataString());
    }

    @Test
    public void volumeCellSetsTheMusicVolumeByPercentage() {
        AudioManager audio = service(Context.AUDIO_SERVICE);
        tap(home(), ToolEnum.SYSTEM_VOLUME_NUM, detail(null, 40));
        // The expected level is the integer share of the stream maximum, e.g. 40 of a maximum of
        // 15 gives 600 / 100 = 6.
        assertEquals(40 * audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 100, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void ringerCellsNeedDoNotDisturbAccessFirst() {
        AudioManager audio = service(Context.AUDIO_SERVICE);
        NotificationManager notifications = service(Context.NOTIFICATION_SERVICE);
        // Without do-not-disturb access the ringer mode stays normal and a dialog asks for that
        // access.
        ToolMainActivity home = tap(home(), ToolEnum.SYSTEM_MODEL_VIBRARY, null);
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());

        // Once access is granted, the same cell switches the ringer to vibrate.
        shadowOf(notifications).setNotificationPolicyAccessGranted(true);
        tap(home, ToolEnum.SYSTEM_MODEL_VIBRARY, null);
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
    }

    @Test
    public void torchCellTurnsTheTorchOnAndOff() {
        CameraManager cameras = service(Context.CAMERA_SERVICE);
        // Camera "0" gives the torch a target.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        ToolMainActivity home = tap(home(), ToolEnum.SYSTEM_LIGHT, null);
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        // A second tap on the same cell turns the torch off again.
        tap(home, ToolEnum.SYSTEM_LIGHT, null);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void brightnessCellNeedsTheWriteSettingsPermission() throws Exception {
        ToolMainActivity home = tap(home(), ToolEnum.SYSTEM_SCREEN_NUM, detail(null, 70));
        // 70 is written as the raw brightness value, and the mode is switched to manual.
        assertEquals(70, Settings.System.getInt(home.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Settings.System.getInt(home.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE));

        AppOpsManager appOps = service(Context.APP_OPS_SERVICE);
        // Refusing WRITE_SETTINGS makes the next tap ask first; confirming opens this app's
        // details page.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), home.getPackageName(), AppOpsManager.MODE_ERRORED);
        tap(home, ToolEnum.SYSTEM_SCREEN_NUM, null);
        press(DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getDataString());
    }

    @Test
    public void clipboardReadGivesAnEmptyTextWhenNothingIsCopied() {
        // An empty text, not null, when the clipboard holds nothing.
        assertEquals("", ToolSDK.getInstance().getPastText(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void apkInstallerGetsAContentUriItMayRead() throws Exception {
        ToolMainActivity home = home();
        File apk = new File(home.getFilesDir(), "update.apk");
        // An empty file is enough, since only the launched intent is checked.
        apk.createNewFile();
        ToolSDK.installApk(home, apk.getPath());
        Intent install = shadowOf(home).getNextStartedActivity();
        // The installer must get a content URI with read access granted, not a file path.
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
