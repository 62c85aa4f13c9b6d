/*
 * Maps any incoming url to the best-friend detail route path, ignoring the url and adding no
 * parameters.
 */
package app.route.user;

import android.net.Uri;

import router.RouterAction;

public class BestFriendRoute extends RouterAction {


    @Override
    public String parseAction(String url) {
        return "/user/ui/UserDetailBestFriendControl";
    }

    @Override
    public void onTransformParams(com.alibaba.android.arouter.facade.Postcard post, Uri uri) {
    }
}
