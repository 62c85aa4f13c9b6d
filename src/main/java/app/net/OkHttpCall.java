/*
 * Implements HttpCall on OkHttp, with one object acting as both the call and its response. A
 * Request.Builder collects the URL, method and headers. execute builds the request, runs it
 * synchronously on the client and keeps both request and response in fields, so the response
 * getters only work between execute and release. The nested factory builds one OkHttpClient lazily
 * on the first newCall and passes it to every call it makes.
 */
package app.net;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;


import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 基于OkHttp的{@link HttpCall} 实现
 */
public class OkHttpCall implements HttpCall, HttpCall.HttpResponse {

    @NonNull public final OkHttpClient client;
    @NonNull public final Request.Builder requestBuilder;
    /**
     * Null until execute and again after release; getHeaders prefers it over the builder.
     */
    public Request request;
    public Response response;

    public OkHttpCall(@NonNull final OkHttpClient client, @NonNull final String url) {
        this(client, new Request.Builder().url(url));
    }

    public OkHttpCall(@NonNull final OkHttpClient client, @NonNull final Request.Builder builder) {
        this.client = client;
        this.requestBuilder = builder;
    }

    @Override
    public void addHeader(String name, String value) {
        requestBuilder.addHeader(name, value);
    }

    @Override
    public Map<String, List<String>> getHeaders() {
        Request r = request;
        if (r != null) {
            return r.headers().toMultimap();
        }
        // Before execute, headers come from building the current builder state, so headers added
        // later show up on the next call.
        return requestBuilder.build().headers().toMultimap();
    }

    /**
     * @param method 请求方法
     * @return 总是返回true
     */
    @Override
    public boolean setMethod(@NonNull String method) throws ProtocolException {
        // Passes no body, so only methods OkHttp allows without one succeed; a method that
        // requires a body makes OkHttp throw IllegalArgumentException instead of returning false.
        requestBuilder.method(method, null);
        return true;
    }

    @Override
    public HttpResponse execute() throws IOException {
        request = requestBuilder.build();
        // Blocks the calling thread until the response headers arrive; network failures surface as
        // IOException.
        response = client.newCall(request).execute();
        return this;
    }

    @Override
    public void release() {
        request = null;
        if (response != null) {
            // Closing the response frees its body and connection; after release, getCode and
            // getInputStream throw again as if never executed.
            response.close();
        }
        response = null;
    }

    @Override
    public String getUrl() {
        Response priorResponse = response.priorResponse();
        // Only a successful response reached through a redirect reports its final URL, e.g. 301
        // then 200 gives the second request's URL; a plain 200 gives null. Calling this before
        // execute dereferences the null response.
        if (priorResponse != null && response.isSuccessful() && priorResponse.isRedirect()) {
            return response.request().url().toString();
        }
        return null;
    }

    @Override
    public int getCode() throws IOException {
        if (response == null) {
            throw new IOException("Please invoke execute first!");
        }
        return response.code();
    }

    @Override
    public String getHeader(String name) {
        return response == null ? null : response.header(name);
    }

    @Override
    public InputStream getInputStream() throws IOException {
        if (response == null) {
            throw new IOException("Please invoke execute first!");
        }
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("no body found on response!");
        }
        // The stream reads the live body; it can be read once and is closed by release.
        return body.byteStream();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return response == null ? null : response.headers().toMultimap();
    }

    public static class OkHttpCallFactory implements HttpCall.CallFactory {

        public OkHttpClient.Builder builder;

        /**
         * Volatile with a second check under the class lock, so concurrent first calls build a
         * single client even across factory instances.
         */
        public volatile OkHttpClient client;

        @Override
        public HttpCall newCall(String url) throws IOException {
            if (client == null) {
                synchronized (OkHttpCallFactory.class) {
                    if (client == null) {
                        client = builder != null ? builder.build() : new OkHttpClient();
                        // The builder is dropped after use, so changing it later has no effect;
                        // with no builder, a default client is built.
                        builder = null;
                    }
                }
            }
            return new OkHttpCall(client, url);
        }
    }

}
