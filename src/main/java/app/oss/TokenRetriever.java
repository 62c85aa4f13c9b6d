/*
 * Fetches OSS upload credentials for an upload type and hands them to every caller waiting on
 * them. getToken queues a wrapped callback, then either replays the cached token when its type
 * matches or starts a single network request, guarded by the uploading flag so that concurrent
 * callers share it. Type 11 uses one request class and other types use another; both parse the
 * response into currentToken and dispatch results through ExecutorCenter. A caller whose type
 * differs from the delivered token re-enters getToken. The shared instance from getInstance gives
 * all callers the same cache and queue.
 */
package app.oss;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalvenix.core.data.exception.DataException;
import com.tellalor.sing.lib.oss.exception.OssException;

import java.util.ArrayList;
import java.util.List;

import app.executor.ExecutorCenter;
import app.executor.Task;
import app.log.Logger;
import app.net.request.UresExtRequest;

import upload.UploadRequest2;

/**
 * OSS Token Retriever & Callbacks Manager
 */
public final class TokenRetriever {
    /**
     * Result sink for one getToken call; a wrapper around it is what gets queued.
     */
    public interface TokenCallback {
        void onSuccess(OssUploadToken token);
        void onFailure(OssException e);
    }

    /**
     * Holds callers waiting for one token result. Each success dispatch clears the list and then
     * notifies every callback that was queued, so a callback fires once per dispatch. Callbacks run
     * while the list lock is held.
     */
    public class CallbackList {
        public List<TokenCallback> callbacks = new ArrayList<>();

        public synchronized void addCallback(TokenCallback callback) {
            callbacks.add(callback);
        }

        public synchronized void dispatchSuccess(OssUploadToken token) {
            List<TokenCallback> pending = new ArrayList<>(callbacks);
            callbacks.clear();
            for (TokenCallback item: pending) {
                item.onSuccess(token);
            }
        }

        public synchronized void dispatchFailure(OssException e) {
            for (TokenCallback item: callbacks) {
                item.onFailure(e);
            }
            callbacks.clear();
        }
    }

    /**
     * Last token received, reused by later calls of the same upload type until clearToken drops
     * it.
     */
    public volatile OssUploadToken currentToken = null;
    /**
     * True while a request is in flight, so further getToken calls only queue and wait; both
     * response paths reset it.
     */
    public volatile boolean uploading;
    public final CallbackList callbacks = new CallbackList();
    /**
     * When positive and still in the future, getToken fails at once without queuing; each response
     * resets it to zero.
     */
    public long tokenExpireTime = 0l;

    public TokenRetriever() {
    }

    public static TokenRetriever getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Example: a call for type 11 while a type 5 token is cached and nothing is in flight queues
     * the wrapper, sets uploading and requests a type 11 token; when that token arrives, the
     * wrapper sees the matching type and forwards it.
     */
    public void getToken(final int uploadType, final String extParam, TokenCallback cb) {
        if (tokenExpireTime > 0  && System.currentTimeMillis() < tokenExpireTime ){
            // Fails on the calling thread without queuing a callback or starting a request.
            cb.onFailure(new OssException(769, String.valueOf(11001502l)));
            return;
        }
        final TokenCallback caller = cb;
        callbacks.addCallback(new TokenCallback() {
            @Override
            public void onSuccess(OssUploadToken token) {
                // A token of another type arrives when callers of different types queue during one
                // request; the mismatched caller re-enters getToken and asks for its own type.
                if (token.getUploadType() == uploadType) {
                    caller.onSuccess(token);
                } else {
                    getToken(uploadType, extParam, caller);
                }
            }

            @Override
            public void onFailure(OssException e) {
                caller.onFailure(e);
            }
        });
        // The wrapper is queued before this check, so a cache hit flushes it and any other waiters
        // in one dispatch on the calling thread.
        if (currentToken != null && currentToken.getUploadType() == uploadType) {
            callbacks.dispatchSuccess(currentToken);
        } else if (!uploading) {
            uploading = true;
            requestToken(uploadType, extParam);
        }
    }

    /**
     * Forces the next getToken to request a fresh token; callers already queued are unaffected.
     */
    public void clearToken() {
        currentToken = null;
    }

    /**
     * Results come back through the request's overridden callbacks, not a return value. Both
     * branches send an UploadRequest2 carrying only the type and differ in request class and, for
     * type 11, the transport overrides.
     */
    public final void requestToken(final int uploadType, final String extParam) {
        UploadRequest2 request = new UploadRequest2();
        request.uploadType = uploadType;
        if (uploadType==11){
            UresExtRequest.GetUploadTokenRequest getUploadTokenRequest = new UresExtRequest.GetUploadTokenRequest(request){
                @Override
                public void onResponse(UploadRequest2 response, boolean cache) {
                    super.onResponse(response, cache);
                    final String result = response.toString();
                    Logger.debug("TokenRetriever","当前时间:"+System.currentTimeMillis());
                    // The response carries STS credentials, so its content is not logged
                    Logger.info("TokenRetriever", "onResponse");
                    // Cleared before dispatch so that a mismatched waiter re-entering getToken can
                    // start its own request.
                    uploading = false;
                    tokenExpireTime = 0l;
                    // An empty string form of the response counts as a failure, and no token is
                    // cached.
                    if (TextUtils.isEmpty(result)) {
                        callFailureCallbacks(new OssException(769, "Empty response!"));
                        return;
                    }
                    final String stsToken = response.token.securityToken;
                    final String stsSecret = response.token.accessKeySecret;
                    final String stsKey = response.token.accessKeyId;
                    final String bucket = response.token.bucketName;
                    // Path and file name are joined with no separator, so any separator must
                    // already be in one of them.
                    final String directory = response.file.filePath + response.file.fileName;
                    final String callbackUrl = response.token.callbackUrl;
                    final String sessionKey = response.token.sessionKey;
                    final String callbackEndpoint = response.token.endpoint;
                    // Cached before dispatch so that getToken calls made during or after dispatch
                    // reuse it without a new request.
                    currentToken = new OssUploadToken(uploadType, stsToken, stsSecret, stsKey, bucket, directory, callbackUrl, sessionKey, callbackEndpoint);
                    callSuccessCallbacks(currentToken);
                }

                @Override
                public void onError(DataException e, boolean cache) {
                    super.onError(e, cache);
                    Logger.errorWithException("TokenRetriever", "onError", e);
                    uploading = false;
                    tokenExpireTime = 0l;
                    // A null exception still yields a failure with a fixed message, so the waiters
                    // are released either way.
                    final String errMsg = e != null ? e.getMessage() : "Unknown error!";
                    OssException exception = new OssException(769, errMsg);
                    callFailureCallbacks(exception);
                }
                // Transport choices for this request: short link allowed, long link not, and
                // useMarsFirst off.
                @Override
                public boolean shortLinkSupport() {
                    return true;
                }

                @Override
                public boolean longLinkSupport() {
                    return false;
                }
                @Override
                public boolean useMarsFirst() {
                return false;
                }

            };
            getUploadTokenRequest.execute();
        }else {
            // Keeps the base class transport settings and otherwise handles responses exactly like
            // the type 11 request.
            UresExtRequest.StsGetTokenRequest stsGetTokenRequest=new UresExtRequest.StsGetTokenRequest(request) {
                @Override
                 public void onResponse(UploadRequest2 response, boolean cache) {
                    super.onResponse(response, cache);
                    final String result = response.toString();
                    // The response carries STS credentials, so its content is not logged
                    Logger.info("TokenRetriever", "onResponse");
                    // Same reset-then-cache order as the type 11 branch, so mismatched waiters can
                    // request again.
                    uploading = false;
                    tokenExpireTime = 0l;
                    if (TextUtils.isEmpty(result)) {
                        callFailureCallbacks(new OssException(769, "Empty response!"));
                        return;
                    }
                    final String stsToken = response.token.securityToken;
                    final String stsSecret = response.token.accessKeySecret;
                    final String stsKey = response.token.accessKeyId;
                    final String bucket = response.token.bucketName;
                    final String directory = response.file.filePath + response.file.fileName;
                    final String callbackUrl = response.token.callbackUrl;
                    final String sessionKey = response.token.sessionKey;
                    final String callbackEndpoint = response.token.endpoint;
                    currentToken = new OssUploadToken(uploadType, stsToken, stsSecret, stsKey, bucket, directory, callbackUrl, sessionKey, callbackEndpoint);
                    callSuccessCallbacks(currentToken);
                }


                @Override
                public void onError(DataException e, boolean cache) {
                    super.onError(e, cache);
                    Logger.errorWithException("TokenRetriever", "onError", e);
                    uploading = false;
                    tokenExpireTime = 0l;
                    final String errMsg = e != null ? e.getMessage() : "Unknown error!";
                    OssException exception = new OssException(769, errMsg);
                    callFailureCallbacks(exception);


                }
            };
            stsGetTokenRequest.execute();

        }

    }

    /**
     * Failures are delivered from a task posted to ExecutorCenter rather than inside the network
     * callback.
     */
    public final void callFailureCallbacks(final OssException exception) {
        ExecutorCenter.getInstance().execute(new Task() {
            @Override
            public void run() {
                // Every queued caller gets the failure and the queue is then emptied, so a later
                // getToken starts afresh.
                callbacks.dispatchFailure(exception);
            }

            @NonNull
            @Override
            public String getTag() {
                return "TokenRetriever.callFailureCallbacks";
            }
        });
    }

    /**
     * Also posted as a task; if a cache hit in getToken flushes the queue before this task runs,
     * the task finds the queue empty and notifies no one.
     */
    public final void callSuccessCallbacks(final OssUploadToken token) {
        ExecutorCenter.getInstance().execute(new Task() {
            @NonNull
            @Override
            public String getTag() {
                return "TokenRetriever.callSuccessCallbacks";
            }

            @Override
            public void run() {
                callbacks.dispatchSuccess(token);
            }
        });
    }

    /**
     * Holder idiom: the class loader creates INSTANCE lazily and once, on the first getInstance
     * call.
     */
    public static final class InstanceHolder {
        public static final TokenRetriever INSTANCE = new TokenRetriever();
    }
}
