/*
 * Builder for raw byte uploads. It defaults to POST with streamed false.
 */
package request;

import com.tellalor.http.HttpRequestProvider;

import okhttp3.MediaType;

public class StreamRequest<R extends StreamRequest> extends BaseRequest {

    public byte[] body;
    /**
     * Stays null until setBody assigns the provider's stream type.
     */
    public MediaType mediaType;   // 上传的文件类型
    public boolean streamed;

    public StreamRequest(String url) {
        super(url);
        this.url = url;
        this.method = "POST";
        this.streamed = false;
    }

    public R setBody(byte[] body) {
        this.body = body;
        // Every call forces the stream media type, replacing any value set earlier.
        this.mediaType = HttpRequestProvider.MEDIA_TYPE_STREAM;
        return (R) this;
    }

    /**
     * Returns StreamRequest because the raw base's setTag is typed as BaseRequest.
     */
    public StreamRequest withTag(Object requester) {
        super.setTag(requester);
        return this;
    }
}
