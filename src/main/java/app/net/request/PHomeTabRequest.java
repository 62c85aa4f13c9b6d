/*
 * Defines the tab call of the phome.PHomeExtObj servant. It goes through ToMsgBaseRequest, so it
 * takes the /tomsg path and useMarsFirst false. PHomeRequest uses the same servant but extends
 * AppConfig.
 */
package app.net.request;

import app.proto.EmptyRequest;
import app.proto.TabSettings;

import com.google.protobuf.nano.MessageNano;

/**
 * 首页Tab类request
 */

public abstract class PHomeTabRequest<Req extends MessageNano, Rsp extends MessageNano> extends ToMsgBaseRequest<Req, Rsp> {

    public PHomeTabRequest(Req nano) {
        super(nano);
    }

    @Override
    public String getServantName() {
        return "phome.PHomeExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    /**
     * GetMainTab sends an EmptyRequest and reverses both base flags, so it uses the short link
     * only.
     */
    public static class GetMainTabRequest extends PHomeTabRequest<EmptyRequest, TabSettings> {

        @Override
        public TabSettings getRspProxy() {
            return new TabSettings();
        }

        public GetMainTabRequest(EmptyRequest req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetMainTab";
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }
    }

}
