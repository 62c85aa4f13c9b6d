// Stand-in of the app's server (a host that can't be had): the user-status servant. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import pb.nano.JmUserStatusExt;

/**
 * userstatus.UserStatusExtObj: the long-link login with a token (the link then belongs to the
 * user and gets the user's pushes) and the logout that ends the token.
 */
class UserStatusFunctions {
    static final String SERVANT = "userstatus.UserStatusExtObj";
    static final int RET_BAD_TOKEN = 1005;

    private final AppServer server;

    UserStatusFunctions(AppServer server) {
        this.server = server;
    }

    void register() {
        server.register(SERVANT, "Login", this::login);
        server.register(SERVANT, "Logout", this::logout);
    }

    private JmUserStatusExt.JmLoginRes login(servant.ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmUserStatusExt.JmLoginReq req = MessageNano.mergeFrom(new JmUserStatusExt.JmLoginReq(), packet.req);
        Accounts.User user = server.accounts.byToken(req.key);
        if (user == null) {
            throw new ServantError(RET_BAD_TOKEN, "token not valid");
        }
        session.uid = user.id;
        JmUserStatusExt.JmLoginRes rsp = new JmUserStatusExt.JmLoginRes();
        rsp.accountId = user.id;
        return rsp;
    }

    private JmUserStatusExt.JmLogoutRes logout(servant.ServantPacket packet, Session session) throws InvalidProtocolBufferNanoException {
        JmUserStatusExt.JmLogoutReq req = MessageNano.mergeFrom(new JmUserStatusExt.JmLogoutReq(), packet.req);
        server.accounts.dropToken(req.key);
        session.uid = 0;
        return new JmUserStatusExt.JmLogoutRes();
    }
}
