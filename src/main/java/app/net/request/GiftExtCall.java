/*
 * Maps the gift service's config lookup onto its nano protobuf types. Its only subclass names the
 * GetGiftConfig function and leaves the link flags to the base class defaults.
 */
package app.net.request;

import com.google.protobuf.nano.MessageNano;

import pb.nano.JmGiftExt;

public abstract class GiftExtCall<Req extends MessageNano, Rsp extends MessageNano> extends ToMsgBaseRequest<Req, Rsp> {

    public GiftExtCall(Req req) {
        super(req);
    }

    /**
     * Returns an empty host, replacing whatever the base class would supply; GiftLongLinkCall does
     * the same.
     */
    @Override
    public String getFuncHost() {
        return "";
    }

    @Override
    public String getServantName() {
        return "gift.GiftExtObj";
    }

    public static class GiftConfigCall extends GiftExtCall<JmGiftExt.JmGiftConfigReq, JmGiftExt.JmGiftConfigRes> {

        @Override
        public JmGiftExt.JmGiftConfigRes getRspProxy() {
            return new JmGiftExt.JmGiftConfigRes();
        }

        @Override
        public String getFuncName() {
            return "GetGiftConfig";
        }

        public GiftConfigCall(JmGiftExt.JmGiftConfigReq req) {
            super(req);
        }
    }
}
