package transport;

import java.util.Map;

import raw.RawRequest;

/**
 * A request as ShortLinkTransporter posts it over HTTP.
 */
public class HttpParams implements RawRequest {
    public String url;
    /**
     * com.android.volley.Request.Method: 1 is POST.
     */
    public int method;
    public Map<String, String> headers;
    public String bodyContentType;
    public byte[] body;
    /**
     * Read timeout in milliseconds.
     */
    public long timeout;

    public HttpParams(String url, int method, Map<String, String> headers, String bodyContentType, byte[] body, long timeout) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.bodyContentType = bodyContentType;
        this.body = body;
        this.timeout = timeout;
    }
}
