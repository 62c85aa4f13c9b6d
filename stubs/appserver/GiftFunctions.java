// Stand-in of the app's server (a host that can't be had): the gift servant. Part of AppServer.
package appserver;

import com.google.gson.JsonObject;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageManager;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.HashMap;

import javax.imageio.ImageIO;

import app.account2.FirstLoginFlag;
import app.account2.PlayerDayStatus;
import pb.nano.JmGiftExt;
import pb.nano.JmRoomExt;
import servant.ServantPacket;

/**
 * gift.GiftExtObj: the gifts on sale (GetGiftConfig, one tab of them; a room offers them all,
 * GetRoomGift) and a gift presented to a user. The server holds each gift's name and price, its
 * picture (a disc of a colour of its own, a PNG the server makes and the resource host serves, as the
 * gift's image and its small animation), whether a user ever recharged (uauth IsFirstCharge), and
 * every present (who gave whom how many
 * of which gift, for how much gold, when, in which room), which the hall's and the rooms' ranks
 * count (and the receiver's gift wall). A present is given from the sender's bag when it holds
 * that many of the gift, else takes price times number from his gold
 * (his wallet, AssetsFunctions, which logs it), or is refused with the no-money answer the app knows
 * when the gold is short. A present from a private chat is put into the two users' conversation as
 * the chat's gift message, through the IM service's server API, with a tag of its own unless the sender
 * gives one (a combo's); one presented in a room is told to everyone in the room (the room's gift
 * broadcast, whose gift flow the room shows); one presented in a 1v1 call (video or voice) is told to
 * the two users of the call, as the call's gift broadcast; a broadcast carries the sender's avatar. A gift
 * on sale can be a big one (animate): the config gives it the big gift type and its animation, a movie
 * kept with the uploads, which the resource host serves (the app fetches it and plays it when the gift comes).
 * room.RoomExtObj GiftEffectsThreshold: the operator's thresholds of the gift effects' levels that
 * the app reads, each the gold a present (price times number) reaches to get it (the room's gift
 * streamer, giftStreamerLevel0 to 5; the marquee, giftMarqueeLevel1 to 3); a level the operator set
 * no threshold for is 0, as the app takes a level it isn't told.
 */
public class GiftFunctions {
    static final String SERVANT = "gift.GiftExtObj";
    static final int RET_NO_MONEY = 32001;
    static final int RET_NO_GIFT = 32010;
    /** The one tab of gifts (classify) the server offers. */
    static final int CLASSIFY = 1;
    /** The gift effects' levels the app reads thresholds of. */
    static final String[] EFFECT_LEVELS = {"giftStreamerLevel0", "giftStreamerLevel1", "giftStreamerLevel2",
            "giftStreamerLevel3", "giftStreamerLevel4", "giftStreamerLevel5", "giftMarqueeLevel1",
            "giftMarqueeLevel2", "giftMarqueeLevel3"};
    /** The side of a gift's picture, in pixels, and the version its address carries. */
    static final int PICTURE_SIZE = 96;
    static final String PICTURE_VERSION = "1";
    /** The gift type of a big gift, one with an animation. */
    static final int BIG = 1;
    /** A present sent from a private chat (its sendType), and the IM message type of the gift put into the chat. */
    static final int SEND_IN_CHAT = 2;
    static final String IM_GIFT = "20";
    /** Presents sent in a 1v1 call (their sendType): video, voice. */
    static final int SEND_IN_VIDEO_CALL = 1;
    static final int SEND_IN_VOICE_CALL = 3;
    /** The push of the gifts presented in a room or a call (a batch of gift broadcasts). */
    static final int PUSH_GIFT = 400101;

    /** A present made: who gave whom how many of which gift, for how much gold, when (ms), in which room (0: none). */
    public static class Presented {
        public final long from;
        public final long to;
        public final int gift;
        public final int num;
        public final long cost;
        public final long time = System.currentTimeMillis();
        public final long roomId;

        Presented(long from, long to, int gift, int num, long cost, long roomId) {
            this.from = from;
            this.to = to;
            this.gift = gift;
            this.num = num;
            this.cost = cost;
            this.roomId = roomId;
        }
    }

    private final AppServer server;
    private final Map<Integer, Integer> prices = new LinkedHashMap<>();
    private final Map<Integer, String> names = new HashMap<>();
    private final Map<Integer, String> animations = new HashMap<>();
    private final Set<Long> recharged = new HashSet<>();
    private final List<Presented> presents = new ArrayList<>();
    private final Map<String, Long> effectThresholds = new LinkedHashMap<>();

    GiftFunctions(AppServer server) {
        this.server = server;
    }

    void register() {
        server.register(SERVANT, "Present", this::present);
        server.register(SERVANT, "GetGiftConfig", this::giftConfig);
        server.register(SERVANT, "GetRoomGift", this::roomGift);
        server.register(SERVANT, "GetGiftDynamic", (packet, session) -> new JmGiftExt.JmGiftDynamicRes());
        server.register("uauth.AuthExtObj", "IsFirstCharge", this::isFirstCharge);
        server.register(RoomFunctions.SERVANT, "GiftEffectsThreshold", (packet, session) -> effectsThreshold());
    }

    /** Puts a gift on sale at a price in gold. */
    public synchronized void sell(int giftId, int price) {
        sell(giftId, "gift" + giftId, price);
    }

    /** Puts a gift of this name on sale at a price in gold. */
    public synchronized void sell(int giftId, String name, int price) {
        prices.put(giftId, price);
        names.put(giftId, name);
        server.uploads.store.keep(pictureKey(giftId), disc(Color.HSBtoRGB(giftId * 0.618f % 1, 0.7f, 0.9f)), "image/png");
    }

    /** The key of the gift's picture with the uploads (the resource host serves it). */
    static String pictureKey(int giftId) {
        return "gift/" + giftId + ".png";
    }

    /** A PNG of a disc of this colour on a clear ground. */
    static byte[] disc(int rgb) {
        BufferedImage image = new BufferedImage(PICTURE_SIZE, PICTURE_SIZE, BufferedImage.TYPE_INT_ARGB);
        int r = PICTURE_SIZE / 2;
        for (int y = 0; y < PICTURE_SIZE; y++) {
            for (int x = 0; x < PICTURE_SIZE; x++) {
                if ((x - r) * (x - r) + (y - r) * (y - r) <= r * r) {
                    image.setRGB(x, y, rgb | 0xFF000000);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return png.toByteArray();
    }

    /** Makes a gift on sale a big one: its animation, the movie kept under file with the uploads (the resource host). */
    public synchronized void animate(int giftId, String file, byte[] movie) {
        animations.put(giftId, file);
        server.uploads.store.keep(file, movie, "application/octet-stream");
    }

    /** The operator's threshold of a gift effect's level: the gold a present reaches to get it. */
    public synchronized void effectThreshold(String level, long gold) {
        effectThresholds.put(level, gold);
    }

    private synchronized JmRoomExt.GiftEffectsThresholdRes effectsThreshold() {
        JmRoomExt.GiftEffectsThresholdRes rsp = new JmRoomExt.GiftEffectsThresholdRes();
        rsp.giftEffectsThreshold = new LinkedHashMap<>();
        for (String level : EFFECT_LEVELS) {
            rsp.giftEffectsThreshold.put(level, effectThresholds.getOrDefault(level, 0L));
        }
        return rsp;
    }

    /** What a recharge does: gold added to the user's wallet. */
    public synchronized void recharge(long uid, long amount) {
        server.assets.recharge(uid, amount, null);
        recharged.add(uid);
    }

    public long gold(long uid) {
        return server.assets.gold(uid);
    }

    /** Keeps a present made outside a room (as Present does once it is paid). */
    public synchronized void presented(long from, long to, int gift, int num, long cost) {
        presents.add(new Presented(from, to, gift, num, cost, 0));
    }

    /** The presents made so far, oldest first (the hall's and the rooms' ranks count them). */
    synchronized List<Presented> presents() {
        return new ArrayList<>(presents);
    }

    private synchronized JmGiftExt.JmGiftConfigRes giftConfig(ServantPacket packet, Session session) {
        JmGiftExt.JmGiftConfigRes rsp = new JmGiftExt.JmGiftConfigRes();
        JmGiftExt.JmGiftClassify tab = new JmGiftExt.JmGiftClassify();
        tab.id = CLASSIFY;
        tab.name = "gifts";
        tab.showPlace = 1;
        tab.isDefault = true;
        rsp.classifyList = new JmGiftExt.JmGiftClassify[] {tab};
        rsp.gifts = prices.entrySet().stream().map(sale -> {
            JmGiftExt.JmGiftConfigItem item = new JmGiftExt.JmGiftConfigItem();
            item.giftId = sale.getKey();
            item.price = sale.getValue();
            item.name = names.get(sale.getKey());
            item.imageUrl = item.imgSmallAnim = pictureKey(sale.getKey());
            item.version = PICTURE_VERSION;
            item.classify = CLASSIFY;
            item.showInRoom = true;
            item.giftNumber = new int[] {1};
            if (animations.containsKey(sale.getKey())) {
                item.giftType = BIG;
                item.mutAnimationUrl = animations.get(sale.getKey());
            }
            return item;
        }).toArray(JmGiftExt.JmGiftConfigItem[]::new);
        return rsp;
    }

    /** The gifts a room offers: all on sale. */
    private synchronized JmGiftExt.JmGiftRoomGiftRes roomGift(ServantPacket packet, Session session) throws InvalidProtocolBufferNanoException {
        JmGiftExt.JmGiftRoomGiftReq req = MessageNano.mergeFrom(new JmGiftExt.JmGiftRoomGiftReq(), packet.req);
        JmGiftExt.JmGiftRoomGiftRes rsp = new JmGiftExt.JmGiftRoomGiftRes();
        rsp.roomId = req.roomId;
        rsp.list = prices.keySet().stream().mapToInt(Integer::intValue).toArray();
        return rsp;
    }

    /** Whether the user has not recharged yet (his first recharge is still to come). */
    private synchronized FirstLoginFlag isFirstCharge(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = RoomFunctions.caller(session);
        PlayerDayStatus req = MessageNano.mergeFrom(new PlayerDayStatus(), packet.req);
        FirstLoginFlag rsp = new FirstLoginFlag();
        rsp.isFirst = !recharged.contains(req.playerId == 0 ? uid : req.playerId);
        return rsp;
    }

    private synchronized JmGiftExt.JmGiftPresentRes present(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = RoomFunctions.caller(session);
        JmGiftExt.JmGiftPresentReq req = MessageNano.mergeFrom(new JmGiftExt.JmGiftPresentReq(), packet.req);
        Integer price = prices.get(req.giftEntry);
        if (price == null || server.accounts.byId(req.toId) == null || req.giftNum <= 0) {
            throw new ServantError(RET_NO_GIFT, "no gift " + req.giftEntry + " for " + req.toId);
        }
        long cost = (long) price * req.giftNum;
        // a gift the sender holds in his bag is given from it; only when it holds too few is it paid
        if (!server.assets.bag(uid, req.giftEntry, -req.giftNum) && !server.assets.change(uid, -cost, 0, AssetsFunctions.LOG_GIFT, "Gift")) {
            throw new ServantError(RET_NO_MONEY, "not enough gold");
        }
        RoomFunctions.Room room = req.ifOutsideRoom ? null : server.rooms.roomOfOrNull(uid);
        Presented made = new Presented(uid, req.toId, req.giftEntry, req.giftNum, cost, room == null ? 0 : room.id);
        presents.add(made);
        server.zones.presented(uid, req.toId, req.giftEntry, req.giftNum, cost);
        Accounts.User sender = server.accounts.byId(uid);
        if (req.sendType == SEND_IN_CHAT) {
            // the gift message, put into the two users' conversation through the IM service's server API
            JsonObject gift = new JsonObject();
            gift.addProperty("receiverId", req.toId);
            gift.addProperty("giftId", req.giftEntry);
            gift.addProperty("giftNum", req.giftNum);
            // the chat tells gift messages apart by their tag: its own, unless the sender gives one (a combo's presents share it)
            gift.addProperty("msg", req.msg.isEmpty() ? "IM_GIFT_" + uid + "_" + presents.size() : req.msg);
            gift.addProperty("action", req.action);
            // with the sender's nickname and avatar, which the IM service shows as his (its server API, as for its users)
            V2TIMManager.setProfileFromServer(String.valueOf(uid), sender == null ? "" : sender.nickname, server.uploads.file(uid, PlayerFunctions.AVATAR_UPLOAD));
            V2TIMMessageManager.sendFromServer(String.valueOf(uid), String.valueOf(req.toId), gift.toString().getBytes(StandardCharsets.UTF_8), IM_GIFT);
        }
        boolean inCall = req.sendType == SEND_IN_VIDEO_CALL || req.sendType == SEND_IN_VOICE_CALL;
        if (room != null || inCall) {
            // told to the room as presented there (sendType 0), the gift flow of the room (type false: not to all rooms);
            // or to the call's two users, with the call's sendType
            JmGiftExt.JmGiftBroadcast gift = new JmGiftExt.JmGiftBroadcast();
            gift.id = uid;
            gift.name = sender == null ? "" : sender.nickname;
            String icon = server.uploads.file(uid, PlayerFunctions.AVATAR_UPLOAD);
            gift.icon = icon == null ? "" : icon;
            gift.wealthLevel = server.players.wealthLevel(uid);
            gift.charmLevel = server.players.charmLevel(uid);
            gift.receiveId = req.toId;
            Accounts.User receiver = server.accounts.byId(req.toId);
            gift.receiveName = receiver == null ? "" : receiver.nickname;
            gift.giftEntry = req.giftEntry;
            gift.giftNum = req.giftNum;
            gift.msg = req.msg;
            gift.timeStamp = made.time / 1000;
            JmGiftExt.JmGiftBroadcastBatch batch = new JmGiftExt.JmGiftBroadcastBatch();
            batch.giftBroadcast = new JmGiftExt.JmGiftBroadcast[] {gift};
            if (inCall) {
                gift.sendType = req.sendType;
                server.push(req.toId, PUSH_GIFT, batch);
                server.push(uid, PUSH_GIFT, batch);
            } else {
                gift.roomId = room.id;
                server.rooms.pushAll(room, PUSH_GIFT, batch);
            }
        }
        JmGiftExt.JmGiftPresentRes rsp = new JmGiftExt.JmGiftPresentRes();
        rsp.id = uid;
        rsp.name = sender == null ? "" : sender.nickname;
        rsp.toIds = new long[] {req.toId};
        rsp.giftEntry = req.giftEntry;
        rsp.giftNum = req.giftNum;
        return rsp;
    }
}
