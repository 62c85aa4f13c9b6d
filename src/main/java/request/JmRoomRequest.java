/*
 * Base for a set of room calls that only pass their request message to RoomRequest and supply two
 * hooks: a fixed function-name string and a fresh, empty response message. Each nested class binds
 * one request type to its response type through the generic parameters, so the compiler rejects a
 * mismatched pair. Adding a call means writing another nested class with the same three members.
 */
package request;

import com.google.protobuf.nano.MessageNano;

import app.net.request.RoomRequest;
import pb.nano.JmRoomExt;

/**
 * Room calls for chairs, mic faces, indicators, collections and bills. They share RoomRequest's
 * servant, transport and headers; each nested class names its function after the class.
 */
public abstract class JmRoomRequest<Req extends MessageNano, Rsp extends MessageNano> extends RoomRequest<Req, Rsp> {

    /**
     * Hands the request message straight to RoomRequest; nothing is kept here.
     */
    public JmRoomRequest(Req req) {
        super(req);
    }

    /**
     * The request type is spelled JmAcceptSendBilReq while the response is JmAcceptSendBillRes;
     * both names are used as they stand.
     */
    public static class AcceptSendBillRequest extends JmRoomRequest<JmRoomExt.JmAcceptSendBilReq, JmRoomExt.JmAcceptSendBillRes> {

        public AcceptSendBillRequest(JmRoomExt.JmAcceptSendBilReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "AcceptSendBill";
        }

        @Override
        public JmRoomExt.JmAcceptSendBillRes getRspProxy() {
            // A new instance on each call, so no response object is shared between two calls.
            return new JmRoomExt.JmAcceptSendBillRes();
        }
    }

    public static class ChairIndicatorInfoRequest extends JmRoomRequest<JmRoomExt.ChairIndicatorInfoReq, JmRoomExt.ChairIndicatorInfoRes> {

        public ChairIndicatorInfoRequest(JmRoomExt.ChairIndicatorInfoReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            // The name is fixed text, not derived from the class, so renaming the class leaves it
            // as it is.
            return "ChairIndicatorInfo";
        }

        @Override
        public JmRoomExt.ChairIndicatorInfoRes getRspProxy() {
            return new JmRoomExt.ChairIndicatorInfoRes();
        }
    }

    public static class ChairIndicatorSetRequest extends JmRoomRequest<JmRoomExt.ChairIndicatorSetReq, JmRoomExt.ChairIndicatorSetRes> {

        public ChairIndicatorSetRequest(JmRoomExt.ChairIndicatorSetReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            // Pairs with ChairIndicatorInfo above: one reads the chair indicator state and this
            // one sets it, each with its own request and response types.
            return "ChairIndicatorSet";
        }

        @Override
        public JmRoomExt.ChairIndicatorSetRes getRspProxy() {
            return new JmRoomExt.ChairIndicatorSetRes();
        }
    }

    public static class ChangeChairRequest extends JmRoomRequest<JmRoomExt.JmChangeChairReq, JmRoomExt.JmChangeChairRes> {

        public ChangeChairRequest(JmRoomExt.JmChangeChairReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            // The function name drops the Jm prefix that the message types carry.
            return "ChangeChair";
        }

        @Override
        public JmRoomExt.JmChangeChairRes getRspProxy() {
            return new JmRoomExt.JmChangeChairRes();
        }
    }

    public static class CollectionRoomRequest extends JmRoomRequest<JmRoomExt.JmCollectionRoomReq, JmRoomExt.JmCollectionRoomRes> {

        public CollectionRoomRequest(JmRoomExt.JmCollectionRoomReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            // As with the other calls, the string is returned as a literal and is the only
            // per-call data besides the message types.
            return "CollectionRoom";
        }

        @Override
        public JmRoomExt.JmCollectionRoomRes getRspProxy() {
            return new JmRoomExt.JmCollectionRoomRes();
        }
    }

    public static class GetIndicatorCfgRequest extends JmRoomRequest<JmRoomExt.GetIndicatorCfgReq, JmRoomExt.GetIndicatorCfgRes> {

        public GetIndicatorCfgRequest(JmRoomExt.GetIndicatorCfgReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            // The response is GetIndicatorCfgRes, created empty on every call like the others.
            return "GetIndicatorCfg";
        }

        @Override
        public JmRoomExt.GetIndicatorCfgRes getRspProxy() {
            return new JmRoomExt.GetIndicatorCfgRes();
        }
    }

    public static class GetNewestSendChatRequest extends JmRoomRequest<JmRoomExt.JmNewestSendChatReq, JmRoomExt.JmNewestSendChatRes> {

        public GetNewestSendChatRequest(JmRoomExt.JmNewestSendChatReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            // The function name has a Get prefix that the message types JmNewestSendChatReq and
            // JmNewestSendChatRes lack.
            return "GetNewestSendChat";
        }

        @Override
        public JmRoomExt.JmNewestSendChatRes getRspProxy() {
            return new JmRoomExt.JmNewestSendChatRes();
        }
    }

    public static class MicFaceListRequest extends JmRoomRequest<JmRoomExt.MicFaceListReq, JmRoomExt.MicFaceListRes> {

        public MicFaceListRequest(JmRoomExt.MicFaceListReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            // MicFaceList and PlayerMicFaceCategory below are separate calls with their own
            // message pairs.
            return "MicFaceList";
        }

        @Override
        public JmRoomExt.MicFaceListRes getRspProxy() {
            return new JmRoomExt.MicFaceListRes();
        }
    }

    public static class PlayerMicFaceCategoryRequest extends JmRoomRequest<JmRoomExt.PlayerMicFaceCategoryReq, JmRoomExt.PlayerMicFaceCategoryRes> {

        public PlayerMicFaceCategoryRequest(JmRoomExt.PlayerMicFaceCategoryReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "PlayerMicFaceCategory";
        }

        @Override
        public JmRoomExt.PlayerMicFaceCategoryRes getRspProxy() {
            // Each response instance is built with its no-argument constructor and starts with no
            // data set.
            return new JmRoomExt.PlayerMicFaceCategoryRes();
        }
    }
}
