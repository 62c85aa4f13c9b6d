package com.tellalor.sing.app.activitys.webview;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The web pages' route table (what the route annotations of these screens give ARouter): the
 * activities and the fragments/dialogs that host H5 pages. JMCommonInit adds it to the router.
 */
public class JMWebViewRoutes implements IRouteGroup {

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        put(atlas, RouteType.ACTIVITY, "/common/webview/XWebViewActivity", JMXWebViewActivity.class);
        put(atlas, RouteType.ACTIVITY, "/common/webview/UnionActivity", UnionActivity.class);
        put(atlas, RouteType.FRAGMENT, "/common/webview/WebViewFragment", JMWebViewFragment.class);
        put(atlas, RouteType.FRAGMENT, "/common/webview/UnionWebViewFragment", UnionWebViewFragment.class);
        put(atlas, RouteType.FRAGMENT, "/common/webview/XWebViewDialogFragment", XWebViewDialogFragment.class);
        put(atlas, RouteType.FRAGMENT, "/common/webview/HalfH5WebViewDialog", HalfH5WebViewDialog.class);
        put(atlas, RouteType.FRAGMENT, "/common/webview/FirstRechargeDialog", JMFirstRechargeDialog.class);
    }

    private static void put(Map<String, RouteMeta> atlas, RouteType type, String path, Class<?> screen) {
        atlas.put(path, RouteMeta.build(type, screen, path, "common", null, -1, Integer.MIN_VALUE));
    }
}
