/*
 * Maps any incoming url to the settings path, ignoring the url and adding no parameters.
 */
package app.route.user;

import android.net.Uri;

import router.RouterAction;

public class SettingRoute extends RouterAction {


    @Override
    public String parseAction(String url) {
        return "/user/Setting";
    }

    @Override
    public void onTransformParams(com.alibaba.android.arouter.facade.Postcard post, Uri uri) {
    }
}
