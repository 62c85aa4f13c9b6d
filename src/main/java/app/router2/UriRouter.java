package app.router2;

import android.net.Uri;

import route.RouteRequest;

public class UriRouter extends Router {
    @Override
    public boolean route(RouteRequest request) {
        Uri u = request.getUri();
        // Navigating here does not end the chain, because the request is always passed on.
        if (u.toString().startsWith("/")) {
            router.Router.getInstance().build(u.toString()).navigation(request.getContext());
        }
        return passToNext(request);
    }
}
