package route;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * One in-app uri to route: the uri, the context to start from and the navigation callback.
 */
public class RouteRequest {

    private final Context context;
    private final Uri uri;
    private final NavigationCallback callback;

    public RouteRequest(Context context, Uri uri, NavigationCallback callback) {
        this.context = context;
        this.uri = uri;
        this.callback = callback;
    }

    public Context getContext() {
        return context;
    }

    public Uri getUri() {
        return uri;
    }

    public NavigationCallback getCallback() {
        return callback;
    }

    /**
     * The query parameters of the uri, by lower-case name.
     */
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        if (uri != null && uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name.toLowerCase(), uri.getQueryParameter(name));
            }
        }
        return params;
    }

    @Override
    public String toString() {
        return "RouteRequest{uri=" + uri + "}";
    }
}
