// Stand-in for UGCKit's permission helper (Tencent UGCKit, not served by Maven Central): asks for the
// permission to read the device's videos and tells the listener once it is granted.
package com.tellalor.sing.app.hall.hall.video.picker;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionManager {

    public enum PermissionType {
        STORAGE
    }

    public interface StoragePermissionListener {
        void onStoragePermissionGranted();
    }

    private static final int REQUEST_CODE_STORAGE = 1001;

    private final Activity mActivity;
    private StoragePermissionListener mListener;

    public PermissionManager(Activity activity, PermissionType type) {
        mActivity = activity;
    }

    public void setOnStoragePermissionGrantedListener(StoragePermissionListener listener) {
        mListener = listener;
    }

    private String permission() {
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_VIDEO
                : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    public void requestPermission() {
        if (ContextCompat.checkSelfPermission(mActivity, permission()) == PackageManager.PERMISSION_GRANTED) {
            if (mListener != null) {
                mListener.onStoragePermissionGranted();
            }
        } else {
            ActivityCompat.requestPermissions(mActivity, new String[]{permission()}, REQUEST_CODE_STORAGE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE_STORAGE || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (mListener != null) {
            mListener.onStoragePermissionGranted();
        }
    }
}
