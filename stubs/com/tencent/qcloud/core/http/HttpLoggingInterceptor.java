// Stand-in for HttpLoggingInterceptor of Tencent Cloud's qcloud-foundation (com.tencent.qcloud, not on
// Maven Central), written from its caller (ImagesHttpProxy): an OkHttp interceptor that tells its Logger
// each request line and response status (BASIC), and any failure.
package com.tencent.qcloud.core.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE,
        BASIC
    }

    public interface Logger {
        void logRequest(String message);

        void logResponse(Response response, String message);

        void logException(Exception e, String message);
    }

    private final Logger logger;
    private volatile Level level = Level.NONE;

    public HttpLoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public HttpLoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        logger.logRequest("--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.logException(e, "<-- HTTP FAILED: " + e);
            throw e;
        }
        long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        logger.logResponse(response, "<-- " + response.code() + " " + response.message() + " " + response.request().url() + " (" + ms + "ms)");
        return response;
    }
}
