/*
 * Maps any incoming url to the level screen path, ignoring the url and adding no parameters.
 */
package app.route.user;

import android.net.Uri;

import router.RouterAction;

public class LevelRoute extends RouterAction {


    @Override
    public String parseAction(String url) {
        return "/user/ui/LevelConroller";
    }

    @Override
    public void onTransformParams(com.alibaba.android.arouter.facade.Postcard post, Uri uri) {
    }
}
