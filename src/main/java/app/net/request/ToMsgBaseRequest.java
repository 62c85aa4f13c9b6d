/*
 * Base for requests sent to the /tomsg CGI path with useMarsFirst false. The index, index-play and
 * tab request bases extend it.
 */
package app.net.request;

import com.google.protobuf.nano.MessageNano;

import servant.AppConfig;

public abstract class ToMsgBaseRequest<Req extends MessageNano, Rsp extends MessageNano> extends AppConfig<Req, Rsp> {

    public static final String CONTENT_TYPE_BASE64 = "application/protobuf/base64";

    public ToMsgBaseRequest(Req nano) {
        super(nano);
    }

    @Override
    public String getCGIPath() {
        return "/tomsg";
    }

    @Override
    public boolean useMarsFirst() {
        return false;
    }

}
