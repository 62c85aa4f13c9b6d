package network;

import com.dalvenix.core.data.exception.DataException;

import java.util.Map;

import protocol.ShortLinkRequest;

/**
 * A request to the app's server: what goes out (over Mars or HTTP) and how its answer is read.
 */
public interface NetworkRequest extends ShortLinkRequest {

    String getUrl();

    Map<String, String> getHeaders();

    String getBodyContentType();

    /**
     * com.android.volley.Request.Method.
     */
    int getMethod();

    String getCacheKey();

    Class<?> getResponseType();

    Object onReadResponse(ResponseBytes response) throws DataException;
}
