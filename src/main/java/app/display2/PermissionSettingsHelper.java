/*
 * Opens the system app-details settings screen for this package so the user can grant denied
 * permissions; open, openAppSettings, openPermissionSettings and show all call openSettings.
 */
package app.display2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 跳转到本应用的系统设置页, 让用户手动开启被拒绝的权限
 */
public class PermissionSettingsHelper {

    private final Context context;

    public PermissionSettingsHelper(Context context) {
        this.context = context;
    }

    public void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void open() {
        openSettings();
    }

    public void openAppSettings() {
        openSettings();
    }

    public void openPermissionSettings() {
        openSettings();
    }

    public void show() {
        openSettings();
    }
}
