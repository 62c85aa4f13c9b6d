/*
 * Base builder for HTTP requests that holds the url, tag, headers, interceptors, method, retry
 * count and timeout. Its fluent setters return R through an unchecked cast, so a subclass should
 * pass itself as R.
 */
package request;

import com.tellalor.http.internal.HttpHeaders;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

import callback2.ResponseCallback;
import app.log.Logger;

public abstract class BaseRequest<R extends BaseRequest> {

    public String url;
    public Object tag;

    public HttpHeaders headers;
    public List<Interceptor> interceptors;
    //网络拦截器

    public String method;
    // 请求的方法

    public String originalUrl;

    public int retryCount;
    public long timeout;

    public BaseRequest(String url) {
        // Starts at -1; subclasses may overwrite it.
        timeout = -1;
        headers = new HttpHeaders();
        interceptors = new ArrayList<>();

        this.url = url;
        // Keeps the constructor argument even after setUrl or a subclass changes url. logBlocked
        // reports this value.
        originalUrl = url;

    }



    public <T> void logBlocked(ResponseCallback<T> callback) {
        // Only logs; the callback is never invoked.
        Logger.warn("http request", "请求被暂时屏蔽了->" + originalUrl);
    }

     public R addHeaders(HttpHeaders headerIdentity) {
        // Merges into the existing headers instead of replacing them.
        this.headers.put(headerIdentity);
        return (R) this;
    }

    public R setUrl(String url) {
        this.url = url;
        return (R) this;
    }

    public R setTag(Object requester) {
        this.tag = requester;
        return (R) this;
    }

}
