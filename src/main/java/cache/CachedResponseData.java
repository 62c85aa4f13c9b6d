package cache;

import java.util.Map;

import body.RawBody;

/**
 * An HTTP answer of the short link: status, body, headers (first value of each), whether it came
 * from the cache and how long it took.
 */
public class CachedResponseData extends RawBody {
    public final int statusCode;
    public final Map<String, String> headers;
    public final boolean fromCache;
    public final long spendTime;

    public CachedResponseData(int statusCode, byte[] data, Map<String, String> headers, boolean fromCache, long spendTime) {
        super(data);
        this.statusCode = statusCode;
        this.headers = headers;
        this.fromCache = fromCache;
        this.spendTime = spendTime;
    }
}
