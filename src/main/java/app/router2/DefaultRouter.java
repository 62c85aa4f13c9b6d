/*
 * Router link that turns a request's URI into a RouterAction and runs it, passing the request on
 * when no action is found or the action throws.
 */
package app.router2;

import android.text.TextUtils;

import app.log.Logger;
import app.report.ErrorReporter;
import route.RouteRequest;
import route.RouteUtils;
import router.RouterAction;
import router.UriActionFactory;

public class DefaultRouter extends Router {

    @Override
    public boolean route(RouteRequest request) {
        Logger.infoFormatted("UriRouter", "navigation %s", request);

        String action = null;
        // Without a scheme, action stays null and createAction receives null; with a scheme but no
        // action, the request goes straight to the next router.
        if (!TextUtils.isEmpty(request.getUri().getScheme())) {
            action = RouteUtils.getAction(request.getUri());
            if (TextUtils.isEmpty(action)) {
                return passToNext(request);
            }
        }
        Logger.infoFormatted("UriRouter", "handle action:%s", action);
        RouterAction routerAction = UriActionFactory.createAction(action);

        if (routerAction != null) {
            try {
                routerAction.invoke(request);
                return true;
            } catch (Exception e1) {
                ErrorReporter.report(e1, "router exception");
            }
        } else {
            Logger.warn("UriRouter", "Cannot handle action");
        }
        return passToNext(request);
    }
}
