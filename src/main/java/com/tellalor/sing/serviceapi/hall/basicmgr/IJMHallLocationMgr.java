/*
 * Declares a location manager contract: start, stop and clear location, tear down, and check,
 * request and handle location permissions, with the result handler receiving the request code,
 * grant results and Activity.
 */
package com.tellalor.sing.serviceapi.hall.basicmgr;

import android.app.Activity;
import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface IJMHallLocationMgr {

    void destroy();
    
    void stopLocation();

    void startLocation();

    void requestPermission();

    void clearLocation();

    boolean hasPermissions(@NotNull Context context);

    void onRequestPermissionsResult(
            int requestCode, @NotNull int[] grantResults, @NotNull Activity activity);
}
