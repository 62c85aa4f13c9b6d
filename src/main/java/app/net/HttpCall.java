/*
 * Describes one HTTP request and its response behind an interface. A CallFactory makes a call for
 * a URL, the caller sets the method and headers, and execute sends the request and returns an
 * HttpResponse. That response gives the status code, headers, body stream and redirect target, and
 * release frees the call.
 */
package app.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

/**
 * 所有发送http请求的抽象接口，一般实现类如OkHttpCall等
 */
public interface HttpCall {
    /**
     * 通过url创建一个http请求
     */
    interface CallFactory {
        /**
         * Can fail with IOException before any request is sent.
         */
        HttpCall newCall(String url) throws IOException;
    }

    /**
     * 修改 非default 请求方法 方法！需要谨慎实现
     * @param method 请求method，not default
     * @return 修改成功为true；否则为false
     */
    boolean setMethod(@NonNull String method) throws ProtocolException;

    /**
     * 执行请求！
     */
    HttpResponse execute() throws IOException;

    /**
     * 添加请求头Header
     * @see #getHeaders()
     */
    void addHeader(String name, String value);

    /**
     * Response view, usable only after execute has returned it.
     */
    interface HttpResponse {

        InputStream getInputStream() throws IOException;

        @Nullable
        Map<String, List<String>> getResponseHeaders();

        @Nullable
        String getHeader(String name);

        /**
         * May throw IOException, e.g. when the call has not been executed.
         */
        int getCode() throws IOException;

        /**
         * 请求如果有重定向会返回最新的url，请谨慎使用，实现的时候可以选择不变
         * @return 请求重定向对应的最新的url；否则返回null
         */
        String getUrl();
    }

    /**
     * 获取在addHeader中添加的请求头Header
     * @see #addHeader(String, String)
     */
    Map<String, List<String>> getHeaders();

    /**
     * Frees the request and response; OkHttpCall closes its response here.
     */
    void release();

}
