package protocol;

import body.RawBody;
import data.ResponseResult;

/**
 * What a transporter hands its TaskCallback: the answer's body.
 */
public class RawResponse implements ResponseResult {
    public final RawBody data;

    public RawResponse(RawBody data) {
        this.data = data;
    }
}
