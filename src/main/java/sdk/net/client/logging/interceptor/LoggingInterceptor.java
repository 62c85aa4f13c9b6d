package sdk.net.client.logging.interceptor;

import androidx.annotation.NonNull;

import java.io.IOException;

import app.log.Logger;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and its response through logger: at BASIC the request line and the status
 * line with the time taken, at HEADERS the headers of both too. NONE logs nothing.
 */
public class LoggingInterceptor implements Interceptor {

    public enum Level {
        NONE, BASIC, HEADERS
    }

    /** Where the lines go. */
    public interface LineLogger {
        void log(String message);
    }

    /** Writes the lines to the app's log under tag. */
    public static class TagLogger implements LineLogger {
        public String tag = "HttpLoggingInterceptor";

        @Override
        public void log(String message) {
            Logger.info(tag, message);
        }
    }

    public Level level = Level.NONE;
    public LineLogger logger = new TagLogger();

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        logger.log("--> " + request.method() + " " + request.url());
        if (level == Level.HEADERS) {
            logHeaders(request.headers());
        }
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = (System.nanoTime() - start) / 1000000L;
        logger.log("<-- " + response.code() + " " + response.message() + " " + response.request().url() + " (" + tookMs + "ms)");
        if (level == Level.HEADERS) {
            logHeaders(response.headers());
        }
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            logger.log(headers.name(i) + ": " + headers.value(i));
        }
    }
}
