package payload;

import body.RawBody;

/**
 * An answer that came over Mars (the long link or Mars' short link).
 */
public class ResponsePayload extends RawBody {
    public ResponsePayload(byte[] data) {
        super(data);
    }
}
