/*
 * Adds cacheKey and cacheType to a prioritized task that maps a RawRequest to a RawResponse. Its
 * read override and both write overrides throw UnsupportedOperationException, so a subclass that
 * reaches them must override them.
 */
package request2;

import com.dalvenix.core.http.v2.CacheType;

import task.Cancellable;
import task.PrioritizedTask;

import raw.RawRequest;
import protocol.RawResponse;

/**
 * A request with cache abilities.
 */

public abstract class CachedRequest<Req extends RawRequest> extends PrioritizedTask<Req, RawResponse> {

    public String cacheKey;
    public CacheType cacheType;

    {
        // The instance initializer runs before any constructor body, so cacheKey starts out
        // non-null.
        cacheKey = "";
    }

    /* Cache stuff */
    @Override
    public RawResponse read(RawRequest request) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void write(RawRequest request, RawResponse response) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void write(RawRequest request, RawResponse response, Cancellable canceller) {
        throw new UnsupportedOperationException();
    }

}
