/*
 * Binds gift service operations to their nano protobuf types and routes them over the long link by
 * default. It shares the servant name and empty host with GiftExtCall. Unlike that class, it pins
 * both link flags itself rather than relying on base class defaults. Each nested subclass adds a
 * fresh response message from getRspProxy and a function name. RoomGiftCall and GiftDynamicCall
 * are the two that switch to the short link only. A caller wraps a built request in the matching
 * subclass; nothing here performs I/O.
 */
package app.net.request;

import com.google.protobuf.nano.MessageNano;

import pb.nano.JmGiftExt;

/**
 * Abstract, with Req and Rsp bound to nano messages; only the nested subclasses are instantiated.
 */
public abstract class GiftLongLinkCall<Req extends MessageNano, Rsp extends MessageNano> extends ToMsgBaseRequest<Req, Rsp> {

    public GiftLongLinkCall(Req req) {
        super(req);
    }

    @Override
    public String getFuncHost() {
        return "";
    }

    /**
     * This is the same servant string as GiftExtCall, so both classes address one service, and a
     * rename has to be made in both files.
     */
    @Override
    public String getServantName() {
        return "gift.GiftExtObj";
    }

    /**
     * This is the long-link default for gift calls. A subclass that deviates overrides both flags
     * together, so the flags are never left both on or both off.
     */
    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    /**
     * RewardNewUserCall and NewUserCall below both target new-user gifts but carry distinct
     * request types and function names.
     */
    public static class RewardNewUserCall extends GiftLongLinkCall<JmGiftExt.JmGiftNewUserRewardReq, JmGiftExt.JmGiftNewUserRewardRes> {

        @Override
        public JmGiftExt.JmGiftNewUserRewardRes getRspProxy() {
            return new JmGiftExt.JmGiftNewUserRewardRes();
        }

        @Override
        public String getFuncName() {
            return "RewardNewUser";
        }

        public RewardNewUserCall(JmGiftExt.JmGiftNewUserRewardReq req) {
            super(req);
        }
    }

    public static class TransferGiftCall extends GiftLongLinkCall<JmGiftExt.JmTransferGiftReq, JmGiftExt.JmTransferGiftRes> {

        @Override
        public JmGiftExt.JmTransferGiftRes getRspProxy() {
            return new JmGiftExt.JmTransferGiftRes();
        }

        @Override
        public String getFuncName() {
            return "TransferGift";
        }

        public TransferGiftCall(JmGiftExt.JmTransferGiftReq req) {
            super(req);
        }
    }

    /**
     * This is one of two gift calls sent over the short link only; the other is GiftDynamicCall.
     */
    public static class RoomGiftCall extends GiftLongLinkCall<JmGiftExt.JmGiftRoomGiftReq, JmGiftExt.JmGiftRoomGiftRes> {

        @Override
        public JmGiftExt.JmGiftRoomGiftRes getRspProxy() {
            return new JmGiftExt.JmGiftRoomGiftRes();
        }

        @Override
        public String getFuncName() {
            return "GetRoomGift";
        }

        /**
         * Both flags are inverted as a pair; overriding just one would leave the call enabled or
         * disabled on both links.
         */
        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        public RoomGiftCall(JmGiftExt.JmGiftRoomGiftReq req) {
            super(req);
        }
    }

    /**
     * Follows the same short-link override as RoomGiftCall.
     */
    public static class GiftDynamicCall extends GiftLongLinkCall<JmGiftExt.JmGiftDynamicReq, JmGiftExt.JmGiftDynamicRes> {

        @Override
        public JmGiftExt.JmGiftDynamicRes getRspProxy() {
            return new JmGiftExt.JmGiftDynamicRes();
        }

        @Override
        public String getFuncName() {
            return "GetGiftDynamic";
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        public GiftDynamicCall(JmGiftExt.JmGiftDynamicReq req) {
            super(req);
        }
    }

    public static class BuyGiftCall extends GiftLongLinkCall<JmGiftExt.JmBuyGiftReq, JmGiftExt.JmBuyGiftRes> {

        @Override
        public JmGiftExt.JmBuyGiftRes getRspProxy() {
            return new JmGiftExt.JmBuyGiftRes();
        }

        @Override
        public String getFuncName() {
            return "BuyGift";
        }

        public BuyGiftCall(JmGiftExt.JmBuyGiftReq req) {
            super(req);
        }
    }

    /**
     * GrayGiftWallCall and GetGiftWallCall have separate request and response types, so their
     * results are decoded into different messages.
     */
    public static class GrayGiftWallCall extends GiftLongLinkCall<JmGiftExt.JmGrayGiftWallReq, JmGiftExt.JmGrayGiftWallRes> {

        @Override
        public JmGiftExt.JmGrayGiftWallRes getRspProxy() {
            return new JmGiftExt.JmGrayGiftWallRes();
        }

        @Override
        public String getFuncName() {
            return "GrayGiftWall";
        }

        public GrayGiftWallCall(JmGiftExt.JmGrayGiftWallReq req) {
            super(req);
        }
    }

    public static class GetGiftWallCall extends GiftLongLinkCall<JmGiftExt.JmGetGiftWallReq, JmGiftExt.JmGetGiftWallRes> {

        @Override
        public JmGiftExt.JmGetGiftWallRes getRspProxy() {
            return new JmGiftExt.JmGetGiftWallRes();
        }

        @Override
        public String getFuncName() {
            return "GetGiftWall";
        }

        public GetGiftWallCall(JmGiftExt.JmGetGiftWallReq req) {
            super(req);
        }
    }

    public static class NewUserCall extends GiftLongLinkCall<JmGiftExt.JmGiftNewUserReq, JmGiftExt.JmGiftNewUserRes> {

        @Override
        public JmGiftExt.JmGiftNewUserRes getRspProxy() {
            return new JmGiftExt.JmGiftNewUserRes();
        }

        @Override
        public String getFuncName() {
            return "GetNewUser";
        }

        public NewUserCall(JmGiftExt.JmGiftNewUserReq req) {
            super(req);
        }
    }

    /**
     * The response type is JmGiftPresentRes, the same one PresentCall uses, so a change to that
     * message affects both single and batch presents.
     */
    public static class BatchPresentCall extends GiftLongLinkCall<JmGiftExt.JmGiftBatchPresentReq, JmGiftExt.JmGiftPresentRes> {

        @Override
        public JmGiftExt.JmGiftPresentRes getRspProxy() {
            // Each call creates a new JmGiftPresentRes, so the batch and single present calls
            // never share an instance despite sharing the type.
            return new JmGiftExt.JmGiftPresentRes();
        }

        @Override
        public String getFuncName() {
            return "BatchPresent";
        }

        public BatchPresentCall(JmGiftExt.JmGiftBatchPresentReq req) {
            super(req);
        }
    }


    /**
     * This is the single-present counterpart of BatchPresentCall. It stays on the inherited long
     * link.
     */
    public static class PresentCall extends GiftLongLinkCall<JmGiftExt.JmGiftPresentReq, JmGiftExt.JmGiftPresentRes> {

        @Override
        public JmGiftExt.JmGiftPresentRes getRspProxy() {
            return new JmGiftExt.JmGiftPresentRes();
        }

        @Override
        public String getFuncName() {
            return "Present";
        }

        public PresentCall(JmGiftExt.JmGiftPresentReq req) {
            super(req);
        }
    }

}
