/*
 * Holds the request types for the call servant, covering 1V1 virtual video calls, dialing,
 * accepting, refusing, ending, call settings, ping-pong and player invitations. The abstract base
 * fixes the servant name and marks every call long-link only by turning short-link support off and
 * long-link support on. Unlike ActivityRequest and FriendRequest, it leaves getFuncHost to the
 * base. Each nested class pairs one JmCallsvcExt request message with its response message and
 * builds a fresh response in getRspProxy. It also names the remote function.
 */
package app.net.request;

import com.google.protobuf.nano.MessageNano;

import pb.nano.JmCallsvcExt;

/**
 * Subclasses inherit the servant and link flags and only add a response proxy and a function name.
 */
public abstract class CallSvcRequest<Req extends MessageNano, Rsp extends MessageNano> extends ToMsgBaseRequest<Req, Rsp> {




    public CallSvcRequest(Req req) {
        super(req);
    }



    @Override
    public String getServantName() {
        return "callsvc.CallSvcExtObj";
    }

    /**
     * Both link flags are set explicitly here, so these calls are never marked for the short link.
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
     * Carries a VirtualVideoCall1V1Req; the response proxy is a new VirtualVideoCall1V1Res each
     * time.
     */
    public static class VirtualVideoCall1V1Request extends CallSvcRequest<JmCallsvcExt.VirtualVideoCall1V1Req, JmCallsvcExt.VirtualVideoCall1V1Res> {
        @Override
        public JmCallsvcExt.VirtualVideoCall1V1Res getRspProxy() {
            return new JmCallsvcExt.VirtualVideoCall1V1Res();
        }

        public VirtualVideoCall1V1Request(JmCallsvcExt.VirtualVideoCall1V1Req req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "VirtualVideoCall1V1";
        }

    }

    /**
     * Sends the 1V1 call settings under the function name CallSetting1V1.
     */
    public static class CallSetting1V1Request extends CallSvcRequest<JmCallsvcExt.CallSetting1V1Req, JmCallsvcExt.CallSetting1V1Res> {
        @Override
        public JmCallsvcExt.CallSetting1V1Res getRspProxy() {
            return new JmCallsvcExt.CallSetting1V1Res();
        }

        public CallSetting1V1Request(JmCallsvcExt.CallSetting1V1Req req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "CallSetting1V1";
        }

    }

    /**
     * A request/response exchange named CallPingPong over the long link.
     */
    public static class CallPingPongRequest extends CallSvcRequest<JmCallsvcExt.CallPingPongReq, JmCallsvcExt.CallPingPongRes> {
        @Override
        public JmCallsvcExt.CallPingPongRes getRspProxy() {
            return new JmCallsvcExt.CallPingPongRes();
        }

        public CallPingPongRequest(JmCallsvcExt.CallPingPongReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "CallPingPong";
        }

    }

    /**
     * Ends the current 1V1 call; the response proxy is created fresh per call.
     */
    public static class OverThisCall1V1Request extends CallSvcRequest<JmCallsvcExt.OverThisCall1V1Req, JmCallsvcExt.OverThisCall1V1Res> {
        @Override
        public JmCallsvcExt.OverThisCall1V1Res getRspProxy() {
            return new JmCallsvcExt.OverThisCall1V1Res();
        }

        public OverThisCall1V1Request(JmCallsvcExt.OverThisCall1V1Req req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "OverThisCall1V1";
        }

    }

    /**
     * Refusing and accepting, below, use separate message types and function names.
     */
    public static class RefuseCall1V1Request extends CallSvcRequest<JmCallsvcExt.RefuseCall1V1Req, JmCallsvcExt.RefuseCall1V1Res> {
        @Override
        public JmCallsvcExt.RefuseCall1V1Res getRspProxy() {
            return new JmCallsvcExt.RefuseCall1V1Res();
        }

        public RefuseCall1V1Request(JmCallsvcExt.RefuseCall1V1Req req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "RefuseCall1V1";
        }

    }

    public static class AcceptCall1V1Request extends CallSvcRequest<JmCallsvcExt.AcceptCall1V1Req, JmCallsvcExt.AcceptCall1V1Res> {
        @Override
        public JmCallsvcExt.AcceptCall1V1Res getRspProxy() {
            return new JmCallsvcExt.AcceptCall1V1Res();
        }

        public AcceptCall1V1Request(JmCallsvcExt.AcceptCall1V1Req req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "AcceptCall1V1";
        }

    }

    /**
     * Starts a 1V1 call to another user with CallOther1V1Req.
     */
    public static class CallOther1V1Request extends CallSvcRequest<JmCallsvcExt.CallOther1V1Req, JmCallsvcExt.CallOther1V1Res> {
        @Override
        public JmCallsvcExt.CallOther1V1Res getRspProxy() {
            return new JmCallsvcExt.CallOther1V1Res();
        }

        public CallOther1V1Request(JmCallsvcExt.CallOther1V1Req req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "CallOther1V1";
        }

    }

    /**
     * Uses the same message types and function name as CallSetting1V1Request, so both classes
     * build the same call.
     */
    public static class CallSetting1V1RequestB extends CallSvcRequest<JmCallsvcExt.CallSetting1V1Req, JmCallsvcExt.CallSetting1V1Res> {
        @Override
        public JmCallsvcExt.CallSetting1V1Res getRspProxy() {
            return new JmCallsvcExt.CallSetting1V1Res();
        }

        public CallSetting1V1RequestB(JmCallsvcExt.CallSetting1V1Req req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "CallSetting1V1";
        }

    }

    /**
     * Invitation uses InvitePlayerCallReq/Res and the function name InvitePlayerCall.
     */
    public static class InvitePlayerCallRequest extends CallSvcRequest<JmCallsvcExt.InvitePlayerCallReq, JmCallsvcExt.InvitePlayerCallRes> {
        @Override
        public JmCallsvcExt.InvitePlayerCallRes getRspProxy() {
            return new JmCallsvcExt.InvitePlayerCallRes();
        }

        public InvitePlayerCallRequest(JmCallsvcExt.InvitePlayerCallReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "InvitePlayerCall";
        }

    }

}
