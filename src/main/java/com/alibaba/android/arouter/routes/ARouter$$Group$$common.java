/*
 * Fills the map ARouter hands it with the seven web routes of the "common" group. Each entry is
 * keyed by its path and points at the class ARouter starts or builds for that path. loadInto only
 * puts, so calling it again leaves the same seven entries, and it does not touch keys from other
 * groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tellalor.sing.app.activitys.webview.HalfH5WebViewDialog;
import com.tellalor.sing.app.activitys.webview.JMFirstRechargeDialog;
import com.tellalor.sing.app.activitys.webview.JMWebViewFragment;
import com.tellalor.sing.app.activitys.webview.JMXWebViewActivity;
import com.tellalor.sing.app.activitys.webview.UnionActivity;
import com.tellalor.sing.app.activitys.webview.UnionWebViewFragment;
import com.tellalor.sing.app.activitys.webview.XWebViewDialogFragment;

import java.util.Map;

/**
 * The "common" route group, in the form ARouter's annotation processor writes it: the web pages
 * (activities, and the fragments and dialogs that host H5 pages).
 */
public class ARouter$$Group$$common implements IRouteGroup {
    /**
     * Every key starts with "/common/", matching the group argument "common" passed to each
     * RouteMeta, and a new entry must keep the two in step. Reusing an existing key would make the
     * later put replace the earlier RouteMeta.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/common/webview/XWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, JMXWebViewActivity.class, "/common/webview/XWebViewActivity", "common", null, -1, -2147483648));
        atlas.put("/common/webview/UnionActivity", RouteMeta.build(RouteType.ACTIVITY, UnionActivity.class, "/common/webview/UnionActivity", "common", null, -1, -2147483648));
        // From here on the routes are FRAGMENT. For these, ARouter's navigation returns a new
        // instance for the caller to attach or show, rather than starting a screen as it does for
        // the two ACTIVITY routes above.
        atlas.put("/common/webview/WebViewFragment", RouteMeta.build(RouteType.FRAGMENT, JMWebViewFragment.class, "/common/webview/WebViewFragment", "common", null, -1, -2147483648));
        atlas.put("/common/webview/UnionWebViewFragment", RouteMeta.build(RouteType.FRAGMENT, UnionWebViewFragment.class, "/common/webview/UnionWebViewFragment", "common", null, -1, -2147483648));
        atlas.put("/common/webview/XWebViewDialogFragment", RouteMeta.build(RouteType.FRAGMENT, XWebViewDialogFragment.class, "/common/webview/XWebViewDialogFragment", "common", null, -1, -2147483648));
        atlas.put("/common/webview/HalfH5WebViewDialog", RouteMeta.build(RouteType.FRAGMENT, HalfH5WebViewDialog.class, "/common/webview/HalfH5WebViewDialog", "common", null, -1, -2147483648));
        atlas.put("/common/webview/FirstRechargeDialog", RouteMeta.build(RouteType.FRAGMENT, JMFirstRechargeDialog.class, "/common/webview/FirstRechargeDialog", "common", null, -1, -2147483648));
    }
}
