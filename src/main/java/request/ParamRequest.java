/*
 * Request builder for form parameters or a single param string. It defaults to GET with timeout 0
 * and 3 retries. It extends the raw BaseRequest, so inherited setters return BaseRequest rather
 * than R.
 */
package request;

import java.util.Map;

import okhttp3.MediaType;

import app.log.Logger;

public class ParamRequest<R extends ParamRequest> extends BaseRequest {
    public static final MediaType MEDIA_TYPE_OCTET_STREAM = MediaType.parse("application/octet-stream");

    public Map<String, String> params;
    public String param;
    public byte[] body;

    public ParamRequest(String url) {
        super(url);
        // Clears url after super set it, so url stays null until setUrl while originalUrl keeps
        // the argument.
        this.url = null;
        this.params = null;
        this.body = null;

        this.method = "GET";
        this.timeout = 0;
        this.retryCount = 3;
    }

    public R setParam(String param) {
        Logger.infoMessage("屏蔽param-》"+param);
        this.param = param;
        return (R) this;
    }

    public R setParams(Map<String, String> params) {
        this.params = params;
        // Supplying a map switches the method to POST; setParam leaves the method unchanged.
        this.method = "POST";
        return (R) this;
    }

    /**
     * Returns ParamRequest because the raw base's setTag returns only BaseRequest.
     */
    public ParamRequest withTag(Object requester) {
        super.setTag(requester);
        return this;
    }
}
