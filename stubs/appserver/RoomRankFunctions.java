// Stand-in of the app's server (a host that can't be had): the rooms' ranks. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pb.nano.JmCommonExt;
import pb.nano.JmRoomExt;
import servant.ServantPacket;

/**
 * The room servant's ranks, counted from the gifts presented (GiftFunctions): a room's wealth
 * rank (who gave most in it) and charm rank (who was given most) over a day, seven days, a month
 * or all time (GetRoomRankList), and the rooms ranked by the gold given in them this hour or the
 * last (RoomHourRank, RoomHourRankInfo).
 */
class RoomRankFunctions {
    /** GetRoomRankList's type: wealth (the givers) or charm (the given). */
    static final int WEALTH = 1;
    /** RoomHourRank's rankType of the last hour (1: this hour). */
    static final int LAST_HOUR = 2;
    private static final long HOUR = Duration.ofHours(1).toMillis();
    private static final long DAY = Duration.ofDays(1).toMillis();
    private final AppServer server;

    RoomRankFunctions(AppServer server) {
        this.server = server;
    }

    void register() {
        server.register(RoomFunctions.SERVANT, "GetRoomRankList", this::roomRank);
        server.register(RoomFunctions.SERVANT, "RoomHourRank", this::hourRank);
        server.register(RoomFunctions.SERVANT, "RoomHourRankInfo", this::hourRankInfo);
    }

    private JmRoomExt.JmGetRoomRankRes roomRank(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        RoomFunctions.Room room = server.rooms.roomOf(RoomFunctions.caller(session));
        JmRoomExt.JmGetRoomRankReq req = MessageNano.mergeFrom(new JmRoomExt.JmGetRoomRankReq(), packet.req);
        // rankFlag: 1 a day, 2 seven days, 4 a month, 3 all time
        long since = req.rankFlag == 1 ? now() - DAY : req.rankFlag == 2 ? now() - 7 * DAY : req.rankFlag == 4 ? now() - 30 * DAY : 0;
        Map<Long, Long> value = new HashMap<>();
        for (GiftFunctions.Presented gift : server.gifts.presents()) {
            if (gift.roomId == room.id && gift.time >= since) {
                value.merge(req.type == WEALTH ? gift.from : gift.to, gift.cost, Long::sum);
            }
        }
        List<Map.Entry<Long, Long>> ranked = new ArrayList<>(value.entrySet());
        ranked.sort(Map.Entry.<Long, Long>comparingByValue().reversed());
        JmRoomExt.JmGetRoomRankRes rsp = new JmRoomExt.JmGetRoomRankRes();
        rsp.type = req.type;
        rsp.rankFlag = req.rankFlag;
        rsp.roomId = room.id;
        rsp.roomRankList = new JmCommonExt.JmRank[ranked.size()];
        for (int i = 0; i < ranked.size(); i++) {
            JmCommonExt.JmRank rank = new JmCommonExt.JmRank();
            rank.id = ranked.get(i).getKey();
            rank.name = server.rooms.player(rank.id).name;
            rank.value = ranked.get(i).getValue();
            rank.ranking = i + 1;
            rank.gapVal = i == 0 ? 0 : ranked.get(i - 1).getValue() - rank.value;
            rsp.roomRankList[i] = rank;
        }
        return rsp;
    }

    private JmRoomExt.RoomHourRankRes hourRank(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        RoomFunctions.Room mine = server.rooms.roomOf(RoomFunctions.caller(session));
        JmRoomExt.RoomHourRankReq req = MessageNano.mergeFrom(new JmRoomExt.RoomHourRankReq(), packet.req);
        long hour = now() / HOUR - (req.rankType == LAST_HOUR ? 1 : 0);
        List<Map.Entry<RoomFunctions.Room, Long>> ranked = hour(hour);
        JmRoomExt.RoomHourRankRes rsp = new JmRoomExt.RoomHourRankRes();
        rsp.items = new JmRoomExt.RoomHourRankItem[ranked.size()];
        for (int i = 0; i < ranked.size(); i++) {
            RoomFunctions.Room room = ranked.get(i).getKey();
            JmRoomExt.RoomHourRankItem item = new JmRoomExt.RoomHourRankItem();
            item.roomName = room.name;
            item.playerId = room.owner;
            item.score = ranked.get(i).getValue();
            rsp.items[i] = item;
            if (room == mine) {
                rsp.myRanking = i + 1;
                rsp.myScore = (int) item.score;
            }
        }
        rsp.roomName = mine.name;
        rsp.residueTime = ((now() / HOUR + 1) * HOUR - now()) / 1000;
        return rsp;
    }

    /** The room's place this hour (0: none yet), its score and the first two rooms' scores. */
    private JmRoomExt.RoomHourRankInfoRes hourRankInfo(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        RoomFunctions.caller(session);
        JmRoomExt.RoomHourRankInfoReq req = MessageNano.mergeFrom(new JmRoomExt.RoomHourRankInfoReq(), packet.req);
        List<Map.Entry<RoomFunctions.Room, Long>> ranked = hour(now() / HOUR);
        JmRoomExt.RoomHourRankInfoRes rsp = new JmRoomExt.RoomHourRankInfoRes();
        for (int i = 0; i < ranked.size(); i++) {
            if (ranked.get(i).getKey().id == req.roomId) {
                rsp.roomRanking = i + 1;
                rsp.roomScore = ranked.get(i).getValue().intValue();
            }
        }
        rsp.topOneScore = ranked.isEmpty() ? 0 : ranked.get(0).getValue().intValue();
        rsp.topTwoScore = ranked.size() < 2 ? 0 : ranked.get(1).getValue().intValue();
        return rsp;
    }

    /** The rooms with gifts given in them in this hour (since the epoch), most gold first. */
    private List<Map.Entry<RoomFunctions.Room, Long>> hour(long hour) {
        Map<Long, Long> score = new HashMap<>();
        for (GiftFunctions.Presented gift : server.gifts.presents()) {
            if (gift.roomId != 0 && gift.time / HOUR == hour) {
                score.merge(gift.roomId, gift.cost, Long::sum);
            }
        }
        List<Map.Entry<RoomFunctions.Room, Long>> ranked = new ArrayList<>();
        for (RoomFunctions.Room room : server.rooms.rooms()) {
            if (score.containsKey(room.id)) {
                ranked.add(Map.entry(room, score.get(room.id)));
            }
        }
        ranked.sort(Comparator.comparing((Map.Entry<RoomFunctions.Room, Long> entry) -> entry.getValue()).reversed());
        return ranked;
    }

    private static long now() {
        return System.currentTimeMillis();
    }
}
