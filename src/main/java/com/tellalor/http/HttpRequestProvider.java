/*
 * Keeps one shared provider, made lazily by getInstance, that holds two OkHttp clients: a base
 * client for the legacy request builder and a copy of it for the short link. init must run once
 * with a Context before the short link's disk cache exists; until then the short-link client has
 * no cache interceptor and getPostCache returns null. A legacy request is opened by open(),
 * upload() or download(), configured in a chain, and turned into an OkHttp Request by build(). Its
 * results reach the ResponseCallback through deliver and finish in a fixed order: onBefore, then
 * onSuccess or onError (with parseError first when conversion failed), then onAfter.
 */
package com.tellalor.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tellalor.http.cache.DiskCache;
import com.tellalor.http.cache.ICache;
import com.tellalor.http.cache.NetCacheInterceptor;
import com.tellalor.http.dns.DnsOverHttps;
import com.tellalor.http.internal.HttpHeaders;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import callback2.ResponseCallback;
import network.mars.MarsProfileManager;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import request.ParamRequest;
import transport.HttpParams;

/**
 * The app's HTTP client (OkHttp): the short link's client and cache for servant requests posted
 * to /tomsg, and the legacy requests built by open()/upload()/download(). A URL without a scheme
 * gets http or https as the Mars profile's short link is secure or not.
 */
public class HttpRequestProvider {

    /**
     * Content type of the raw bytes that upBytes sets; build() sends them as a POST body of this
     * type.
     */
    public static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");
    /**
     * 20000 ms, the same 20 seconds the base client uses; setShortLinkReadTimeout makes variants
     * with another value.
     */
    private static final long SHORT_LINK_READ_TIMEOUT = 20000L;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the most the short link's disk cache may hold before it
     * evicts entries.
     */
    private static final long CACHE_SIZE = 10L * 1024 * 1024;

    /**
     * volatile so the double-checked locking in getInstance never hands out a provider whose
     * constructor has not finished.
     */
    public static volatile HttpRequestProvider instance;

    /**
     * Main-thread handler that enqueue uses to post callbacks, so ResponseCallback methods of
     * queued requests run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient okHttpClient;
    /**
     * Not final because init replaces it with a copy that carries the cache interceptor.
     */
    private OkHttpClient shortConnectionClient;
    private ICache postCache;
    private String baseUrl = "";
    /**
     * Resolver of DnsOverHttps; none means the system resolver.
     */
    public static HttpUrl dnsResolverUrl;

    private HttpRequestProvider() {
        // Legacy requests from execute() and enqueue() use this client: 15 s to connect, 20 s per
        // read.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        // newBuilder copies the base client's settings and shares its dispatcher and connection
        // pool, so calls of both clients sit in the same queues.
        shortConnectionClient = okHttpClient.newBuilder()
                .readTimeout(SHORT_LINK_READ_TIMEOUT, TimeUnit.MILLISECONDS)
                .build();
    }

    public static HttpRequestProvider getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from building two providers.
        if (instance == null) {
            synchronized (HttpRequestProvider.class) {
                if (instance == null) {
                    instance = new HttpRequestProvider();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the short link's cache in the app's cache folder and puts it in front of the short
     * link's client.
     */
    public static void init(Context context) {
        HttpRequestProvider provider = getInstance();
        // Locks the provider so two concurrent init calls cannot open two caches on the same
        // folder; once postCache is set, later calls change nothing.
        synchronized (provider) {
            if (provider.postCache == null) {
                provider.postCache = new DiskCache(new File(context.getCacheDir(), "short_link_cache"), CACHE_SIZE);
                // Only clients read through getShortConnectionClient after this point carry the
                // interceptor; a client taken earlier keeps its old setup.
                provider.shortConnectionClient = provider.shortConnectionClient.newBuilder()
                        .addInterceptor(new NetCacheInterceptor(provider.postCache))
                        .build();
            }
        }
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public OkHttpClient getShortConnectionClient() {
        return shortConnectionClient;
    }

    /**
     * The short link's client with another read timeout (milliseconds); 0 means none.
     */
    public OkHttpClient setShortLinkReadTimeout(long timeout) {
        // Built from the current short-link client, so it keeps the cache interceptor when init
        // has run; the provider's own client is left as it was. OkHttp treats 0 as no timeout.
        return shortConnectionClient.newBuilder().readTimeout(timeout, TimeUnit.MILLISECONDS).build();
    }

    public ICache getPostCache() {
        return postCache;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public DnsOverHttps getDnsOverHttpsInstance(OkHttpClient client) {
        // A new resolver on each call; it answers through the given client, and a null
        // dnsResolverUrl makes it fall back to the system lookup.
        return new DnsOverHttps(client, dnsResolverUrl);
    }

    /**
     * Cancels the short-link call that posts these params; true when there was one.
     */
    public boolean cancelShortLinkRequest(HttpParams params) {
        boolean found = false;
        // calls() lists queued and running calls together, and every matching call is cancelled,
        // not only the first.
        for (Call call : calls(shortConnectionClient)) {
            // Compares by identity: tag(HttpParams.class) gives the object stored under that
            // class, or null, so an equal but different params object does not match.
            if (call.request().tag(HttpParams.class) == params) {
                call.cancel();
                found = true;
            }
        }
        return found;
    }

    /**
     * Cancels the legacy calls made with this tag.
     */
    public void cancelTag(Object tag) {
        for (Call call : calls(okHttpClient)) {
            // request.tag() reads the tag that build() set with builder.tag(tag), and matching
            // uses equals; a null tag cancels nothing.
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    private static List<Call> calls(OkHttpClient client) {
        // The dispatcher's lists are copied into one new list so queued and running calls can be
        // walked together.
        List<Call> calls = new ArrayList<>(client.dispatcher().queuedCalls());
        calls.addAll(client.dispatcher().runningCalls());
        return calls;
    }

    static String withScheme(String url) {
        if (url.contains("://")) {
            return url;
        }
        return (MarsProfileManager.getProfile().isSecure() ? "https://" : "http://") + url;
    }

    /**
     * A GET of the base URL (until url() or query() say otherwise).
     */
    public static HttpRequest open() {
        // Reads baseUrl at the moment of the call, so a later setBaseUrl does not change requests
        // that are already open.
        return new HttpRequest(getInstance().baseUrl);
    }

    public static HttpRequest open(String url) {
        return new HttpRequest(url);
    }

    /**
     * A POST of bytes (upBytes) to url.
     */
    public static HttpRequest upload(String url) {
        HttpRequest request = new HttpRequest(url);
        // Marks the request as POST; upBytes supplies the bytes that build() sends.
        request.method = "POST";
        return request;
    }

    public static HttpRequest download(String url) {
        return new HttpRequest(url);
    }

    /**
     * How long a request took and whether it succeeded, for the request statistics.
     */
    public static class MarkRequestSpendEvent {
        public final String name;
        public final long spendTime;
        public final boolean success;

        public MarkRequestSpendEvent(String name, long spendTime, boolean success) {
            this.name = name;
            this.spendTime = spendTime;
            this.success = success;
        }
    }

    /**
     * A legacy request: form parameters (POST) or bytes, headers and a tag; execute() runs it on
     * the calling thread, enqueue() in the background with the callback on the main thread.
     */
    public static class HttpRequest extends ParamRequest<HttpRequest> {

        HttpRequest(String url) {
            super(url);
            // Sets url again after the superclass constructor, so the url() and appendUrl()
            // methods of this class start from the given value.
            this.url = url;
        }

        public HttpRequest url(String url) {
            this.url = url;
            return this;
        }

        public HttpRequest params(Map<String, String> params) {
            setParams(params);
            return this;
        }

        public HttpRequest headers(HttpHeaders headers) {
            addHeaders(headers);
            return this;
        }

        public HttpRequest tag(Object tag) {
            setTag(tag);
            return this;
        }

        public HttpRequest domain(Object tag) {
            return tag(tag);
        }

        /**
         * Appends a query to the URL, after "?" or "&".
         */
        public HttpRequest appendUrl(String query) {
            // A null URL counts as empty. Example: "a?x=1" with "y=2" gives "a?x=1&y=2", and "a"
            // with "y=2" gives "a?y=2".
            String base = url == null ? "" : url;
            this.url = base + (base.contains("?") ? "&" : "?") + query;
            return this;
        }

        public HttpRequest query(String query) {
            return appendUrl(query);
        }

        public HttpRequest upBytes(byte[] bytes) {
            // Bytes take precedence over params in build(), so params set on the same request are
            // not sent.
            this.body = bytes;
            this.method = "POST";
            return this;
        }

        Request build() {
            // The scheme is chosen here, at build time, from the profile's state at that moment.
            Request.Builder builder = new Request.Builder().url(withScheme(url));
            // header() replaces any earlier value of the same name, so each name in headersMap is
            // sent exactly once.
            for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            if (tag != null) {
                builder.tag(tag);
            }
            // A POST is made only when there are bytes or params; with neither, the request is a
            // GET. Bytes are checked first, so they win when both are set.
            if (body != null) {
                builder.post(RequestBody.create(body, MEDIA_TYPE_STREAM));
            } else if (params != null) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> param : params.entrySet()) {
                    // Entries with a null key or value are left out; an empty params map still
                    // produces a POST with an empty form.
                    if (param.getKey() != null && param.getValue() != null) {
                        form.add(param.getKey(), param.getValue());
                    }
                }
                builder.post(form.build());
            }
            return builder.build();
        }

        /**
         * Blocks the calling thread, and every callback runs on that thread.
         */
        public <T> void execute(ResponseCallback<T> callback) {
            callback.onBefore(this);
            Call call = getInstance().okHttpClient.newCall(build());
            try {
                // An IOException from execute() means no response at all; deliver then reports the
                // error with a null response.
                deliver(callback, call, call.execute(), null);
            } catch (IOException e) {
                deliver(callback, call, null, e);
            }
        }

        public <T> void enqueue(final ResponseCallback<T> callback) {
            callback.onBefore(this);
            // OkHttp runs onFailure and onResponse on its dispatcher thread, so convert runs
            // there, off the main thread, and only the callback calls are posted.
            getInstance().okHttpClient.newCall(build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    getInstance().mainHandler.post(() -> deliver(callback, call, null, e));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    T result = null;
                    Exception error = null;
                    // convert runs only for a 2xx response; finish reports other codes as HTTP
                    // errors.
                    if (response.isSuccessful()) {
                        try {
                            result = callback.convert(response);
                        } catch (Exception e) {
                            error = e;
                        }
                    }
                    // Final copies of result and error so the posted lambda can capture them.
                    final T converted = result;
                    final Exception failure = error;
                    getInstance().mainHandler.post(() -> finish(callback, call, response, converted, failure));
                }
            });
        }

        private static <T> void deliver(ResponseCallback<T> callback, Call call, Response response, IOException e) {
            // A null response means the call itself failed: onError gets no response, onAfter gets
            // a null result, and parseError is not called.
            if (response == null) {
                callback.onError(call, null, e);
                callback.onAfter(null, e);
                return;
            }
            T result = null;
            Exception error = null;
            if (response.isSuccessful()) {
                try {
                    result = callback.convert(response);
                } catch (Exception ex) {
                    error = ex;
                }
            }
            finish(callback, call, response, result, error);
        }

        private static <T> void finish(ResponseCallback<T> callback, Call call, Response response, T result, Exception error) {
            // A non-2xx code replaces any error with one built from the status, e.g. 404 "Not
            // Found" gives "HTTP 404 Not Found". A conversion failure calls parseError before
            // onError, and onAfter always comes last.
            if (!response.isSuccessful()) {
                error = new IOException("HTTP " + response.code() + " " + response.message());
                callback.onError(call, response, error);
            } else if (error != null) {
                callback.parseError(call, error);
                callback.onError(call, response, error);
            } else {
                callback.onSuccess(result, call, response);
            }
            callback.onAfter(result, error);
        }
    }
}
