/*
 * Defines three calls to the store.StoreExtObj servant: Buy, GetStoreConf and RewardBuy. The base
 * extends AppConfig directly, returns an empty host and turns the long link on. Unlike the other
 * bases here, it does not override shortLinkSupport, so the short-link flag is whatever AppConfig
 * returns. Each nested class pairs its message types, names its function and builds a fresh
 * response in getRspProxy.
 */
package app.net.request;

import com.google.protobuf.nano.MessageNano;

import pb.nano.JmStoreExt;
import servant.AppConfig;

public abstract class StoreExtRequest<Req extends MessageNano, Rsp extends MessageNano> extends AppConfig<Req, Rsp> {

    public StoreExtRequest(Req nano) {
        super(nano);
    }

    @Override
    public String getFuncHost() {
        return "";
    }

    @Override
    public String getServantName() {
        return "store.StoreExtObj";
    }

    /**
     * Only the long-link flag is set here. No nested class overrides either flag, so all three
     * calls share this setting.
     */
    @Override
    public boolean longLinkSupport() {
        return true;
    }

    public static class BuyRequest extends StoreExtRequest<JmStoreExt.JmBuyReq, JmStoreExt.JmBuyRes> {

        public BuyRequest(JmStoreExt.JmBuyReq req) {
            super(req);
        }

        @Override
        public JmStoreExt.JmBuyRes getRspProxy() {
            return new JmStoreExt.JmBuyRes();
        }

        @Override
        public String getFuncName() {
            return "Buy";
        }

    }

    /**
     * The goods on sale, with how many of each the player has bought.
     */
    public static class GetStoreConfRequest extends StoreExtRequest<JmStoreExt.JmGetStoreConfReq, JmStoreExt.JmGetStoreConfRes> {

        public GetStoreConfRequest(JmStoreExt.JmGetStoreConfReq req) {
            super(req);
        }

        @Override
        public JmStoreExt.JmGetStoreConfRes getRspProxy() {
            return new JmStoreExt.JmGetStoreConfRes();
        }

        @Override
        public String getFuncName() {
            return "GetStoreConf";
        }

    }

    /**
     * RewardBuy has its own request and response types, separate from those of Buy.
     */
    public static class RewardBuyRequest extends StoreExtRequest<JmStoreExt.JmRewardBuyReq, JmStoreExt.JmRewardBuyRes> {

        public RewardBuyRequest(JmStoreExt.JmRewardBuyReq req) {
            super(req);
        }

        @Override
        public JmStoreExt.JmRewardBuyRes getRspProxy() {
            return new JmStoreExt.JmRewardBuyRes();
        }

        @Override
        public String getFuncName() {
            return "RewardBuy";
        }

    }

}
