/*
 * Base link of a router chain; each link handles a request or hands it on.
 */
package app.router2;

import route.RouteRequest;

public abstract class Router {
    public Router next;

    /**
     * Returns the argument, so links chain as a.setNext(b).setNext(c).
     */
    public Router setNext(Router next) {
        this.next = next;
        return next;
    }

    public boolean passToNext(RouteRequest request) {
        if (next != null) {
            return next.route(request);
        } else {
            return false;
        }
    }

    public abstract boolean route(RouteRequest request);
}
