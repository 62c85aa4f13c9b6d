/*
 * Collects request types for the friend servant around intimate relations: applying, replying,
 * dismissing, adding slots, listing, titles, records and config. FriendRequest fixes the servant
 * name, an empty function host and long-link support. Each nested class binds a JmFriendExt
 * request/response pair and a function name. IntimateTitleRequest and GetIntimateRecordRequest
 * derive from FriendExtCall rather than directly from FriendRequest. Their servant, host and link
 * settings therefore come through that class.
 */
package app.net.request;

import com.google.protobuf.nano.MessageNano;

import pb.nano.JmFriendExt;

/**
 * Subclasses only add the response proxy and function name; servant, host and link choice are
 * fixed here.
 */
public abstract class FriendRequest  <Req extends MessageNano, Rsp extends MessageNano> extends ToMsgBaseRequest<Req, Rsp> {

    public FriendRequest(Req req) {
        super( req );
    }


    /**
     * The empty host applies to every subclass that extends FriendRequest directly.
     */
    @Override
    public String getFuncHost() {
        return "";
    }


    @Override
    public String getServantName() {
        return "friend.FriendExtObj";
    }
    
    /**
     * Short-link support is not overridden and keeps the base's value.
     */
    @Override
    public boolean longLinkSupport() {
        return true;
    }

    /**
     * Extends FriendExtCall, so it takes its servant and link settings from there, not from the
     * overrides above.
     */
    public static class IntimateTitleRequest extends FriendExtCall<JmFriendExt.JmIntimateTitleReq, JmFriendExt.JmIntimateTitleRes> {

        @Override
        public JmFriendExt.JmIntimateTitleRes getRspProxy() {
            return new JmFriendExt.JmIntimateTitleRes();
        }


        public IntimateTitleRequest(JmFriendExt.JmIntimateTitleReq req) {
            super(req);
        }
        @Override
        public String getFuncName() {
            return "IntimateTitle";
        }
    }

    /**
     * Also extends FriendExtCall, like IntimateTitleRequest.
     */
    public static class GetIntimateRecordRequest extends FriendExtCall<JmFriendExt.JmGetIntimateRecordReq, JmFriendExt.JmGetIntimateRecordRes> {

        @Override
        public JmFriendExt.JmGetIntimateRecordRes getRspProxy() {
            return new JmFriendExt.JmGetIntimateRecordRes();
        }


        public GetIntimateRecordRequest(JmFriendExt.JmGetIntimateRecordReq req) {
            super(req);
        }
        @Override
        public String getFuncName() {
            return "GetIntimateRecord";
        }

    }

    /**
     * A direct FriendRequest subclass, so it uses friend.FriendExtObj, the empty host and the long
     * link.
     */
    public static class AddIntimateSlotRequest extends FriendRequest<JmFriendExt.JmAddIntimateSlotReq, JmFriendExt.JmAddIntimateSlotRes> {

        @Override
        public JmFriendExt.JmAddIntimateSlotRes getRspProxy() {
            return new JmFriendExt.JmAddIntimateSlotRes();
        }


        public AddIntimateSlotRequest(JmFriendExt.JmAddIntimateSlotReq req) {
            super(req);
        }
        @Override
        public String getFuncName() {
            return "AddIntimateSlot";
        }

    }

    /**
     * Ends an intimate relation through the function DismissIntimate.
     */
    public static class DismissIntimateRequest extends FriendRequest<JmFriendExt.JmDismissIntimateReq, JmFriendExt.JmDismissIntimateRes> {

        @Override
        public JmFriendExt.JmDismissIntimateRes getRspProxy() {
            return new JmFriendExt.JmDismissIntimateRes();
        }


        public DismissIntimateRequest(JmFriendExt.JmDismissIntimateReq req) {
            super(req);
        }
        @Override
        public String getFuncName() {
            return "DismissIntimate";
        }

    }

    /**
     * The answer to an application made with ApplyIntimateRequest, sent under ReplyIntimate.
     */
    public static class ReplyIntimateRequest extends FriendRequest<JmFriendExt.JmReplyIntimateReq, JmFriendExt.JmReplyIntimateRes> {

        @Override
        public JmFriendExt.JmReplyIntimateRes getRspProxy() {
            return new JmFriendExt.JmReplyIntimateRes();
        }


        public ReplyIntimateRequest(JmFriendExt.JmReplyIntimateReq req) {
            super(req);
        }
        @Override
        public String getFuncName() {
            return "ReplyIntimate";
        }

    }

    /**
     * Opens an intimate application; the response proxy is a new JmApplyIntimateRes per call.
     */
    public static class ApplyIntimateRequest extends FriendRequest<JmFriendExt.JmApplyIntimateReq, JmFriendExt.JmApplyIntimateRes> {

        @Override
        public JmFriendExt.JmApplyIntimateRes getRspProxy() {
            return new JmFriendExt.JmApplyIntimateRes();
        }


        public ApplyIntimateRequest(JmFriendExt.JmApplyIntimateReq req) {
            super(req);
        }
        @Override
        public String getFuncName() {
            return "ApplyIntimate";
        }

    }

    /** A player's intimate friends and slots (IntimateList). */
    public static class IntimateListRequest extends FriendRequest<JmFriendExt.JmIntimateListReq, JmFriendExt.JmIntimateListRes> {

        /**
         * The constructor comes first here, unlike the other nested classes; the order has no
         * effect.
         */
        public IntimateListRequest(JmFriendExt.JmIntimateListReq req) {
            super(req);
        }

        @Override
        public JmFriendExt.JmIntimateListRes getRspProxy() {
            return new JmFriendExt.JmIntimateListRes();
        }

        @Override
        public String getFuncName() {
            return "IntimateList";
        }
    }

    /** The intimate types' config (GetIntimateConfig). */
    public static class GetIntimateConfigRequest extends FriendRequest<JmFriendExt.JmGetIntimateConfigReq, JmFriendExt.JmGetIntimateConfigRes> {

        /**
         * Passes the config request message straight to FriendRequest.
         */
        public GetIntimateConfigRequest(JmFriendExt.JmGetIntimateConfigReq req) {
            super(req);
        }

        @Override
        public JmFriendExt.JmGetIntimateConfigRes getRspProxy() {
            return new JmFriendExt.JmGetIntimateConfigRes();
        }

        @Override
        public String getFuncName() {
            return "GetIntimateConfig";
        }
    }
}
