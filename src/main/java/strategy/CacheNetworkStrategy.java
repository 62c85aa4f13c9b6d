/*
 * Answers a request from the cache first. execute asks fetchCachedResult and passes any non-empty
 * cached value to the listener. When the entry says it needs refreshing, it also starts a silent
 * network request whose result reaches no listener. A missing value is reported as
 * CacheNotFoundError, and cache errors and cancellations are forwarded unchanged.
 */
package strategy;

import cache.CacheResult;

import com.dalvenix.core.data.exception.CacheNotFoundError;
import com.dalvenix.core.data.exception.DataException;

import protocol.RequestParams;
import network.ResponseBytes;

import app.request.BaseRequest;
import app.request.ResponseListener;

import task.PrioritizedTask;

public class CacheNetworkStrategy<Rsp> extends BaseNetworkStrategy<Rsp> {

    @Override
    public Rsp readCache(BaseRequest<? extends RequestParams<Rsp>, ResponseBytes, Rsp> request) {
        CacheResult<Rsp> cacheResult = getCachedResult(request);
        // A missing or empty CacheResult reads as null rather than as its value.
        return cacheResult == null || cacheResult.isEmpty() ? null : cacheResult.value;
    }

    @Override
    public void execute(final BaseRequest<? extends RequestParams<Rsp>, ResponseBytes, Rsp> request,
                        final ResponseListener<Rsp> listener) {
        fetchCachedResult(request, new ResponseListener<CacheResult<Rsp>>() {
            @Override
            public void onResponse(CacheResult<Rsp> cacheResult, PrioritizedTask<?, ?> transporter) {
                Rsp value = cacheResult.isEmpty() ? null : cacheResult.value;
                if (value != null) {
                    listener.onResponse(value, transporter);
                    if (cacheResult.needRefresh()) {
                        // The caller already has the cached value, so this refresh goes through
                        // requestSilently with a null listener.
                        requestSilently(request);
                    }
                } else {
                    // Routes through this callback's own onError, which forwards to the caller's
                    // listener.
                    onError(new CacheNotFoundError(), transporter);
                }
            }

            @Override
            public void onError(DataException error, PrioritizedTask<?, ?> transporter) {
                listener.onError(error, transporter);
            }

            @Override
            public void onRequestCancelled() {
                listener.onRequestCancelled();
            }
        });
    }
}
