/*
 * Runs requests through a replaceable transporter and turns raw responses into typed results for a
 * ResponseListener. executeRequest notes the start time and tells RequestMonitor. The
 * transporter's callback then either decodes and validates the bytes, converts any failure into a
 * DataException, or forwards transport errors and cancellations, and each path reports to
 * RequestMonitor. The cache hooks here are inert: readCache and getCachedResult return null,
 * fetchCachedResult does nothing, and the two write methods are final and empty, so subclasses can
 * add cache reads but not cache writes.
 */
package strategy;

import app.model2.BindPhoneEvents;

import android.os.SystemClock;

import cache.CacheResult;

import com.dalvenix.core.data.exception.DataException;
import com.dalvenix.core.data.exception.ParseException;
import com.dalvenix.core.data.transporter.http.ShortLinkTransporter;
import com.tellalor.sing.service.user.IJMUserService;

import core.RequestStrategy;

import event.EventBus;

import hall.HallService;

import app.service.ServiceLocator;

import app.log.Logger;

import monitor.RequestMonitor;

import protocol.RawResponse;
import protocol.RequestParams;
import network.ResponseBytes;

import app.request.BaseRequest;
import app.request.ResponseListener;

import task.Cancellable;
import task.TaskCallback;

import request2.CachedRequest;

public abstract class BaseNetworkStrategy<Rsp> extends RequestStrategy<RequestParams<Rsp>, ResponseBytes, Rsp> {
    /**
     * Each instance gets its own ShortLinkTransporter by default; setTransporter swaps it, and the
     * same object is handed to listeners through getTransporter.
     */
    public CachedRequest transporter = new ShortLinkTransporter();

    @Override
    public Rsp readCache(BaseRequest<? extends RequestParams<Rsp>, ResponseBytes, Rsp> request) {
        return null;
    }

    @Override
    public final void writeCache(BaseRequest<? extends RequestParams<Rsp>, ResponseBytes, Rsp> request, Rsp response) {
    }

    @Override
    public final void writeCacheAsync(BaseRequest<? extends RequestParams<Rsp>, ResponseBytes, Rsp> request, Rsp response, Cancellable cancellable) {
    }

    public void cancelRequest(BaseRequest<? extends RequestParams<Rsp>, ResponseBytes, Rsp> request) {
        // Cancels by the request's params, the same object that request() passes on to the
        // transporter.
        transporter.cancel(request.getRequestParams());
    }

    public BaseNetworkStrategy<Rsp> setTransporter(CachedRequest transporter) {
        this.transporter = transporter;
        return this;
    }

    /**
     * Never invokes the listener in this class, so only a subclass override can produce a
     * callback.
     */
    public void fetchCachedResult(BaseRequest<? extends RequestParams<Rsp>, ResponseBytes, Rsp> request, ResponseListener<CacheResult<Rsp>> listener) {
    }

    public CacheResult<Rsp> getCachedResult(BaseRequest<? extends RequestParams<Rsp>, ResponseBytes, Rsp> request) {
        return null;
    }

    public void requestSilently(BaseRequest<? extends RequestParams<Rsp>, ResponseBytes, Rsp> request) {
        // With a null listener every callback below skips delivery, so only monitoring, logging
        // and the 16666 logout still happen.
        request(request, null);
    }

    public void request(BaseRequest<? extends RequestParams<Rsp>, ResponseBytes, Rsp> request,
                        ResponseListener<Rsp> responseListener) {
        executeRequest(request, responseListener, request.getRequestParams());
    }

    public final void executeRequest(final BaseRequest<? extends RequestParams<Rsp>, ResponseBytes, Rsp> request,
                                     final ResponseListener<Rsp> output,
                                     RequestParams<Rsp> params) {
        // elapsedRealtime is monotonic, so the durations reported to RequestMonitor are not
        // disturbed by wall-clock changes.
        final long startTime = SystemClock.elapsedRealtime();
        RequestMonitor.getInstance().onRequestStart(request);
        transporter.read(params, new TaskCallback<RawResponse>() {
            @Override
            public void onSuccess(RawResponse rawResponse) throws
                    DataException {
                // Transport success is reported before decoding, so a response that later fails to
                // decode or validate still counts as a success in RequestMonitor.
                RequestMonitor.getInstance().onRequestSuccess(request, SystemClock.elapsedRealtime() - startTime);
                Rsp response;
                try {
                    response = request.decodeResponse(new ResponseBytes(rawResponse.data));
                    request.validateResponse(response);
                } catch (Throwable e) {
                    // A ParseException keeps its own error code, while any other throwable,
                    // including one thrown by validateResponse, becomes code -1. For example, a
                    // ParseException with code 16666 reaches the logout check below, and a
                    // NullPointerException gives -1.
                    DataException exception = e instanceof ParseException ?
                            new DataException(((ParseException) e).getErrorCode(), e.getMessage(), e)
                            : new DataException(-1, e.getMessage(), e);
                    if (output != null) {
                        output.onError(exception, getTransporter(BaseNetworkStrategy.this));
                    }
                    //错误码16666且已登录时，退出当前登录
                    if (exception.getErrorCode() == 16666) {
                        if (ServiceLocator.getService(HallService.class).isLogin()) {
                            ServiceLocator.getService(IJMUserService.class).getLoginManager().logout();
                            EventBus.post(new BindPhoneEvents.LogoutEvent());
                        }
                    }
                    Logger.errorWithException("BaseNetworkStrategy", "read respone error====", e);
                    // Returning here keeps onResponse from also firing after onError.
                    return;
                }
                if (output != null) {
                    output.onResponse(response, getTransporter(BaseNetworkStrategy.this));
                }
            }

            @Override
            public void onError(DataException error) {
                // The listener hears the error before RequestMonitor records it with the elapsed
                // time.
                if (output != null) {
                    output.onError(error, getTransporter(BaseNetworkStrategy.this));
                }
                RequestMonitor.getInstance().onRequestError(request, error, SystemClock.elapsedRealtime() - startTime);
            }

            @Override
            public void onCancelled() {
                if (output != null) {
                    output.onRequestCancelled();
                }
                RequestMonitor.getInstance().onRequestCancelled(request);
            }
        });
    }

    /**
     * Static accessor the callbacks use to pass the strategy's current transporter to listeners.
     */
    public static CachedRequest getTransporter(BaseNetworkStrategy strategy) {
        return strategy.transporter;
    }
}
