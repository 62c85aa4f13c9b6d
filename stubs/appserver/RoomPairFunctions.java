// Stand-in of the app's server (a host that can't be had): the pair relations the rooms' auction
// mode makes. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pb.nano.JmCommonExt;
import pb.nano.JmGiftExt;
import pb.nano.JmRoomExt;
import pb.nano.JmUserExt;
import servant.ServantPacket;

/**
 * The auction mode's pair relations (room.RoomExtObj and user.UserExtObj): the operator's relation
 * kinds, the levels the gold given reaches and the auction's longest time (GetRoomPPConf, with
 * the md5 of them all). A manager invites a member to be auctioned (InvitePPSit, told to him) and
 * starts the auction of a member for a relation kind (CreatePPTask); while it runs, each gift
 * presented to him in the room counts for its giver (the bids, ranked); a manager ends it
 * (OverPPTask): the best bidder and the member auctioned are a pair of that kind, of the level
 * the gold reached, for the operator's days. Each step is pushed to the room (RoomPPChange, 1
 * running, 2 ended). QueryPPRelList lists a user's live relations, highest level first; the
 * highest is on his player info (GetPlayerInfoList's userPpRel), as the user card shows it.
 */
public class RoomPairFunctions {
    static final int PUSH_INVITE = 100203;
    static final int PUSH_CHANGE = 100204;
    static final int RET_NO_AUCTION = 2201;

    /** One auction: who is auctioned for which relation kind, and the gold each bidder gave. */
    static final class Auction {
        final long id;
        final long roomId;
        final long target;
        final int kind;
        final String operator;
        final Map<Long, Long> bids = new LinkedHashMap<>();

        Auction(long id, long roomId, long target, int kind, String operator) {
            this.id = id;
            this.roomId = roomId;
            this.target = target;
            this.kind = kind;
            this.operator = operator;
        }

        long score() {
            return bids.values().stream().mapToLong(Long::longValue).sum();
        }
    }

    private final AppServer server;
    private final Map<Integer, JmRoomExt.RoomPPConfType> kinds = new LinkedHashMap<>();
    private final List<JmRoomExt.RoomPPConfLevel> levels = new ArrayList<>();
    /** The auction's longest time and a relation's days, in seconds. */
    private long longest = 3600;
    private long relationTime = 7 * 86_400;
    /** The auction running in each room. */
    private final Map<Long, Auction> auctions = new HashMap<>();
    private long lastAuction;
    /** The relations made (its player the best bidder), with the member auctioned and when each ends (seconds). */
    private final Map<JmCommonExt.UserPPRel, long[]> relations = new LinkedHashMap<>();

    RoomPairFunctions(AppServer server) {
        this.server = server;
    }

    void register() {
        server.register(RoomFunctions.SERVANT, "GetRoomPPConf", (packet, session) -> conf());
        server.register(RoomFunctions.SERVANT, "InvitePPSit", this::invite);
        server.register(RoomFunctions.SERVANT, "CreatePPTask", this::create);
        server.register(RoomFunctions.SERVANT, "OverPPTask", this::over);
        server.register(UserFunctions.SERVANT, "QueryPPRelList", this::relationList);
        AppServer.Function present = server.function(GiftFunctions.SERVANT, "Present");
        server.register(GiftFunctions.SERVANT, "Present", (packet, session) -> {
            MessageNano rsp = present.call(packet, session);
            bid(session.uid, MessageNano.mergeFrom(new JmGiftExt.JmGiftPresentReq(), packet.req));
            return rsp;
        });
        AppServer.Function infos = server.function(UserFunctions.SERVANT, "GetPlayerInfoList");
        server.register(UserFunctions.SERVANT, "GetPlayerInfoList", (packet, session) -> {
            JmUserExt.JmPlayerInfoListRes rsp = (JmUserExt.JmPlayerInfoListRes) infos.call(packet, session);
            for (JmCommonExt.JmPlayerInfo info : rsp.infos) {
                List<JmCommonExt.UserPPRel> mine = relations(info.player.id);
                info.userPpRel = mine.isEmpty() ? null : mine.get(0);
            }
            return rsp;
        });
    }

    /** The operator's relation kind: its names and pictures (under the resource host). */
    public synchronized void kind(int relId, String name, String picture) {
        JmRoomExt.RoomPPConfType kind = new JmRoomExt.RoomPPConfType();
        kind.relId = relId;
        kind.relNameEn = name;
        kind.relNameAr = name;
        kind.relPict = picture;
        kind.relUnselectedPict = picture;
        kinds.put(relId, kind);
    }

    /** The operator's next level: the gold from min up to (not with) max. */
    public synchronized void level(int min, long max) {
        JmRoomExt.RoomPPConfLevel level = new JmRoomExt.RoomPPConfLevel();
        level.grade = levels.size() + 1;
        level.min = min;
        level.max = max;
        levels.add(level);
    }

    /** The relations the user is in, live ones only. */
    public synchronized List<JmCommonExt.UserPPRel> relations(long uid) {
        long now = System.currentTimeMillis() / 1000;
        List<JmCommonExt.UserPPRel> mine = new ArrayList<>();
        relations.forEach((relation, targetAndEnd) -> {
            if ((relation.playerId == uid || targetAndEnd[0] == uid) && targetAndEnd[1] > now) {
                JmCommonExt.UserPPRel copy = copy(relation);
                copy.validTime = targetAndEnd[1] - now;
                mine.add(copy);
            }
        });
        mine.sort(Comparator.comparingInt((JmCommonExt.UserPPRel relation) -> relation.level).reversed());
        return mine;
    }

    private synchronized JmRoomExt.GetRoomPPConfRes conf() {
        JmRoomExt.RoomPPConf conf = new JmRoomExt.RoomPPConf();
        conf.duration = longest;
        conf.rels = kinds.values().toArray(new JmRoomExt.RoomPPConfType[0]);
        conf.steps = levels.toArray(new JmRoomExt.RoomPPConfLevel[0]);
        conf.md5 = Integer.toHexString(Arrays.hashCode(MessageNano.toByteArray(conf)));
        JmRoomExt.GetRoomPPConfRes rsp = new JmRoomExt.GetRoomPPConfRes();
        rsp.conf = conf;
        return rsp;
    }

    /** The caller's room, which he manages. */
    private RoomFunctions.Room managed(long uid) throws ServantError {
        RoomFunctions.Room room = server.rooms.roomOf(uid);
        if (!RoomFunctions.isManager(room, uid)) {
            throw new ServantError(RoomFunctions.RET_NOT_MANAGER, "only the room's managers hold auctions");
        }
        return room;
    }

    private JmRoomExt.InvitePPSitRes invite(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = RoomFunctions.caller(session);
        RoomFunctions.Room room = managed(uid);
        JmRoomExt.InvitePPSitReq req = MessageNano.mergeFrom(new JmRoomExt.InvitePPSitReq(), packet.req);
        if (server.rooms.roomOfOrNull(req.targetId) != room) {
            throw new ServantError(RoomFunctions.RET_NOT_IN_ROOM, "no member " + req.targetId + " in the room");
        }
        JmRoomExt.ROOMPPInvite told = new JmRoomExt.ROOMPPInvite();
        told.playerId = uid;
        told.nickname = name(uid);
        server.push(req.targetId, PUSH_INVITE, told);
        return new JmRoomExt.InvitePPSitRes();
    }

    private JmRoomExt.CreatePPTaskRes create(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = RoomFunctions.caller(session);
        RoomFunctions.Room room = managed(uid);
        JmRoomExt.CreatePPTaskReq req = MessageNano.mergeFrom(new JmRoomExt.CreatePPTaskReq(), packet.req);
        Auction auction;
        synchronized (this) {
            if (!kinds.containsKey(req.ppType) || server.rooms.roomOfOrNull(req.inviteId) != room) {
                throw new ServantError(AppServer.RET_BAD_REQUEST, "no relation " + req.ppType + " or member " + req.inviteId);
            }
            if (auctions.containsKey(room.id)) {
                throw new ServantError(RET_NO_AUCTION, "an auction is running in the room");
            }
            auction = new Auction(++lastAuction, room.id, req.inviteId, req.ppType, name(uid));
            auctions.put(room.id, auction);
        }
        server.plugins.pushRoom(room, PUSH_CHANGE, change(auction, 1));
        return new JmRoomExt.CreatePPTaskRes();
    }

    /** A gift to the member auctioned in the giver's room counts as the giver's bid. */
    private void bid(long uid, JmGiftExt.JmGiftPresentReq req) {
        RoomFunctions.Room room = req.ifOutsideRoom ? null : server.rooms.roomOfOrNull(uid);
        JmRoomExt.RoomPPChange change;
        synchronized (this) {
            Auction auction = room == null ? null : auctions.get(room.id);
            if (auction == null || auction.target != req.toId || uid == req.toId) {
                return;
            }
            List<GiftFunctions.Presented> presents = server.gifts.presents();
            for (int i = presents.size() - 1; i >= 0; i--) {
                GiftFunctions.Presented gift = presents.get(i);
                if (gift.from == uid && gift.to == req.toId) {
                    auction.bids.merge(uid, gift.cost, Long::sum);
                    break;
                }
            }
            change = change(auction, 1);
        }
        server.plugins.pushRoom(room, PUSH_CHANGE, change);
    }

    private JmRoomExt.OverPPTaskRes over(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = RoomFunctions.caller(session);
        RoomFunctions.Room room = managed(uid);
        JmRoomExt.OverPPTaskReq req = MessageNano.mergeFrom(new JmRoomExt.OverPPTaskReq(), packet.req);
        JmRoomExt.RoomPPChange change;
        synchronized (this) {
            Auction auction = auctions.get(room.id);
            if (auction == null || auction.id != req.taskId) {
                throw new ServantError(RET_NO_AUCTION, "no auction " + req.taskId + " in the room");
            }
            auctions.remove(room.id);
            change = change(auction, 2);
            if (change.ppRank.length > 0) {
                JmCommonExt.UserPPRel relation = new JmCommonExt.UserPPRel();
                relation.playerId = change.playerId;
                relation.playerName = change.playerName;
                relation.playerIcon = change.playerIcon;
                relation.targetName = change.targetName;
                relation.targetIcon = change.targetIcon;
                relation.ppType = auction.kind;
                relation.level = level(auction.score());
                relations.put(relation, new long[] {auction.target, System.currentTimeMillis() / 1000 + relationTime});
            }
        }
        server.plugins.pushRoom(room, PUSH_CHANGE, change);
        return new JmRoomExt.OverPPTaskRes();
    }

    private JmUserExt.QueryPPRelListRes relationList(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        RoomFunctions.caller(session);
        JmUserExt.QueryPPRelListReq req = MessageNano.mergeFrom(new JmUserExt.QueryPPRelListReq(), packet.req);
        JmUserExt.QueryPPRelListRes rsp = new JmUserExt.QueryPPRelListRes();
        rsp.list = relations(req.playerId).toArray(new JmCommonExt.UserPPRel[0]);
        return rsp;
    }

    /** The level the gold reaches, as the room tells it: the step holding it, past the last one the count of steps. */
    private int level(long gold) {
        for (int i = 0; i < levels.size(); i++) {
            if (gold >= levels.get(i).min && gold < levels.get(i).max) {
                return i;
            }
        }
        return levels.isEmpty() || gold < levels.get(0).min ? 0 : levels.size();
    }

    /** The auction as the room is told of it (status 1 running, 2 ended): the bidders ranked, the best one its player. */
    private JmRoomExt.RoomPPChange change(Auction auction, int status) {
        JmRoomExt.RoomPPChange change = new JmRoomExt.RoomPPChange();
        change.status = status;
        change.taskId = auction.id;
        change.ppType = auction.kind;
        change.score = auction.score();
        change.optName = auction.operator;
        change.targetId = auction.target;
        change.targetName = name(auction.target);
        change.ppRank = auction.bids.entrySet().stream()
                .sorted(Map.Entry.<Long, Long>comparingByValue().reversed())
                .map(bid -> {
                    JmRoomExt.PPRankItem item = new JmRoomExt.PPRankItem();
                    item.playerId = bid.getKey();
                    item.nickName = name(bid.getKey());
                    item.score = bid.getValue();
                    return item;
                }).toArray(JmRoomExt.PPRankItem[]::new);
        if (change.ppRank.length > 0) {
            change.playerId = change.ppRank[0].playerId;
            change.playerName = change.ppRank[0].nickName;
        }
        return change;
    }

    private static JmCommonExt.UserPPRel copy(JmCommonExt.UserPPRel relation) {
        try {
            return JmCommonExt.UserPPRel.parseFrom(MessageNano.toByteArray(relation));
        } catch (InvalidProtocolBufferNanoException e) {
            throw new IllegalStateException(e);
        }
    }

    private String name(long uid) {
        Accounts.User user = server.accounts.byId(uid);
        return user == null ? "" : user.nickname;
    }
}
