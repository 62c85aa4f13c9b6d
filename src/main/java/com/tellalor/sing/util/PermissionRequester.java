/*
 * Shows a PermissionDialog that explains why a permission is needed. Only after the user confirms
 * is the request handed to EasyPermissions, with the given rationale, request code and
 * permissions. The explanation text is chosen from the first permission alone, and permissions
 * outside the five listed here get an empty text.
 */
package com.tellalor.sing.util;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

import com.tellalor.sing.app.widgets.dialog.PermissionDialog;
import com.dravivo.common.R;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionRequester {

    public static void requestPermissionsWithDialog(@NonNull Activity activity,
                                                    @NonNull String rationale,
                                                    final int requestCode,
                                                    @NonNull @Size(min = 1) final String... permissions) {
        String content = "";
        // Only permissions[0] picks the text, so when requesting several, put first the permission
        // that needs explaining.
        if(permissions.length >0) {
            String permission = permissions[0];
            if (StringUtils.isSameString(permission, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                content = activity.getString(R.string.permission_sdcard);
            } else if (StringUtils.isSameString(permission, android.Manifest.permission.RECORD_AUDIO)) {
                content = activity.getString(R.string.permission_mic);
            } else if (StringUtils.isSameString(permission, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                content = activity.getString(R.string.permission_location);
            } else if (StringUtils.isSameString(permission, android.Manifest.permission.CAMERA)) {
                content = activity.getString(R.string.permission_camera);
            } else if (StringUtils.isSameString(permission, android.Manifest.permission.READ_PHONE_STATE)) {
                content = activity.getString(R.string.permission_phone);
            }
        }
        PermissionDialog dialog = new PermissionDialog(activity);
        dialog.show();
        dialog.setContent(content);
        // Outside touches and cancel are both turned off, and the permission request itself is
        // made only from onConfirm.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setCallback(new PermissionDialog.PermissionCallback() {
            @Override
            public void onConfirm() {
                // The dialog is dismissed before the system permission prompt is requested.
                dialog.dismiss();
                EasyPermissions.requestPermissions(activity, rationale, requestCode, permissions);
            }
        });
    }
}
