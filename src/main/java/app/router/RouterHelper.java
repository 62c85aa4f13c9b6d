/*
 * Opens a URI for the app. When the user has a session token and no HallActivity is in the
 * activity stack, the hall is opened first. The URI then goes to the in-app Router. If the Router
 * does not handle it, a web view page is opened with the URI as its url. Returns whether the
 * in-app Router handled it. Any exception is printed and leaves the result as it stood.
 */
package app.router;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.renvovia.app.CoreApplication;
import com.tellalor.sing.service.user.IJMUserService;

import app.checker.RoutePostcardChecker;
import app.log.Logger;
import route.RouteRequest;
import app.service.ServiceLocator;

public class RouterHelper {

    private static final String TAG = "RouterHelper";

    public static boolean openUri(Uri uri, String defaultTitle, Context context, com.alibaba.android.arouter.facade.callback.NavCallback callback) {
        boolean handler = false;
        Logger.infoFormatted(TAG, "uri=%s", uri.toString());
        try {
            //当前为登录状态时,判断大厅页面是否存在,不存在则先打开
            IJMUserService userService = ServiceLocator.getService(IJMUserService.class);
            // A null or empty token counts as logged out and skips the hall check.
            if (!TextUtils.isEmpty(userService.getUserSession().getToken())) {
                try {
                    //检查HallActivity是否存在
                    com.alibaba.android.arouter.facade.Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/hall/HallActivity");
                    RoutePostcardChecker.check(postcard);
                    // This destination class is what gets looked up in CoreApplication.gStack.
                    Class destinationClass = postcard.getDestination();
                    if (!CoreApplication.gStack.hasActivity(destinationClass)) {
                        //直接中转到大厅
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/hall/HallActivity").navigation();
                        Logger.info(TAG, "first load HallActivity");
                    }
                } catch (Exception e) {
                    // A failed hall check is swallowed so the URI is still routed.
                    e.printStackTrace();
                }
            }
            //这里处理uri为站内路由
            RouteRequest routeRequest = new RouteRequest(context, uri, callback);
            handler = router.Router.route(routeRequest);
            // The result stays false even when the web view page opens.
            if (!handler) {
                Logger.info(TAG, "Handler is false");
                //这里处理uri为站外
                com.alibaba.android.arouter.facade.Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/common/webview/XWebViewActivity");
                // The title is set only when non-empty; openUriWithoutTitle passes an empty
                // string, so no title is set.
                if (!TextUtils.isEmpty(defaultTitle)) {
                    postcard.withString("title", defaultTitle);
                }
                postcard.withString("url", uri.toString());
                // Navigates with request code -1 and the caller's callback.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(context, postcard, -1, callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return handler;
    }

    public static boolean openUriWithoutTitle(Uri uri, Context context, com.alibaba.android.arouter.facade.callback.NavCallback callback) {
        return openUri(uri, "", context, callback);
    }

}
