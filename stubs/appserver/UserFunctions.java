// Stand-in of the app's server (a host that can't be had): the user servant's calls before login. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import servant.ServantPacket;

/**
 * user.UserExtObj, the calls made before login: whether a phone is taken, and the login with
 * phone and password (the app's pb.nano.JmUserExt messages).
 */
class UserFunctions {
    static final String SERVANT = "user.UserExtObj";
    static final Messages MESSAGES = new Messages("pb.nano.JmUserExt");

    private final AppServer server;

    UserFunctions(AppServer server) {
        this.server = server;
    }

    void register() {
        server.register(SERVANT, "GetPhoneUsed", this::getPhoneUsed);
        server.register(SERVANT, "LoginWithPhonePassword", this::loginWithPhonePassword);
    }

    private MessageNano getPhoneUsed(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        MessageNano req = MESSAGES.parse("JmGetPhoneUsedReq", packet.req);
        String country = String.valueOf(Messages.get(req, "countryCode")).replaceAll("[^0-9]", "");
        String phone = Accounts.phoneKey(country.isEmpty() ? 0 : Integer.parseInt(country), (String) Messages.get(req, "phoneNo"));
        MessageNano rsp = MESSAGES.create("JmGetPhoneUsedRes");
        Messages.set(rsp, "isUsed", server.accounts.byPhone(phone) != null);
        return rsp;
    }

    private MessageNano loginWithPhonePassword(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        MessageNano req = MESSAGES.parse("JmLoginWithPhonePasswordReq", packet.req);
        Accounts.User user = server.accounts.byPhone(Accounts.phoneKey(0, (String) Messages.get(req, "phoneNo")));
        String password = (String) Messages.get(req, "password");
        if (user == null || user.password.isEmpty() || !user.password.equals(password)) {
            throw new ServantError(AuthFunctions.RET_WRONG_PASSWORD, "wrong phone or password");
        }
        MessageNano rsp = MESSAGES.create("JmLoginWithPhonePasswordRes");
        Messages.set(rsp, "loginToken", server.accounts.newToken(user));
        return rsp;
    }
}
