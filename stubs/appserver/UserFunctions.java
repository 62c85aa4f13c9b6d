// Stand-in of the app's server (a host that can't be had): the user servant's calls before login. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import pb.nano.JmUserExt;
import servant.ServantPacket;

/**
 * user.UserExtObj, the calls made before login: whether a phone is taken, and the login with
 * phone and password.
 */
class UserFunctions {
    static final String SERVANT = "user.UserExtObj";

    private final AppServer server;

    UserFunctions(AppServer server) {
        this.server = server;
    }

    void register() {
        server.register(SERVANT, "GetPhoneUsed", this::getPhoneUsed);
        server.register(SERVANT, "LoginWithPhonePassword", this::loginWithPhonePassword);
    }

    private JmUserExt.JmGetPhoneUsedRes getPhoneUsed(ServantPacket packet, Session session) throws InvalidProtocolBufferNanoException {
        JmUserExt.JmGetPhoneUsedReq req = MessageNano.mergeFrom(new JmUserExt.JmGetPhoneUsedReq(), packet.req);
        String country = req.countryCode.replaceAll("[^0-9]", "");
        String phone = Accounts.phoneKey(country.isEmpty() ? 0 : Integer.parseInt(country), req.phoneNo);
        JmUserExt.JmGetPhoneUsedRes rsp = new JmUserExt.JmGetPhoneUsedRes();
        rsp.isUsed = server.accounts.byPhone(phone) != null;
        return rsp;
    }

    private JmUserExt.JmLoginWithPhonePasswordRes loginWithPhonePassword(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmUserExt.JmLoginWithPhonePasswordReq req = MessageNano.mergeFrom(new JmUserExt.JmLoginWithPhonePasswordReq(), packet.req);
        Accounts.User user = server.accounts.byPhone(Accounts.phoneKey(0, req.phoneNo));
        String password = req.password;
        if (user == null || user.password.isEmpty() || !user.password.equals(password)) {
            throw new ServantError(AuthFunctions.RET_WRONG_PASSWORD, "wrong phone or password");
        }
        JmUserExt.JmLoginWithPhonePasswordRes rsp = new JmUserExt.JmLoginWithPhonePasswordRes();
        rsp.loginToken = server.accounts.newToken(user);
        return rsp;
    }
}
