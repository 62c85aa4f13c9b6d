/*
 * Routes web-view requests to one fixed page path. invoke checks the isrefresh parameter: a value
 * of 1 finishes the calling activity instead of navigating, and any other value falls through to
 * the base routing. onTransformParams copies seven string values from the URI onto the outgoing
 * Postcard, renaming lowercase keys such as shareurl to shareUrl and share to shareType.
 */
package app.webview;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import route.RouteRequest;
import route.RouteUtils;
import router.RouterAction;

public class WebViewRouteHandler extends RouterAction {

    @Override
    public void invoke(RouteRequest request) {
        boolean isRefresh = RouteUtils.getInt(request.getParams(), "isrefresh") == 1;
        if (isRefresh) {
            Context context = request.getContext();
            // For a context that is not an Activity, such as an application context, a refresh
            // request does nothing.
            if (context instanceof Activity) {
                ((Activity)context).finish();
            }
        } else {
            super.invoke(request);
        }
    }

    @Override
    public void onTransformParams(com.alibaba.android.arouter.facade.Postcard postcard, Uri uri) {
        postcard.withString("title", RouteUtils.getString(uri,"title"));
        postcard.withString("url",RouteUtils.getString(uri,"url"));
        postcard.withString("content", RouteUtils.getString(uri,"content"));
        postcard.withString("shareUrl", RouteUtils.getString(uri,"shareurl"));
        postcard.withString("shareTitle", RouteUtils.getString(uri,"sharetitle"));
        postcard.withString("shareType", RouteUtils.getString(uri,"share"));
        postcard.withString("thumb", RouteUtils.getString(uri,"thumb"));
    }

    @Override
    public String parseAction(String action) {
        // The action argument is ignored, so every request resolves to this same path.
        return "/common/webview/XWebViewActivity";
    }
}
