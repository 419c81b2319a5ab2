/*
 * Switches the device torch on and off and remembers whether it was last switched on. From Android
 * M it uses the CameraManager torch API on camera id "0". Below M it opens the legacy Camera in
 * torch flash mode with a running preview, and keeps it in mCamera until close releases it. The
 * status flag makes a repeated open or close do nothing, and converse toggles between the two.
 */
package com.telvalix.xzmlifetool.BallSDK;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;

public class FlashUtils {
    private Camera mCamera = null;
    /**
     * Set at the end of open and cleared at the end of close, even when the torch call in between
     * threw and was only printed.
     */
    private boolean status = false;
    private CameraManager manager;
    private Context context;
    public FlashUtils(Context context){
        // manager is obtained only on Lollipop and later; it is used only inside the M-and-later
        // branches, which that check covers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        }
        this.context = context;
    }
    public void open(){
        if (status)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                manager.setTorchMode("0", true);  //捕获异常
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            // Legacy path: the torch is set only if the system lists the camera-flash feature, and
            // the camera is opened once and reused while still held.
            FeatureInfo[] features = context.getPackageManager().getSystemAvailableFeatures();
            for (FeatureInfo featureInfo : features) {
                if (PackageManager.FEATURE_CAMERA_FLASH.equals(featureInfo.name)) {
                    if (mCamera == null) {
                        mCamera = Camera.open();
                    }
                    Camera.Parameters parameters = mCamera.getParameters();
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    mCamera.setParameters(parameters);
                    mCamera.startPreview();
                }
            }
        }
        status = true;
    }
    public void close(){
        if (!status)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                manager.setTorchMode("0", false);  //捕获异常
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }else{
            // Releasing the legacy camera and nulling the field lets a later open acquire it
            // again.
            if (mCamera != null) {
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }
        }
        status = false;
    }
    public void converse(){
        if (status){
            close();
        }else{
            open();
        }
    }

    public boolean getState() {
        return status;
    }
}
