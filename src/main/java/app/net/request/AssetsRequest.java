/*
 * Defines the requests sent to the "assets.AssetsExtObj" servant, one nested class per remote
 * function, each pairing a JmAssetsExt request message with its response message. The abstract
 * base fixes the servant name and the function host, and defaults the transport to long link only.
 * Each subclass adds its function name and builds a new empty response in getRspProxy.
 * MoneyRequest, BagRequest and AssetsConfRequest override both transport flags to short link only,
 * while the other four subclasses keep the long-link default. Constructors only pass the request
 * message up to ToMsgBaseRequest.
 */
package app.net.request;

import com.google.protobuf.nano.MessageNano;

import pb.nano.JmAssetsExt;

/**
 * Both type parameters must be nano-protobuf messages; a subclass fixes Req as the message it
 * sends and Rsp as the type its getRspProxy returns.
 */
public abstract class AssetsRequest<Req extends MessageNano, Rsp extends MessageNano>
        extends ToMsgBaseRequest<Req, Rsp> {
    public AssetsRequest(Req req) {
        super(req);
    }

    @Override
    public String getFuncHost() {
        return "";
    }

    @Override
    public String getServantName() {
        return "assets.AssetsExtObj";
    }

    /**
     * The two flags are a pair: short off and long on by default. A subclass that overrode only
     * one of them would end up with both on or both off, which is why the short-link subclasses
     * below override both.
     */
    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    /**
     * Inherits the long-link-only default, as TicketLogRequest does.
     */
    public static class GoldLogRequest
            extends AssetsRequest<JmAssetsExt.ListUserGoldLogReq, JmAssetsExt.ListUserGoldLogRes> {
        public GoldLogRequest(JmAssetsExt.ListUserGoldLogReq listUserGoldLogReq) {
            super(listUserGoldLogReq);
        }

        @Override
        public String getFuncName() {
            return "ListUserGoldLog";
        }

        /**
         * Builds a new empty message on every call, so no response object is shared between two
         * calls.
         */
        @Override
        public JmAssetsExt.ListUserGoldLogRes getRspProxy() {
            return new JmAssetsExt.ListUserGoldLogRes();
        }
    }

    public static class TicketLogRequest
            extends AssetsRequest<JmAssetsExt.ListUserTicketLogReq, JmAssetsExt.ListUserTicketLogRes> {
        public TicketLogRequest(JmAssetsExt.ListUserTicketLogReq listUserTicketLogReq) {
            super(listUserTicketLogReq);
        }

        @Override
        public String getFuncName() {
            return "ListUserTicketLog";
        }

        @Override
        public JmAssetsExt.ListUserTicketLogRes getRspProxy() {
            return new JmAssetsExt.ListUserTicketLogRes();
        }
    }

    public static class MoneyRequest
            extends AssetsRequest<JmAssetsExt.JmAssetsMoneyReq, JmAssetsExt.JmAssetsMoneyRes> {

        public MoneyRequest(JmAssetsExt.JmAssetsMoneyReq jmAssetsMoneyReq) {
            super(jmAssetsMoneyReq);
        }

        @Override
        public String getFuncName() {
            return "GetMoney";
        }

        /**
         * Money, bag and assets-conf requests swap the default, going by short link only.
         */
        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public JmAssetsExt.JmAssetsMoneyRes getRspProxy() {
            return new JmAssetsExt.JmAssetsMoneyRes();
        }

    }

    public static class BagRequest
            extends AssetsRequest<JmAssetsExt.JmAssetsBagReq, JmAssetsExt.JmAssetsBagRes> {

        public BagRequest(JmAssetsExt.JmAssetsBagReq jmAssetsBagReq) {
            super(jmAssetsBagReq);
        }

        @Override
        public String getFuncName() {
            return "GetBag";
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public JmAssetsExt.JmAssetsBagRes getRspProxy() {
            return new JmAssetsExt.JmAssetsBagRes();
        }

    }

    public static class AssetsConfRequest
            extends AssetsRequest<JmAssetsExt.JmGetAssetsConfReq, JmAssetsExt.JmGetAssetsConfRes> {

        public AssetsConfRequest(JmAssetsExt.JmGetAssetsConfReq jmGetAssetsConfReq) {
            super(jmGetAssetsConfReq);
        }

        @Override
        public String getFuncName() {
            return "GetAssetsConf";
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public JmAssetsExt.JmGetAssetsConfRes getRspProxy() {
            return new JmAssetsExt.JmGetAssetsConfRes();
        }

    }

    /**
     * Effect config and use-effect keep the base's long-link-only transport and only name their
     * function and response type.
     */
    public static class EffectConfigRequest
            extends AssetsRequest<JmAssetsExt.JmEffectConfigReq, JmAssetsExt.JmEffectConfigRes> {

        public EffectConfigRequest(JmAssetsExt.JmEffectConfigReq jmEffectConfigReq) {
            super(jmEffectConfigReq);
        }

        @Override
        public String getFuncName() {
            return "GetEffectConf";
        }

        @Override
        public JmAssetsExt.JmEffectConfigRes getRspProxy() {
            return new JmAssetsExt.JmEffectConfigRes();
        }
    }

    public static class UseEffectRequest
            extends AssetsRequest<JmAssetsExt.JmUseEffectReq, JmAssetsExt.JmUseEffectRes> {

        public UseEffectRequest(JmAssetsExt.JmUseEffectReq jmUseEffectReq) {
            super(jmUseEffectReq);
        }

        @Override
        public String getFuncName() {
            return "UseEffect";
        }

        @Override
        public JmAssetsExt.JmUseEffectRes getRspProxy() {
            return new JmAssetsExt.JmUseEffectRes();
        }
    }
}
