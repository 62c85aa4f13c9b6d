package raw;

import data.RequestParam;

/**
 * A request as a transporter (CachedRequest) takes it: the long link's TransmitRequest or the
 * short link's HttpParams.
 */
public interface RawRequest extends RequestParam {
}
