package app.net.request;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import pb.nano.JmUserStatusExt;
import servant.AppConfig;

/**
 * Base for the long-link login and logout tasks of the user status servant. Each nested task binds
 * one JmUserStatusExt request and response pair and names its function.
 */
public abstract class UserStatusServant<Req extends MessageNano, Rsp extends MessageNano> extends AppConfig<Req, Rsp> {

    public UserStatusServant(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "userstatus.UserStatusExtObj";
    }

    /**
     * The login of the long link itself: it goes over the long link and can't wait for its auth.
     */
    @Override
    public boolean needAuthed() {
        return false;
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
        return MessageNano.mergeFrom(getRspProxy(), uniPacket);
    }

    public static class LoginTask extends UserStatusServant<JmUserStatusExt.JmLoginReq, JmUserStatusExt.JmLoginRes> {

        public LoginTask(JmUserStatusExt.JmLoginReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "Login";
        }

        @Override
        public JmUserStatusExt.JmLoginRes getRspProxy() {
            return new JmUserStatusExt.JmLoginRes();
        }
    }

    public static class LogoutTask extends UserStatusServant<JmUserStatusExt.JmLogoutReq, JmUserStatusExt.JmLogoutRes> {

        public LogoutTask(JmUserStatusExt.JmLogoutReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "Logout";
        }

        @Override
        public JmUserStatusExt.JmLogoutRes getRspProxy() {
            return new JmUserStatusExt.JmLogoutRes();
        }
    }
}
