/*
 * Routes any url to the login inspect screen and fills the postcard with constant extras: enter
 * type 3, view type 1, an empty phone number and the bind-phone dialog flag set. The Uri is
 * ignored.
 */
package app.route.user;

import android.net.Uri;

import router.RouterAction;

public class LoginInspectRoute extends RouterAction {


    @Override
    public String parseAction(String url) {
        return "/loginOld/login/LoginInspectActivity";
    }

    @Override
    public void onTransformParams(com.alibaba.android.arouter.facade.Postcard post, Uri uri) {
        post.withInt("login_inspect_enter_type", 3);
        post.withInt("login_inspect_view_type", 1);
        post.withString("phoneNum", "");
        post.withBoolean("isBindPhoneDialog", true);
    }
}
