// Stand-in of the app's server (a host that can't be had): the profile the user completes after the
// first login. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import pb.nano.JmUserExt;
import servant.ServantPacket;

/**
 * user.UserExtObj SetUserInfoV2: the caller's profile properties, each by its key.
 */
class ProfileFunctions {
    static final int RET_NOT_LOGGED_IN = 1006;

    private final AppServer server;

    ProfileFunctions(AppServer server) {
        this.server = server;
    }

    void register() {
        server.register(UserFunctions.SERVANT, "SetUserInfoV2", this::setUserInfoV2);
    }

    private JmUserExt.UserInfoV2Res setUserInfoV2(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmUserExt.UserInfoV2Req req = MessageNano.mergeFrom(new JmUserExt.UserInfoV2Req(), packet.req);
        Accounts.User user = server.accounts.byId(session.uid);
        if (user == null) {
            throw new ServantError(RET_NOT_LOGGED_IN, "not logged in");
        }
        for (JmUserExt.PUserProperty property : req.data) {
            user.properties.put(property.key, property);
        }
        return new JmUserExt.UserInfoV2Res();
    }
}
