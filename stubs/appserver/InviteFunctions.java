// Stand-in of the app's server (a host that can't be had): the invite log of the auth servant. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.account2.FriendGoldInfo;
import app.account2.InviteGoldsResponse;
import app.account2.PageRequest;
import servant.ServantPacket;

/**
 * uauth.AuthExtObj GetInviteGoldLog: the coins each user earned from the friends they invited (type
 * 40 an invite, 41 a recharge of the friend), as the server books them (reward), newest first, a
 * page at a time.
 */
public class InviteFunctions {

    private final Map<Long, List<FriendGoldInfo>> logs = new ConcurrentHashMap<>();

    InviteFunctions(AppServer server) {
        server.register("uauth.AuthExtObj", "GetInviteGoldLog", this::getInviteGoldLog);
    }

    public void reward(long inviter, long friendId, String friendName, long gold, int type) {
        FriendGoldInfo info = new FriendGoldInfo();
        info.friendId = friendId;
        info.friendName = friendName;
        info.gold = gold;
        info.type = type;
        info.createAt = System.currentTimeMillis() / 1000L;
        List<FriendGoldInfo> log = logs.computeIfAbsent(inviter, id -> new ArrayList<>());
        synchronized (log) {
            log.add(0, info);
        }
    }

    private InviteGoldsResponse getInviteGoldLog(ServantPacket packet, Session session) throws InvalidProtocolBufferNanoException {
        PageRequest req = MessageNano.mergeFrom(new PageRequest(), packet.req);
        List<FriendGoldInfo> log = logs.getOrDefault(req.playerId, new ArrayList<>());
        InviteGoldsResponse rsp = new InviteGoldsResponse();
        synchronized (log) {
            int from = (int) Math.min(Math.max(req.pageNo - 1, 0) * req.pageSize, log.size());
            int to = (int) Math.min(from + Math.max(req.pageSize, 0), log.size());
            rsp.inviteGolds = log.subList(from, to).toArray(new FriendGoldInfo[0]);
            rsp.total = log.size();
        }
        return rsp;
    }
}
