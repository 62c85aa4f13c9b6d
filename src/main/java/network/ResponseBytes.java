package network;

import body.RawBody;

/**
 * The answer a NetworkRequest decodes in onReadResponse.
 */
public class ResponseBytes {
    public final RawBody body;

    public ResponseBytes(RawBody body) {
        this.body = body;
    }
}
