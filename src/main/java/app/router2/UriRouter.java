package app.router2;

import android.net.Uri;

import app.nav.PathNavigator;
import route.RouteRequest;

public class UriRouter extends Router {
    @Override
    public boolean route(RouteRequest request) {
        Uri u = request.getUri();
        // Navigating here does not end the chain, because the request is always passed on.
        if (u.toString().startsWith("/")) {
            PathNavigator.getInstance().build(u.toString()).navigate(request.getContext());
        }
        return passToNext();
    }
}
