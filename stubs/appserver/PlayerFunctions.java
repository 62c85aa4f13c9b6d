// Stand-in of the app's server (a host that can't be had): the players' profiles. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.List;

import pb.nano.JmCommonExt;
import pb.nano.JmUserExt;
import servant.ServantPacket;

/**
 * user.UserExtObj GetPlayerInfoList: the profiles of the asked ids the server knows; SetUserInfo:
 * the caller changes his nickname (type 2).
 */
class PlayerFunctions {
    static final int TYPE_NICKNAME = 2;

    private final AppServer server;

    PlayerFunctions(AppServer server) {
        this.server = server;
    }

    void register() {
        server.register(UserFunctions.SERVANT, "GetPlayerInfoList", this::getPlayerInfoList);
        server.register(UserFunctions.SERVANT, "SetUserInfo", this::setUserInfo);
    }

    private JmUserExt.JmPlayerInfoListRes getPlayerInfoList(ServantPacket packet, Session session) throws InvalidProtocolBufferNanoException {
        JmUserExt.JmPlayerInfoListReq req = MessageNano.mergeFrom(new JmUserExt.JmPlayerInfoListReq(), packet.req);
        List<JmCommonExt.JmPlayerInfo> infos = new ArrayList<>();
        for (long id : req.ids) {
            Accounts.User user = server.accounts.byId(id);
            if (user != null) {
                JmCommonExt.JmPlayerInfo info = new JmCommonExt.JmPlayerInfo();
                info.player = new JmCommonExt.JmPlayer();
                info.player.id = user.id;
                info.player.nickname = user.nickname;
                info.user = new JmCommonExt.JmUserInfo();
                infos.add(info);
            }
        }
        JmUserExt.JmPlayerInfoListRes rsp = new JmUserExt.JmPlayerInfoListRes();
        rsp.infos = infos.toArray(new JmCommonExt.JmPlayerInfo[0]);
        return rsp;
    }

    private JmUserExt.JmUserInfoRes setUserInfo(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmUserExt.JmUserInfoReq req = MessageNano.mergeFrom(new JmUserExt.JmUserInfoReq(), packet.req);
        Accounts.User user = server.accounts.byId(session.uid);
        if (user == null) {
            throw new ServantError(ProfileFunctions.RET_NOT_LOGGED_IN, "not logged in");
        }
        if (req.type != TYPE_NICKNAME) {
            throw new ServantError(AppServer.RET_BAD_REQUEST, "unknown type " + req.type);
        }
        JmUserExt.JmUserInfoRes rsp = new JmUserExt.JmUserInfoRes();
        rsp.oldValue = user.nickname;
        user.nickname = req.nickname;
        rsp.newValue = user.nickname;
        return rsp;
    }
}
