/*
 * Defines the short-link calls to the user.UserExtObj servant. The generic base fixes the servant
 * name, the route and the auth policy, and it also does the encoding and parsing, so each nested
 * task adds only a function name and a response type. A task is built around its request.
 * encodeBody turns that request into bytes, and readResponseFromUniPacket merges the reply bytes
 * into the object that getRspProxy returns. Each getRspProxy returns a new instance, so no field
 * from an earlier reply carries over into the next one.
 */
package app.net.request;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import pb.nano.JmUserExt;

/**
 * Base for the user servant tasks that the login and start-up code runs before or around login. Each
 * nested task binds one JmUserExt request and response pair and names its function.
 */
public abstract class UserServant<Req extends MessageNano, Rsp extends MessageNano> extends ToMsgBaseRequest<Req, Rsp> {

    public UserServant(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        // Every nested task inherits this servant name unchanged; the tasks differ only by
        // getFuncName and their message types.
        return "user.UserExtObj";
    }

    /**
     * These calls come before the long-link login (phone checks, password and operator logins,
     * switches), so they go over the short link and need no auth.
     */
    @Override
    public boolean needAuthed() {
        return false;
    }

    @Override
    public boolean longLinkSupport() {
        // With this false and shortLinkSupport true, these tasks can only take the short link, and
        // changing either flag changes the route of every nested task.
        return false;
    }

    @Override
    public boolean shortLinkSupport() {
        return true;
    }

    /**
     * The request message goes out as its own wire bytes, wrapped by ServantRequest.getBody.
     */
    @Override
    public byte[] encodeBody() throws Exception {
        return MessageNano.toByteArray(getRequest());
    }

    /**
     * Parses the inner reply bytes into a fresh response from getRspProxy.
     */
    @Override
    public Rsp readResponseFromUniPacket(byte[] uniPacket) throws InvalidProtocolBufferNanoException {
        // Malformed reply bytes raise InvalidProtocolBufferNanoException to the caller instead of
        // returning a partly filled response.
        return MessageNano.mergeFrom(getRspProxy(), uniPacket);
    }

    /**
     * Each nested task passes its request up unchanged, returns a constant function name and
     * returns an empty response of its declared type for the reply to be merged into.
     */
    public static class GetPhoneUsedTask extends UserServant<JmUserExt.JmGetPhoneUsedReq, JmUserExt.JmGetPhoneUsedRes> {

        public GetPhoneUsedTask(JmUserExt.JmGetPhoneUsedReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetPhoneUsed";
        }

        @Override
        public JmUserExt.JmGetPhoneUsedRes getRspProxy() {
            return new JmUserExt.JmGetPhoneUsedRes();
        }
    }

    public static class GetOnOffListTask extends UserServant<JmUserExt.JmGetOnOffListReq, JmUserExt.JmGetOnOffListRes> {

        public GetOnOffListTask(JmUserExt.JmGetOnOffListReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetOnOffList";
        }

        @Override
        public JmUserExt.JmGetOnOffListRes getRspProxy() {
            return new JmUserExt.JmGetOnOffListRes();
        }
    }

    /**
     * Its reply is parsed into JmGetOnOffListRes, the same response type GetOnOffListTask uses, so
     * both replies are read with the same fields.
     */
    public static class GetNoAuthBeforeLoginTask extends UserServant<JmUserExt.JmGetNoAuthBeforeLoginReq, JmUserExt.JmGetOnOffListRes> {

        public GetNoAuthBeforeLoginTask(JmUserExt.JmGetNoAuthBeforeLoginReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetNoAuthBeforeLogin";
        }

        @Override
        public JmUserExt.JmGetOnOffListRes getRspProxy() {
            return new JmUserExt.JmGetOnOffListRes();
        }
    }

    public static class GetLoginWithPhonePasswordTask extends UserServant<JmUserExt.JmLoginWithPhonePasswordReq, JmUserExt.JmLoginWithPhonePasswordRes> {

        public GetLoginWithPhonePasswordTask(JmUserExt.JmLoginWithPhonePasswordReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "LoginWithPhonePassword";
        }

        @Override
        public JmUserExt.JmLoginWithPhonePasswordRes getRspProxy() {
            return new JmUserExt.JmLoginWithPhonePasswordRes();
        }
    }

    public static class GetChinaTelecomAuthTask extends UserServant<JmUserExt.JmChinaTelecomAuthReq, JmUserExt.JmChinaTelecomAuthRes> {

        public GetChinaTelecomAuthTask(JmUserExt.JmChinaTelecomAuthReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "ChinaTelecomAuth";
        }

        @Override
        public JmUserExt.JmChinaTelecomAuthRes getRspProxy() {
            return new JmUserExt.JmChinaTelecomAuthRes();
        }
    }

    public static class GetChinaMobileQuickLoginTask extends UserServant<JmUserExt.JmChinaMobileQuickLoginReq, JmUserExt.JmChinaMobileQuickLoginRes> {

        public GetChinaMobileQuickLoginTask(JmUserExt.JmChinaMobileQuickLoginReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "ChinaMobileQuickLogin";
        }

        @Override
        public JmUserExt.JmChinaMobileQuickLoginRes getRspProxy() {
            return new JmUserExt.JmChinaMobileQuickLoginRes();
        }
    }
}
