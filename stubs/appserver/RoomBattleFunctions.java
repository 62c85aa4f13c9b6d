// Stand-in of the app's server (a host that can't be had): the battles between two rooms (room mode
// 10). Part of AppServer (registered by RoomPluginFunctions).
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pb.nano.JmRoomExt;
import servant.ServantPacket;

/**
 * Room battles on the room servant. A room's owner or manager invites another room
 * (SendRoomBattleInvitation: the inviter is at stage 2, the invited room at stage 3) or enters the
 * match (StartRoomBattleMatch, stage 1, until another room matches); the invited room accepts
 * (AcceptRoomBattleInvitation) or rejects, the inviter may cancel. A battle (stage 4, both rooms in
 * play mode 10) runs the minutes its inviter set (UpdateRoomBattleSetting) until one side ends it
 * (EndRoomBattle, both back to mode 1). Each change goes to both rooms as BroadcastRoomBattle, with
 * its trigger: 1 invitation cancelled, 3 battle opened, 4 no match, 5 battle closed, 7 rejected.
 */
public class RoomBattleFunctions {
    static final int PUSH_BATTLE = 100225;
    static final int PUSH_ROUND_SETTING = 100228;
    static final int RET_BATTLE = 2103;
    static final int[] MINUTES = {5, 10, 15};
    /** The chairs of a side: the main chair and four more. */
    static final int SIDE_CHAIRS = 6;

    /** A room's side of a battle: its stage, the other room, the invitation and the battle's end. */
    static final class Battle {
        int stage;
        long pairRoom;
        int minutes = MINUTES[0];
        JmRoomExt.RoomBattleInvitation invitation;
        long end;
        long roundId;
        boolean mutePairRoom;
    }

    private final AppServer server;
    private final RoomPluginFunctions plugins;
    private final Map<Long, Battle> battles = new HashMap<>();
    private int invitations;

    RoomBattleFunctions(AppServer server, RoomPluginFunctions plugins) {
        this.server = server;
        this.plugins = plugins;
    }

    void register() {
        server.register(RoomFunctions.SERVANT, "QueryRoomBattleInfo", (packet, session) -> {
            JmRoomExt.QueryRoomBattleInfoRes rsp = new JmRoomExt.QueryRoomBattleInfoRes();
            rsp.info = info(server.rooms.roomOf(RoomFunctions.caller(session)).id);
            return rsp;
        });
        server.register(RoomFunctions.SERVANT, "QueryRoomBattleSetting", (packet, session) -> {
            JmRoomExt.QueryRoomBattleSettingRes rsp = new JmRoomExt.QueryRoomBattleSettingRes();
            rsp.setting = new JmRoomExt.RoomBattleSetting();
            rsp.setting.battleMinutes = battle(server.rooms.roomOf(RoomFunctions.caller(session)).id).minutes;
            rsp.battleMinuteList = MINUTES.clone();
            return rsp;
        });
        server.register(RoomFunctions.SERVANT, "UpdateRoomBattleSetting", this::updateSetting);
        server.register(RoomFunctions.SERVANT, "QueryRoomBattleRecommendRoom", this::recommend);
        server.register(RoomFunctions.SERVANT, "QueryRoomBattleMatchIcon", (packet, session) -> {
            JmRoomExt.QueryRoomBattleMatchIconRes rsp = new JmRoomExt.QueryRoomBattleMatchIconRes();
            rsp.icons = open(server.rooms.roomOf(RoomFunctions.caller(session)).id).stream()
                    .map(server.rooms::cover).toArray(String[]::new);
            return rsp;
        });
        server.register(RoomFunctions.SERVANT, "SendRoomBattleInvitation", this::invite);
        server.register(RoomFunctions.SERVANT, "CancelRoomBattleInvitation", (packet, session) -> {
            answer(session, MessageNano.mergeFrom(new JmRoomExt.CancelRoomBattleInvitationReq(), packet.req).inviteId, 1);
            return new JmRoomExt.CancelRoomBattleInvitationRes();
        });
        server.register(RoomFunctions.SERVANT, "AcceptRoomBattleInvitation", (packet, session) -> {
            answer(session, MessageNano.mergeFrom(new JmRoomExt.AcceptRoomBattleInvitationReq(), packet.req).inviteId, 3);
            return new JmRoomExt.AcceptRoomBattleInvitationRes();
        });
        server.register(RoomFunctions.SERVANT, "RejectRoomBattleInvitation", (packet, session) -> {
            answer(session, MessageNano.mergeFrom(new JmRoomExt.RejectRoomBattleInvitationReq(), packet.req).inviteId, 7);
            return new JmRoomExt.RejectRoomBattleInvitationRes();
        });
        server.register(RoomFunctions.SERVANT, "StartRoomBattleMatch", this::match);
        server.register(RoomFunctions.SERVANT, "CancelRoomBattleMatch", (packet, session) -> {
            RoomFunctions.Room room = managed(session);
            synchronized (this) {
                if (battle(room.id).stage == 1) {
                    battle(room.id).stage = 0;
                }
            }
            return new JmRoomExt.StartRoomBattleMatchRes();
        });
        server.register(RoomFunctions.SERVANT, "EndRoomBattle", (packet, session) -> {
            RoomFunctions.Room room = managed(session);
            long pair;
            synchronized (this) {
                Battle battle = battle(room.id);
                if (battle.stage != 4) {
                    throw new ServantError(RET_BATTLE, "no battle to end");
                }
                pair = battle.pairRoom;
                battle.stage = battle(pair).stage = 0;
            }
            plugins.setPattern(room.id, 1);
            plugins.setPattern(pair, 1);
            push(room.id, pair, trigger(session, room.id, 5));
            return new JmRoomExt.EndRoomBattleRes();
        });
        server.register(RoomFunctions.SERVANT, "UpdateRoomBattleRoundSetting", (packet, session) -> {
            RoomFunctions.Room room = managed(session);
            JmRoomExt.UpdateRoomBattleRoundSettingReq req = MessageNano.mergeFrom(new JmRoomExt.UpdateRoomBattleRoundSettingReq(), packet.req);
            JmRoomExt.BroadcastRoomBattle push = new JmRoomExt.BroadcastRoomBattle();
            synchronized (this) {
                if (battle(room.id).stage != 4) {
                    throw new ServantError(RET_BATTLE, "no battle");
                }
                battle(room.id).mutePairRoom = req.setting != null && req.setting.mutePairRoom;
                push.info = info(room.id);
            }
            plugins.pushRoom(room, PUSH_ROUND_SETTING, push);
            return new JmRoomExt.UpdateRoomBattleRoundSettingRes();
        });
    }

    /** The stage of a room's battle (0 none, 1 matching, 2 inviting, 3 invited, 4 in battle). */
    public synchronized int stage(long roomId) {
        return battle(roomId).stage;
    }

    /** The invitation a room has sent or got, or null. */
    public synchronized String invitation(long roomId) {
        Battle battle = battle(roomId);
        return battle.invitation == null ? null : battle.invitation.inviteId;
    }

    private Battle battle(long roomId) {
        return battles.computeIfAbsent(roomId, id -> new Battle());
    }

    private RoomFunctions.Room managed(Session session) throws ServantError {
        long uid = RoomFunctions.caller(session);
        RoomFunctions.Room room = server.rooms.roomOf(uid);
        if (!RoomFunctions.isManager(room, uid)) {
            throw new ServantError(RoomFunctions.RET_NOT_MANAGER, "only the owner or a manager runs a room battle");
        }
        return room;
    }

    /** The other rooms open to a battle: someone is in them, in mode 1, and not in a battle. */
    private synchronized List<RoomFunctions.Room> open(long roomId) {
        List<RoomFunctions.Room> open = new ArrayList<>();
        for (RoomFunctions.Room room : server.rooms.rooms()) {
            if (room.id != roomId && !room.members.isEmpty() && plugins.pattern(room.id) == 1
                    && (battle(room.id).stage == 0 || battle(room.id).pairRoom == roomId)) {
                open.add(room);
            }
        }
        return open;
    }

    private JmRoomExt.UpdateRoomBattleSettingRes updateSetting(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        RoomFunctions.Room room = managed(session);
        JmRoomExt.UpdateRoomBattleSettingReq req = MessageNano.mergeFrom(new JmRoomExt.UpdateRoomBattleSettingReq(), packet.req);
        int minutes = req.setting == null ? 0 : req.setting.battleMinutes;
        if (java.util.Arrays.stream(MINUTES).noneMatch(m -> m == minutes)) {
            throw new ServantError(RET_BATTLE, "no battle of " + minutes + " minutes");
        }
        synchronized (this) {
            battle(room.id).minutes = minutes;
        }
        return new JmRoomExt.UpdateRoomBattleSettingRes();
    }

    /** The rooms open to a battle, each with the invitation the caller's room sent it. */
    private synchronized JmRoomExt.QueryRoomBattleRecommendRoomRes recommend(ServantPacket packet, Session session) throws ServantError {
        RoomFunctions.Room mine = server.rooms.roomOf(RoomFunctions.caller(session));
        JmRoomExt.QueryRoomBattleRecommendRoomRes rsp = new JmRoomExt.QueryRoomBattleRecommendRoomRes();
        rsp.rooms = open(mine.id).stream().map(room -> {
            JmRoomExt.QueryRoomBattleRecommendRoomRes.RecommendRoom item = new JmRoomExt.QueryRoomBattleRecommendRoomRes.RecommendRoom();
            item.id = room.id;
            item.icon = server.rooms.cover(room);
            item.nickname = room.name;
            Battle battle = battle(mine.id);
            item.inviteId = battle.stage == 2 && battle.pairRoom == room.id ? battle.invitation.inviteId : "";
            return item;
        }).toArray(JmRoomExt.QueryRoomBattleRecommendRoomRes.RecommendRoom[]::new);
        return rsp;
    }

    /** The caller's room invites an open room: it waits at stage 2, the other is asked at stage 3. */
    private JmRoomExt.SendRoomBattleInvitationRes invite(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        RoomFunctions.Room room = managed(session);
        JmRoomExt.SendRoomBattleInvitationReq req = MessageNano.mergeFrom(new JmRoomExt.SendRoomBattleInvitationReq(), packet.req);
        JmRoomExt.RoomBattleInvitation invitation = new JmRoomExt.RoomBattleInvitation();
        synchronized (this) {
            Battle mine = battle(room.id);
            if (mine.stage != 0 || open(room.id).stream().noneMatch(r -> r.id == req.roomId) || battle(req.roomId).stage != 0) {
                throw new ServantError(RET_BATTLE, "the rooms can't battle now");
            }
            invitation.inviteId = room.id + "-" + ++invitations;
            invitation.icon = server.rooms.cover(room);
            invitation.nickname = room.name;
            invitation.battleMinutes = mine.minutes;
            for (Battle side : new Battle[]{mine, battle(req.roomId)}) {
                side.stage = side == mine ? 2 : 3;
                side.pairRoom = side == mine ? req.roomId : room.id;
                side.invitation = invitation;
            }
        }
        push(room.id, req.roomId, null);
        JmRoomExt.SendRoomBattleInvitationRes rsp = new JmRoomExt.SendRoomBattleInvitationRes();
        rsp.inviteId = invitation.inviteId;
        return rsp;
    }

    /**
     * An invitation answered: cancelled by its sender (1), accepted (3, the battle starts) or
     * rejected (7) by the invited room.
     */
    private void answer(Session session, String inviteId, int action) throws ServantError {
        RoomFunctions.Room room = managed(session);
        long pair;
        synchronized (this) {
            Battle battle = battle(room.id);
            if (battle.invitation == null || !battle.invitation.inviteId.equals(inviteId)
                    || battle.stage != (action == 1 ? 2 : 3)) {
                throw new ServantError(RET_BATTLE, "no such invitation");
            }
            pair = battle.pairRoom;
            if (action == 3) {
                start(room.id, pair, battle.invitation.battleMinutes);
            } else {
                battle.stage = battle(pair).stage = 0;
            }
        }
        if (action == 3) {
            plugins.setPattern(room.id, 10);
            plugins.setPattern(pair, 10);
        }
        push(room.id, pair, trigger(session, room.id, action));
    }

    /** The caller's room enters the match: paired with a room waiting there, else it waits (stage 1). */
    private JmRoomExt.StartRoomBattleMatchRes match(ServantPacket packet, Session session) throws ServantError {
        RoomFunctions.Room room = managed(session);
        long pair = 0;
        synchronized (this) {
            Battle mine = battle(room.id);
            if (mine.stage != 0) {
                throw new ServantError(RET_BATTLE, "the room is in a battle");
            }
            for (RoomFunctions.Room other : open(room.id)) {
                if (battle(other.id).stage == 1) {
                    pair = other.id;
                    break;
                }
            }
            mine.stage = 1;
            if (pair != 0) {
                start(room.id, pair, mine.minutes);
            }
        }
        if (pair != 0) {
            plugins.setPattern(room.id, 10);
            plugins.setPattern(pair, 10);
            push(room.id, pair, trigger(session, room.id, 3));
        }
        return new JmRoomExt.StartRoomBattleMatchRes();
    }

    /** Both rooms go into the battle (stage 4; the callers switch them to mode 10) for its minutes. */
    private void start(long roomId, long pair, int minutes) {
        long end = System.currentTimeMillis() + minutes * 60_000L;
        for (long id : new long[]{roomId, pair}) {
            Battle side = battle(id);
            side.stage = 4;
            side.pairRoom = id == roomId ? pair : roomId;
            side.end = end;
            side.roundId = end;
            side.mutePairRoom = false;
        }
    }

    private JmRoomExt.BroadcastRoomBattle.Trigger trigger(Session session, long roomId, int action) {
        JmRoomExt.BroadcastRoomBattle.Trigger trigger = new JmRoomExt.BroadcastRoomBattle.Trigger();
        Accounts.User user = server.accounts.byId(session.uid);
        trigger.triggerPlayerName = user == null ? "" : user.nickname;
        trigger.triggerAction = action;
        trigger.triggerRoom = roomId;
        return trigger;
    }

    /** Each room's side of the battle to its members. */
    private void push(long roomId, long pair, JmRoomExt.BroadcastRoomBattle.Trigger trigger) {
        for (long id : new long[]{roomId, pair}) {
            JmRoomExt.BroadcastRoomBattle push = new JmRoomExt.BroadcastRoomBattle();
            synchronized (this) {
                push.info = info(id);
            }
            push.trigger = trigger;
            for (RoomFunctions.Room room : server.rooms.rooms()) {
                if (room.id == id) {
                    plugins.pushRoom(room, PUSH_BATTLE, push);
                }
            }
        }
    }

    /**
     * A room's side as the app shows it: its last invitation (which a cancel or a refusal names), the
     * other room's chairs, the time left, the round's scores.
     */
    private JmRoomExt.RoomBattle info(long roomId) {
        Battle battle = battle(roomId);
        JmRoomExt.RoomBattle info = new JmRoomExt.RoomBattle();
        info.stage = battle.stage;
        info.invitation = battle.invitation;
        if (battle.stage == 0) {
            return info;
        }
        info.pairRoom = battle.pairRoom;
        if (battle.stage == 4) {
            info.remainingSeconds = (int) Math.max(0, (battle.end - System.currentTimeMillis()) / 1000);
            info.pairRoomVoiceToken = "";
            RoomFunctions.Room pair = null;
            for (RoomFunctions.Room room : server.rooms.rooms()) {
                pair = room.id == battle.pairRoom ? room : pair;
            }
            info.pairRoomChairs = new JmRoomExt.JmChair[SIDE_CHAIRS];
            synchronized (server.rooms) {
                for (int i = 0; i < SIDE_CHAIRS; i++) {
                    info.pairRoomChairs[i] = server.rooms.chair(pair, i);
                }
            }
            info.round = new JmRoomExt.RoomBattleRound();
            info.round.id = battle.roundId;
            info.round.setting = new JmRoomExt.RoomBattleRoundSetting();
            info.round.setting.mutePairRoom = battle.mutePairRoom;
            info.round.data = new HashMap<>();
            for (long id : new long[]{roomId, battle.pairRoom}) {
                JmRoomExt.RoomBattleData data = new JmRoomExt.RoomBattleData();
                info.round.data.put(id, data);
            }
        }
        return info;
    }
}
