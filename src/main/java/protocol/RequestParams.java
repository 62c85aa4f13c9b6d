package protocol;

import raw.RawRequest;

/**
 * What a transporter sends for a request whose answer decodes to Rsp.
 */
public interface RequestParams<Rsp> extends RawRequest {
}
