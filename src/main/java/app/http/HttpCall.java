/*
 * Wraps one OkHttp request builder so a caller can tag the request, run it synchronously, read the
 * status and headers, and then close the response. execute builds the Request, sends it on the
 * client and keeps the Response; getCode and getResponseHeaders read that Response, and release
 * closes it and clears both fields. ClientFactory builds one OkHttpClient per factory on first
 * use, with 30-second timeouts by default, header-level logging and a logging event-listener
 * factory, and gives each URL a new HttpCall that shares that client.
 */
package app.http;

import sdk.net.client.logging.interceptor.LoggingInterceptor;
import sdk.net.client.logging.interceptor.event.LoggingEventListenerFactory;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Wraps one OkHttp request and response. Call execute before getCode or getResponseHeaders. Call
 * release afterwards to close the response.
 */
public class HttpCall implements HttpApi, HttpApi.ExecutableCall {
    public final OkHttpClient client;
    public final Request.Builder requestBuilder;
    /**
     * The Request most recently sent; null before execute and after release.
     */
    public Request request;
    /**
     * The open Response from the last execute; it stays open until release closes it.
     */
    public Response response;

    public HttpCall(final OkHttpClient client, final Request.Builder requestBuilder) {
        this.client = client;
        this.requestBuilder = requestBuilder;
    }

    /**
     * Copies each map entry onto the builder as a typed tag, so it applies only to requests built
     * after this call. A null or empty map does nothing.
     */
    public void addTags(Map<Class, Object> tags) {
        if (tags != null && tags.size() > 0) {
            Class type;
            Object object;
            // The loop's update clause calls tag only after the body has read the key and its
            // value, so each pair is added once.
            for (final Iterator<Class> iterator = tags.keySet().iterator(); iterator.hasNext(); requestBuilder.tag(type, object)) {
                type = iterator.next();
                object = tags.get(type);
            }
        }
    }

    public int getCode() throws IOException {
        // Throws both before the first execute and after release, because release sets response
        // back to null.
        if (response == null) throw new IOException("Please invoke execute first!");

        return response.code();
    }

    public Map<String, List<String>> getRequestHeaders() {
        // Before execute, headers come from a fresh build of the builder. Afterwards they come
        // from the request that was sent.
        Request tempRequest = request != null ? request : requestBuilder.build();
        return tempRequest.headers().toMultimap();
    }

    public Map<String, List<String>> getResponseHeaders() {
        // Returns null instead of throwing when there is no response, unlike getCode.
        return response == null ? null : response.headers().toMultimap();
    }

    public ExecutableCall execute() throws IOException {
        // Closes any earlier response first, so calling execute twice replaces the old response
        // instead of leaving it open.
        release();
        request = requestBuilder.build();

        Call call = client.newCall(request);
        // Blocks until the response arrives. If it throws IOException, request stays set but
        // response stays null, so getCode will then throw.
        response = call.execute();

        return this;
    }

    public void release() {
        request = null;
        if (response != null) {
            response.close();
            response = null;
        }
    }

    public static class ClientFactory implements ClientFactoryApi {

        public volatile OkHttpClient client;
        public OkHttpClient.Builder clientBuilder;

        /**
         * Uses double-checked locking: the volatile client lets threads that find it non-null skip
         * the lock and still see a fully built client. The lock is the class object, so it is
         * shared by every factory instance even though each one has its own client.
         */
        public HttpApi newCall(String url) {

            if (client == null) {
                synchronized (ClientFactory.class) {
                    if (client == null) {
                        // A builder assigned before the first call is used as it is, so the
                        // 30-second timeouts are added only when none was supplied.
                        if (clientBuilder == null) {
                            clientBuilder = new OkHttpClient.Builder();
                            clientBuilder.connectTimeout(30, TimeUnit.SECONDS);
                            clientBuilder.readTimeout(30, TimeUnit.SECONDS);
                            clientBuilder.writeTimeout(30, TimeUnit.SECONDS);
                        }

                        LoggingInterceptor httpInterceptor = new LoggingInterceptor();
                        httpInterceptor.level = LoggingInterceptor.Level.HEADERS;
                        {
                            ((LoggingInterceptor.TagLogger) httpInterceptor.logger).tag = "DownloadHttpLoggingInterceptor";
                        }
                        clientBuilder.addInterceptor(httpInterceptor);

                        LoggingEventListenerFactory listenerFactory = new LoggingEventListenerFactory();
                        {
                            listenerFactory.tag = "DownloadLoggingEventListener";
                        }
                        clientBuilder.eventListenerFactory(listenerFactory);

                        client = clientBuilder.build();
                        // Dropping the builder means later changes to it cannot reach the built
                        // client, and later calls only reuse client.
                        clientBuilder = null;
                    }
                }
            }

            // Each call gets its own Request.Builder for the URL, while the connection settings
            // come from the one shared client.
            return new HttpCall(client, new Request.Builder().url(url));
        }

    }

}
