/*
 * Runs device and app actions from one shared instance. doAction reads a ToolEnum from a BindBean
 * and sends it to image edits, shortcuts into other apps, web pages, app launches, the flashlight,
 * volume, brightness or ringer mode. The image flows chain four steps: a permission request, a
 * picker or camera scan, a library edit, and then saving the result, passing its path to
 * ImgUtil.noticSystem and usually showing it in a dialog. Most other methods build an Intent with
 * FLAG_ACTIVITY_NEW_TASK, so a non-activity Context can start it, and they turn a failure into a
 * log line or a toast. The singleton holds the state: the light toggle flag, the lazily made flash
 * helper, vibrator and speech engine, and the mIntent field that many methods overwrite.
 */
package com.telvalix.xzmlifetool.BallSDK;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.support.v4.content.FileProvider;
import android.telephony.PhoneNumberUtils;

import com.youyi.imgrotatelibrary.YYImgRotateSDK;
import com.youyi.yyaddbglibrary.YYAddBgSDK;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yymagiccutibrary.YYMagicCashSDK;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.telvalix.xzmlifetool.AD.MyApp;
import com.telvalix.xzmlifetool.Bean.BindBean;
import com.telvalix.xzmlifetool.Util.ImgUtil;
import com.telvalix.xzmlifetool.Util.LayoutDialogUtil;
import com.telvalix.xzmlifetool.Util.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.opencv.scan.SDK.YYScanSDK;

public class ToolSDK {

    private static final String TAG = "ToolSDK";
    /**
     * Created on the first speakText call and kept afterwards. Its init listener speaks only the
     * text that was passed on that first call.
     */
    private TextToSpeech mTextToSpeech;
    /**
     * Fetched from the system on the first vibrate call and reused after that.
     */
    private Vibrator mVibrate;
    private static MediaPlayer mediaPlayer;
    /**
     * Overwritten by most of the launch methods below. It only ever holds the Intent built last,
     * and nothing reads it after startActivity.
     */
    private Intent mIntent;
    /**
     * Built lazily by openLight or closeLight with the Context of whichever call comes first.
     * Contexts passed in later calls are not used to rebuild it.
     */
    private FlashUtils mFlashUtils;
    /**
     * Changes only through the SYSTEM_LIGHT branch of doAction. Direct calls to openLight,
     * closeLight or controlLight leave it as it is, so the next toggle may send the same state
     * again.
     */
    private boolean mIsLightOn;

    public static ToolSDK getInstance() {
        return ourInstance;
    }

    /**
     * Eager singleton: the instance is built when the class loads, and the constructor is private,
     * so every caller shares the fields above.
     */
    private static final ToolSDK ourInstance = new ToolSDK();

    private ToolSDK() {

    }

    /**
     * 执行具体的事件
     *
     * @param context
     * @param bindBean
     */
    public void doAction(final Context context, BindBean bindBean) {
        // Dispatches on the tool kind stored in the bean. getDetailBean supplies the web address,
        // the package name or a progress value, depending on the case. Kinds with no case here
        // fall through the switch and do nothing.
        ToolEnum toolEnum = bindBean.getMToolEnum();
        switch (toolEnum) {
            case Tool_Scan:
                scanFile(context);
                break;
            case Tool_Correct:
                correctImg(context);
                break;
            case Tool_Magic:
                magicImg(context);
                break;
            case Tool_PhoneBg:
                phoneBg(context);
                break;
            case TOOL_ZFB_FU:
                toolZfbCode(context);
                break;
            case TOOL_ZFB_SHOU:
                openZfbShou(context);
                break;
            case TOOL_ZFB_SAO:
                openZfbZxing(context);
                break;
            case TOOL_WX_SAO:
                toolWxZxing(context);
                break;
            case TOOL_BAIDU:
                toolBaidu(context);
                break;
            case TOOL_WEB:
                openWeb(context, bindBean.getDetailBean().getWeb());
                break;
            case APP_OPEN:
                openAPp(context, bindBean.getDetailBean().getPack_name(), false);
                break;
            case SYSTEM_LIGHT:
                // Flips the stored state after asking for the new one. For example, a first tap
                // calls controlLight(context, true) and sets the flag, so the second tap turns the
                // light off.
                if (!mIsLightOn) {
                    controlLight(context, true);
                    mIsLightOn = true;
                } else {
                    controlLight(context, false);
                    mIsLightOn = false;
                }
                break;
            case SYSTEM_VOLUME_NUM:
                controlVolume(context, bindBean.getDetailBean().getProgress());
                break;
            case SYSTEM_SCREEN_NUM:
                // Writing the screen brightness needs the system-settings write permission.
                // Without it, only the explanatory dialog is shown and no level is applied, even
                // after the user comes back, so the action has to be triggered again.
                if (YYPerUtils.hasSystemSetting()) {
                    saveBrightness(context, bindBean.getDetailBean().getProgress());
                } else {
                    LayoutDialogUtil.showSureDialog(context, "温馨提示", "亮度调节需要开启权限：\n\n" +
                            "1.打开应用管理>>\n" +
                            "2.找到权限管理>>\n" +
                            "3.允许系统设置。\n", true, false, "前往开启", "我已开启", new LayoutDialogUtil.OnResultClickListener() {
                        @Override
                        public void result(boolean flag) {
                            // A true result sends the user to this app's settings page through
                            // YYPerUtils, where the permission can be switched on.
                            if (flag) {
                                YYPerUtils.gotoSettingByPackName(context, context.getPackageName());
                            }
                        }
                    });
                }
                break;

            case SYSTEM_MODEL_QUEIT:
            case SYSTEM_MODEL_VIBRARY:
            case SYSTEM_MODEL_STANDER:
                // The three ringer cases share one guard. From Android 7, changing the ringer into
                // or out of silent mode needs notification policy access, so that access is
                // checked before any of the mode methods runs.
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    boolean isNotificationPolicyAccessGranted = notificationManager
                            .isNotificationPolicyAccessGranted();
                    if (!isNotificationPolicyAccessGranted) {
                        LayoutDialogUtil.showSureDialog(context, "温馨提示", "设置模式需要开启权限：\n\n" +
                                "1.日常小工具>>\n" +
                                "2.打开免打扰权限。\n", true, false, "前往开启", "我已开启", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean flag) {
                                if (flag) {
                                    intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }
                            }
                        });
                        // Leaves doAction without changing the mode. The user grants access in the
                        // settings screen and then has to start the action again.
                        return;
                    }
                }
                // The outer case only passed the guard, so the same enum is switched on again to
                // pick which AudioManager preset to apply.
                switch (toolEnum) {
                    case SYSTEM_MODEL_QUEIT:
                        noRingAndVibrateModel(context);
                        break;
                    case SYSTEM_MODEL_STANDER:
                        ringAndVibrateModel(context);
                        break;
                    case SYSTEM_MODEL_VIBRARY:
                        vibrateModel(context);
                        break;
                }
                break;
        }
    }

    /**
     * Written only by the dialog callback in doAction, which starts the notification policy
     * settings screen with it.
     */
    private static Intent intent;

    /**
     * 换背景
     *
     * @param context
     */
    private void phoneBg(final Context context) {
        // Asks for storage access before picking a picture. A denied request ends the flow here
        // with nothing shown.
        YYPerUtils.sd(context, "选择本地图片需要申请存储权限哦", new OnPerListener() {
            @Override
            public void result(boolean flag, String allow) {
                if (flag) {
                    YYChoseSDK.getInstance(context).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean original) {
                            // The picker was asked for one picture, so only the first entry is
                            // read. The selected file's path goes straight to the background
                            // library.
                            String path = photos.get(0).path;
                            YYAddBgSDK.getInstance().addBg(context, path, false, new YYAddBgSDK.OnImgResultListener() {
                                @Override
                                public void result(boolean ok, String savePath) {
                                    // The callback runs on failure too; only a saved picture is
                                    // announced and shown.
                                    if (ok) {
                                        // The ok flag decides everything. On success the saved
                                        // path is passed to ImgUtil.noticSystem first, then a
                                        // toast is shown, then the image is shown in a dialog. On
                                        // failure nothing is shown at all.
                                        ImgUtil.noticSystem(savePath);
                                        ToastUtil.success("已保存到相册");
                                        LayoutDialogUtil.getInstance().showImg(context, savePath);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });

    }

    /**
     * 图片纠正
     *
     * @param context
     */
    private void correctImg(final Context context) {
        // Same permission-and-picker chain as phoneBg, but the rotation library hands back a
        // Bitmap that this method must save itself.
        YYPerUtils.sd(context, "选择本地图片需要申请存储权限哦", new OnPerListener() {
            @Override
            public void result(boolean flag, String allow) {
                if (flag) {
                    YYChoseSDK.getInstance(context).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean original) {
                            String path = photos.get(0).path;
                            YYImgRotateSDK.getInstance().start(context, path, new YYImgRotateSDK.OnBitmapResult() {
                                @Override
                                public void result(Bitmap bmp) {
                                    // The Bitmap is written into app storage under a name from
                                    // TimeUtils.createID, and that path is used for noticSystem
                                    // and the preview dialog.
                                    String mCachePath = ImgUtil.saveBitmpToAPPFile(bmp, TimeUtils.createID());
                                    ImgUtil.noticSystem(mCachePath);
                                    ToastUtil.success("已保存到相册");
                                    LayoutDialogUtil.getInstance().showImg(context, mCachePath);
                                }

                                @Override
                                public void error(String msg) {

                                }
                            });
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });
    }

    /**
     * 魔法消除
     *
     * @param context
     */
    private void magicImg(final Context context) {
        // Unlike the other image flows, this one decodes the picked file into a Bitmap itself
        // before handing it to the erase library.
        YYPerUtils.sd(context, "选择本地图片进行魔法消除需要申请存储权限哦（申请目的：需要申请存储权限才能读取本地图片进行魔法消除操作）", new OnPerListener() {
            @Override
            public void result(boolean flag, String allow) {
                if (flag) {
                    YYChoseSDK.getInstance(context).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean original) {
                            // BitmapFactory.decodeFile returns null when the file cannot be
                            // decoded, and that null is passed on to YYMagicCashSDK unchanged.
                            Bitmap bitmap = BitmapFactory.decodeFile(photos.get(0).path);
                            YYMagicCashSDK.getInstance().start(context, bitmap, new YYMagicCashSDK.OnFileResult() {
                                @Override
                                public void result(Bitmap bmp) {
                                    // The saved result is announced with a toast, but no preview
                                    // dialog is opened in this flow.
                                    String mCachePath = ImgUtil.saveBitmpToAPPFile(bmp, TimeUtils.createID());
                                    ImgUtil.noticSystem(mCachePath);
                                    ToastUtil.success("已保存到手机相册");
                                }

                                @Override
                                public void error(String msg) {
                                    // Library errors reach the user as a toast with the library's
                                    // own message appended.
                                    ToastUtil.err("操作失败：" + msg);
                                }
                            });
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });

    }

    /**
     * 文件扫描
     *
     * @param context
     */
    private void scanFile(final Context context) {
        // Needs camera permission before the scan opens. The scanner returns a list of page
        // bitmaps, and only a result flagged ok is processed.
        YYPerUtils.camera(context, "扫描文档需要申请相机权限哦", new OnPerListener() {
            @Override
            public void result(boolean flag, String allow) {
                if (flag) {
                    YYScanSDK.getInstance().cameraScan(context, new YYScanSDK.OnBitmapListResultListener() {
                        @Override
                        public void result(boolean ok, List<Bitmap> list) {
                            if (ok) {
                                resloveBitmapList(context, list);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 处理接口扫描的内容
     *
     * @param context
     * @param bitmapListSrc
     */
    private void resloveBitmapList(final Context context, final List<Bitmap> bitmapListSrc) {
        // A single page is saved under the fixed name "temp", so each scan overwrites it. The page
        // is then run through filterImage, and the first filtered bitmap is saved under a fresh ID
        // and previewed.
        if (bitmapListSrc.size() == 1) {
            String path = ImgUtil.saveBitmpToAPPFile(bitmapListSrc.get(0), "temp");
            // Passes the application context from MyApp, not the caller's Context, to the filter
            // step. The caller's Context is used only for the preview dialog.
            YYScanSDK.getInstance().filterImage(MyApp.getContext(), path, new YYScanSDK.OnBitmapListResultListener() {
                @Override
                public void result(boolean ok, List<Bitmap> list) {
                    if (ok) {
                        String mCachePath = ImgUtil.saveBitmpToAPPFile(list.get(0), TimeUtils.createID());
                        ImgUtil.noticSystem(mCachePath);
                        ToastUtil.success("已保存到相册");
                        LayoutDialogUtil.getInstance().showImg(context, mCachePath);
                    }
                }
            });
        } else {
            // Two or more pages are saved unfiltered on a background thread so the loop does not
            // block the caller. No preview dialog is opened on this path.
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < bitmapListSrc.size(); i++) {
                        // Each name is a new createID value plus the page index. With three pages,
                        // for example, the suffixes are _0, _1 and _2, so pages saved in the same
                        // instant still get separate files.
                        String mCachePath = ImgUtil.saveBitmpToAPPFile(bitmapListSrc.get(i), TimeUtils.createID() + "_" + i);
                        ImgUtil.noticSystem(mCachePath);
                    }
                    // One toast is shown after the whole loop, not one per page.
                    ToastUtil.success("已保存到相册");
                }
            });
        }
    }

    /**
     * Only ORIENTATION_LANDSCAPE gives false. Portrait, square and undefined orientations all
     * count as portrait.
     */
    public boolean isScreenPortrait(Context context) {
        int i = context.getResources().getConfiguration().orientation;
        if (i == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 打开APP
     *
     * @param context
     */
    public void openAPp(Context context, String pkName, boolean flag) {
        try {
            // getLaunchIntentForPackage returns null for a package that is not installed or has no
            // launcher activity. The resulting NullPointerException is caught below, and the user
            // is asked to install the app.
            mIntent = context.getPackageManager().getLaunchIntentForPackage(pkName);
            // flag true adds CLEAR_TOP, so if the target task already holds the launcher activity,
            // the activities above it are closed.
            if (flag) {
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(mIntent);
        } catch (Exception e) {
            ToastUtil.err("请先安装该应用");
        }
    }

    /**
     * 杀RUN进程
     *
     * @param context
     * @param processName
     */
    public void stopApp(Context context, String processName) {
        // Kills every running process whose name matches exactly. pid keeps only the last match.
        // From Android 5, getRunningAppProcesses lists just the caller's own processes, and
        // killProcess can only end processes the app is allowed to kill.
        int pid = 0;
        ActivityManager manger = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : manger.getRunningAppProcesses()) {
            if (info.processName.equals(processName)) {
                pid = info.pid;
                android.os.Process.killProcess(pid);
            }
        }
    }

    /**
     * 安装APK
     *
     * @param context
     * @param filePath
     */
    public static void installApk(Context context, String filePath) {
        // Static, so it can be called without the singleton. Any failure, such as a missing file
        // or no installer, is caught and ignored silently.
        try {
            File file = new File(filePath);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From Android 7 a file:// URI may not leave the app, so the installer gets a
            // content:// URI from the app's FileProvider and the right to read it.
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file)
                    : Uri.fromFile(file);
            // Grants the installer read access to the content URI. It is needed from Android 7 and
            // has no effect on the older file URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 卸载程序
     *
     * @param context
     */
    public void unInstallAPP(Context context, String pkgName) {
        try {
            // Builds a package: URI such as package:com.example.app. ACTION_DELETE then opens the
            // system dialog that asks the user to confirm the uninstall.
            Uri packageUri = Uri.fromParts("package", pkgName, null);
            Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
            uninstallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(uninstallIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入存储设置
     *
     * @param context
     */
    public void gotoSettingMemory(Context context) {
        try {
            // This and the settings jumps that follow share one pattern: a fixed Settings action,
            // NEW_TASK so a non-activity context can launch it, and exceptions such as
            // ActivityNotFoundException are only logged.
            mIntent = new Intent(Settings.ACTION_MEMORY_CARD_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入WIFI设置界面
     *
     * @param context
     */
    public void gotoSetingWifi(Context context) {
        try {
            mIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入飞行模式设置
     *
     * @param context
     */
    public void gotoSetingFLy(Context context) {
        try {
            // Opens the same airplane-mode screen as gotoSettingFly further down.
            mIntent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入NFC设置
     *
     * @param context
     */
    public void gotoSetingNFC(Context context) {
        try {
            mIntent = new Intent(Settings.ACTION_NFC_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入GPS设置
     *
     * @param context
     */
    public void gotoSettingGPS(Context context) {
        // Starts from a local Intent instead of mIntent, so the fallback below can reuse the same
        // flags.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // If no activity handles the location screen, the same Intent is retargeted to the
            // main settings page. This second start is not guarded, so an error from it reaches
            // the caller.
            intent.setAction(Settings.ACTION_SETTINGS);
            context.startActivity(intent);
        }
    }

    /**
     * 进入NFC设置界面
     *
     * @param context
     */
    private void gotoSettingNFC(Context context) {
        try {
            // A null adapter means the device has no NFC, and the method returns without doing
            // anything. The settings screen is opened only when NFC exists and is switched off.
            NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
            if (nfcAdapter == null) {
                return;
            }
            boolean enabled = nfcAdapter.isEnabled();
            if (!enabled) {
                context.startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入系统软件列表
     *
     * @param context
     */
    public void gotoSettingAppList(Context context) {
        try {
            // Opens the system list of all installed applications, not this app's own details
            // page.
            mIntent = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入系统设置
     *
     * @param context
     */
    public void gotoSystemSetting(Context context) {
        try {
            mIntent = new Intent(Settings.ACTION_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置无障碍
     *
     * @param context
     */
    public void gotoSettingReservice(Context context) {
        try {
            // Same accessibility screen as gotoAssibilityPermissionSetting and gotoAsSetting. The
            // only difference between them is the flags.
            mIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入飞行模式设置
     */
    public void gotoSettingFly(Context context) {
        try {
            mIntent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入开发者选项
     */
    public void gotoSettingDeveloper(Context context) {
        try {
            // If developer options are not enabled, the device may have no handler for this
            // screen. In that case the exception is logged and nothing opens.
            mIntent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 前往应用悬浮设置
     *
     * @param context
     */
    public void gotoFloatPermissionSetting(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            // The package: data narrows the overlay permission screen to this app's own entry
            // instead of the full list.
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 前往开启无障碍
     *
     * @param context
     */
    public void gotoAssibilityPermissionSetting(Context context) {
        try {
            mIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            // Adds CLEAR_TOP along with NEW_TASK, which the other accessibility jump leaves out.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设为响铃震动模式
     *
     * @param context
     */
    public void ringAndVibrateModel(Context context) {
        // Ringer mode plus vibrate-on for both calls and notifications. On Android 7 and later,
        // leaving silent mode needs notification policy access, which doAction checks. Direct
        // callers must check it themselves.
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        //设置为响铃模式
        mAudioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        //设置来电震动
        mAudioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_ON);
        //设置短信震动
        mAudioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_ON);
    }

    /**
     * 设置为震动模式
     *
     * @param context
     */
    public void vibrateModel(Context context) {
        // Switches to vibrate-only ringing, with vibration on for both calls and notifications.
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        //设置为震动模式
        mAudioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        //设置来电震动
        mAudioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_ON);
        //设置短信震动
        mAudioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_ON);
    }

    /**
     * 设置静音和不震动
     * 静音模式；Ringer不震动；notification不震动
     *
     * @param context
     */
    public void noRingAndVibrateModel(Context context) {
        // Full silence: the ringer is muted and vibration is off for both calls and notifications.
        // This needs the same policy access on Android 7 and later.
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        //设置为静音模式
        mAudioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        //关闭来电震动
        mAudioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_OFF);
        //关闭信息震动
        mAudioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_OFF);
    }

    /**
     * 控制手电筒
     *
     * @param context
     */
    public void controlLight(Context context, boolean flag) {
        // true turns the torch on and false turns it off. The call does not update mIsLightOn.
        if (flag) {
            openLight(context);
        } else {
            closeLight(context);
        }
    }

    /**
     * 打开手电
     *
     * @param context
     */
    public void openLight(Context context) {
        // The helper is shared with closeLight, so it opens and closes the same torch instance.
        if (mFlashUtils == null) {
            mFlashUtils = new FlashUtils(context);
        }
        mFlashUtils.open();

    }

    /**
     * 关闭手电
     *
     * @param context
     */
    public void closeLight(Context context) {
        // Also creates the helper if a close comes before any open.
        if (mFlashUtils == null) {
            mFlashUtils = new FlashUtils(context);
        }
        mFlashUtils.close();
    }

    /**
     * 控制手机音量
     *
     * @param context
     */
    public void controlVolume(Context context, int progress) {
        // progress is a percentage and is clamped to 0..100 before it is converted into a volume
        // index.
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 100) {
            progress = 100;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        //按系统的最大媒体音量换算百分比
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Integer scaling truncates toward zero. For example, with a maximum of 15 and progress
        // 50, the result is 750 / 100 = 7. Progress 5 gives 75 / 100 = 0, which mutes the stream.
        int all = progress * maxVolume / 100;
        if (all > maxVolume) {
            all = maxVolume;
        }
        if (all <= 0) {
            all = 0;
        }
        //设置当前系统的媒体音量
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, all, AudioManager.FLAG_SHOW_UI);

    }

    /**
     * 判断是否开启了自动亮度调节
     */
    public static boolean isAutoBrightness(Context context) {
        // Returns false both for manual mode and when the setting cannot be read.
        boolean automicBrightness = false;
        ContentResolver aContentResolver = context.getContentResolver();
        try {
            automicBrightness = Settings.System.getInt(aContentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();

        }
        return automicBrightness;
    }

    /**
     * 停止自动亮度调节
     */
    public static void stopAutoBrightness(Context context) {
        // Writing Settings.System needs the system-settings write permission. Without it, putInt
        // throws a SecurityException that this method does not catch.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    /**
     * 开启亮度自动调节
     */
    public static void startAutoBrightness(Context context) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }

    /**
     * 保存亮度设置状态
     */
    public static void saveBrightness(Context context, int brightness) {
        // Automatic mode is switched off first. While it is on, the system drives the level itself
        // and a manual value would not take effect.
        stopAutoBrightness(context);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        // The value is written exactly as given, with no scaling or clamping. notifyChange then
        // tells observers of the brightness URI that it changed.
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
        resolver.notifyChange(uri, null);
    }

    /**
     * 发短信
     *
     * @param phonenumber
     * @param message
     */
    public void sendMsg(Context context, String phonenumber, String message) {
        // Spaces are stripped before validation, so "12 34 56" becomes "123456". A number that
        // PhoneNumberUtils rejects returns silently with no message.
        phonenumber = phonenumber.replaceAll(" ", "");
        boolean ok = PhoneNumberUtils.isGlobalPhoneNumber(phonenumber);
        if (ok) {
            // smsto: plus the number opens a messaging app addressed to it, and sms_body fills in
            // the text. This start is not wrapped in try.
            mIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phonenumber));
            mIntent.putExtra("sms_body", message);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
        }
    }

    /**
     * 打电话
     *
     * @param telnumber
     */
    public void call(Context context, String telnumber) {
        try {
            // ACTION_CALL places the call directly and needs the CALL_PHONE permission. Without
            // it, startActivity throws and the exception is only logged.
            mIntent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + telnumber);
            mIntent.setData(data);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 发送邮件
     *
     * @param emailAdress
     */
    private void sendMail(Context context, String emailAdress, String subText, String sdcontentText) {
        try {
            // Private copy of sendEmail. mailto: addresses the message, and the extras fill in the
            // subject and body.
            mIntent = new Intent(Intent.ACTION_SENDTO);
            mIntent.setData(Uri.parse("mailto:" + emailAdress));
            mIntent.putExtra(Intent.EXTRA_SUBJECT, subText);
            mIntent.putExtra(Intent.EXTRA_TEXT, sdcontentText);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 震动
     */
    public void vibrate(Context context, int mill) {
        try {
            // The Vibrator is looked up once and kept. mill is the duration in milliseconds passed
            // to vibrate.
            if (mVibrate == null) {
                mVibrate = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            mVibrate.vibrate(mill);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 微信二维码
     *
     * @param context
     */
    public void toolWxZxing(Context context) {
        try {
            // Launches the com.tencent.mm package with a scanner shortcut extra. If the package is
            // not installed, the launch intent is null and the NullPointerException on the next
            // line falls into the install toast.
            mIntent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            mIntent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            ToastUtil.err("请先安装微信");
        }
    }

    /**
     * 支付宝付款码
     *
     * @param context
     */
    public void toolZfbCode(Context context) {
        try {
            // Each of the three payment shortcuts opens an alipayqr URI whose saId value chooses
            // the target screen. If no app handles the scheme, startActivity throws and the user
            // is told to install the app.
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=20000056");
            mIntent = new Intent(Intent.ACTION_VIEW, uri);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            ToastUtil.err("请先安装支付宝");
        }
    }

    /**
     * 打开支付宝收钱码
     *
     * @param context
     */
    public void openZfbShou(Context context) {
        try {
            // Same scheme as toolZfbCode, with a different saId value.
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=" + "20000123");
            mIntent = new Intent(Intent.ACTION_VIEW, uri);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            ToastUtil.err("请先安装支付宝");
        }
    }

    /**
     * alipayqr://platformapi/startapp?saId=10000007
     * 打开支付宝扫一扫
     *
     * @param context
     */
    public void openZfbZxing(Context context) {
        try {
            // Same scheme again, with the saId value given in the comment above.
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=" + "10000007");
            mIntent = new Intent(Intent.ACTION_VIEW, uri);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            ToastUtil.err("请先安装支付宝");
        }
    }

    /**
     * 进入百度界面
     *
     * @param context
     */
    public void toolBaidu(Context context) {
        try {
            mIntent = new Intent(Intent.ACTION_VIEW);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // A fixed web address opened in whatever app handles http links.
            mIntent.setData(Uri.parse("http://baidu.com"));
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 进入百度翻译界面
     *
     * @param context
     */
    public void toolBaiduLanguage(Context context) {
        try {
            mIntent = new Intent(Intent.ACTION_VIEW);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Same as toolBaidu with a different fixed address. The query and fragment are passed
            // through as written.
            mIntent.setData(Uri.parse("http://fanyi.baidu.com/?aldtype=16047#auto/zh"));
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 屏幕关闭时短暂点亮屏幕，并解除锁屏
     */
    public void wakeUpAndUnlock(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        //屏幕关闭时短暂点亮屏幕
        if (!pm.isScreenOn()) {
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
            wl.acquire(10000L);
            wl.release();
        }
        //屏锁管理器
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // Works with the legacy KeyguardLock API. reenableKeyguard is called first and
        // disableKeyguard second, so this lock ends the method in the disabled state.
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
        //重新启用锁屏
        kl.reenableKeyguard();
        //解除锁屏
        kl.disableKeyguard();
    }

    public void wakeUp(Context context) {
        try {
            // Runs wakeUpAndUnlock first, then makes its own wake lock and keyguard lock for the
            // checks that follow.
            wakeUpAndUnlock(context);
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
            KeyguardManager.KeyguardLock kl = km.newKeyguardLock("");
            //如果屏幕关闭，则点亮屏幕
            if (!pm.isScreenOn()) {
                // Acquired only when the screen is still off after the first step. The timeout
                // lets it end by itself after 10 seconds.
                wl.acquire(10000L);//点亮屏幕，10秒后自动释放
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                //设备已锁定则释放唤醒锁，否则在锁屏状态下解除锁屏
                if (km.isDeviceLocked()) {
                    wl.release();
                } else {
                    if (km.inKeyguardRestrictedInputMode()) {
                        kl.disableKeyguard();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 复制内容
     *
     * @param context
     * @param mContext
     */
    public void setCopyText(Context context, String mContext) {
        // Replaces the primary clip with the given plain text.
        ClipboardManager clipboard = (ClipboardManager) (context.getSystemService(Context.CLIPBOARD_SERVICE));
        clipboard.setText(mContext);
    }

    /**
     * 获取复制的内容
     *
     * @param context
     * @return
     */
    public String getPastText(Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // getPrimaryClip is null when the clipboard is empty, and getText is null for a non-text
        // item. Both give an empty text.
        ClipData clip = cmb.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }

    /**
     * 打开WEB网页
     *
     * @param webAdress
     */
    public void openWeb(Context context, String webAdress) {
        // The address is parsed exactly as given. A string with no scheme usually finds no
        // handler, and the exception is only logged.
        try {
            mIntent = new Intent(Intent.ACTION_VIEW);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mIntent.setData(Uri.parse(webAdress));
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用QQ聊天
     *
     * @param qq
     */
    public void talkQQ(Context context, String qq) {
        try {
            //打开与该QQ号的聊天界面的跳转协议
            String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
            //建立Intent对象
            mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送Email
     *
     * @param emailAdress
     */
    public void sendEmail(Context context, String emailAdress, String subText, String contentText) {
        try {
            // Public twin of sendMail. The mailto: data limits the chooser to email apps.
            mIntent = new Intent(Intent.ACTION_SENDTO);
            mIntent.setData(Uri.parse("mailto:" + emailAdress));
            mIntent.putExtra(Intent.EXTRA_SUBJECT, subText);
            mIntent.putExtra(Intent.EXTRA_TEXT, contentText);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 自动朗读文字
     *
     * @param value
     */
    public void speakText(final Context context, final String value) {
        try {
            // The first call creates the engine, which starts up asynchronously. Its text is
            // spoken in onInit, and only if initialisation succeeds. Later calls go straight to
            // speak, whether or not initialisation has finished.
            if (mTextToSpeech == null) {
                mTextToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int i) {
                        if (i == TextToSpeech.SUCCESS) {
                            mTextToSpeech.setLanguage(Locale.CHINA);
                            // QUEUE_ADD appends to anything already being spoken instead of
                            // cutting it off.
                            mTextToSpeech.speak(value, TextToSpeech.QUEUE_ADD, null);
                        }
                    }
                });
            } else {
                mTextToSpeech.speak(value, TextToSpeech.QUEUE_ADD, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入应用悬浮窗设置
     *
     * @param context
     */
    public void gotoFloatSetting(Context context) {
        try {
            // Same overlay permission page as gotoFloatPermissionSetting, narrowed to this app by
            // the package: data.
            mIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入设置无障碍
     *
     * @param context
     */
    public void gotoAsSetting(Context context) {
        try {
            mIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void gotoNoticSetting(Context context) {
        try {
            // Opens the screen where notification listener access is granted.
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            //找不到时直接打开系统的通知使用权页面
            try {
                Intent intent2 = new Intent();
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Fallback when the standard action has no handler: the settings activity is named
                // directly, with an extra that selects the notification access fragment.
                intent2.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$NotificationAccessSettingsActivity"));
                intent2.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                context.startActivity(intent2);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * 进入修改系统设置的权限界面
     *
     * @param context
     */
    public void gotoSystemPermissionSetting(Context context) {
        try {
            // Opens this app's entry on the system-settings write permission page, the permission
            // that saveBrightness needs.
            mIntent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入自身应用详情
     *
     * @param context
     */
    public void gotoSelfSetting(Context context) {
        try {
            mIntent = new Intent();
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The two branches cover every API level, because GINGERBREAD comes right after FROYO.
            // The details action is used on current devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                mIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                mIntent.setAction(Intent.ACTION_VIEW);
                mIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                mIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
            }
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入某个app的详情
     *
     * @param context
     * @param packName
     */
    public void gotoSelfSettingByPackName(Context context, String packName) {
        try {
            mIntent = new Intent();
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Same as gotoSelfSetting, but for any package name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                mIntent.setData(Uri.fromParts("package", packName, null));
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                mIntent.setAction(Intent.ACTION_VIEW);
                mIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                mIntent.putExtra("com.android.settings.ApplicationPkgName", packName);
            }
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean checkPackName(Context context, String packName) {
        boolean flag = false;
        PackageManager pm = context.getPackageManager();
        // 获取系统中安装的所有软件信息
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                PackageInfo packageInfo = installedPackages.get(i);
                String apkName = packageInfo.packageName;
                if (apkName.equals(packName)) {
                    return true;
                }
            }
        }
        return flag;
    }


    /**
     * 跳转到对应的intent
     * @param context
     * @param intent
     */
    public void openIntent(Context context, String intent) {
        try {
            mIntent=new Intent();
            // The string is used as the action name, so passing the value of
            // Settings.ACTION_WIFI_SETTINGS opens the Wi-Fi screen. An unknown action is only
            // logged.
            mIntent.setAction(intent);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
