package app.router2;

import android.net.Uri;

import route.RouteRequest;

public class UriRouter extends Router {
    @Override
    public boolean route(RouteRequest request) {
        Uri u = request.getUri();
        // A path is opened here, and that ends the chain; any other uri is passed on.
        if (u.toString().startsWith("/")) {
            router.Router.getInstance().build(u.toString()).navigation(request.getContext(), request.getCallback());
            return true;
        }
        return passToNext(request);
    }
}
