// Stand-in of the app's server (a host that can't be had): the splash ads and birthday greetings, and
// the files they show. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.checkin.EmptyReply;
import app.checkin.PlayerRequest;
import app.proto.AppConfigResponse;
import app.proto.PlayerIdMessage;
import servant.ServantPacket;

/**
 * phome.PHomeExtObj GetFutureSplashAds: the splash ad published last (publish), and a user's
 * birthday greeting on his birthday (setBirthday); the files they name are served under /ads/.
 * usergrowth.GrowthExtObj HaveBirthdayEnjoyed: the users who saw their greeting (enjoyed).
 */
public class SplashFunctions {
    static final String SERVANT = "phome.PHomeExtObj";

    private final AppServer server;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<Long, AppConfigResponse.BirthdayInfo> birthdays = new ConcurrentHashMap<>();
    private final Set<Long> enjoyed = ConcurrentHashMap.newKeySet();
    private volatile AppConfigResponse.SplashAds current;
    private int nextId = 1;

    SplashFunctions(AppServer server) {
        this.server = server;
    }

    void register() {
        server.register(SERVANT, "GetFutureSplashAds", this::getFutureSplashAds);
        server.register(GrowthFunctions.SERVANT, "HaveBirthdayEnjoyed", this::haveBirthdayEnjoyed);
    }

    /** Whether the user told that he saw his birthday greeting. */
    public boolean enjoyed(long uid) {
        return enjoyed.contains(uid);
    }

    /** Keeps the file and answers its address on this server. */
    public String putFile(String name, byte[] bytes) {
        files.put(name, bytes);
        return "http://127.0.0.1:" + server.httpPort() + "/ads/" + name;
    }

    /**
     * The splash ad shown from now on for seconds, its picture or video at url; forwardModeCode
     * "0" stays on a tap, "2" opens forwardRes.
     */
    public synchronized AppConfigResponse.SplashAds publish(String name, String url, int seconds, String forwardModeCode, String forwardRes) {
        AppConfigResponse.SplashAds ad = new AppConfigResponse.SplashAds();
        ad.splashAdsId = nextId++;
        ad.splashAdsName = name;
        ad.splashAdsUrl = url;
        ad.advtTcSec = seconds;
        ad.fowardModeCode = forwardModeCode;
        ad.fowardRes = forwardRes;
        current = ad;
        return ad;
    }

    /** The user's birthday (epoch seconds) and the background his greeting shows. */
    public void setBirthday(long uid, long birthday, String bgUrl) {
        AppConfigResponse.BirthdayInfo info = new AppConfigResponse.BirthdayInfo();
        info.birthday = birthday;
        info.bg = bgUrl;
        birthdays.put(uid, info);
    }

    private AppConfigResponse getFutureSplashAds(ServantPacket packet, Session session) throws InvalidProtocolBufferNanoException {
        PlayerIdMessage req = MessageNano.mergeFrom(new PlayerIdMessage(), packet.req);
        AppConfigResponse rsp = new AppConfigResponse();
        AppConfigResponse.SplashAds ad = current;
        if (ad != null) {
            rsp.currentSplashAds = ad;
            rsp.cacheUrls = new String[] {ad.splashAdsUrl};
        }
        AppConfigResponse.BirthdayInfo birthday = birthdays.get(req.playerId);
        Accounts.User user = server.accounts.byId(req.playerId);
        if (birthday != null && user != null && isToday(birthday.birthday)) {
            birthday.nickname = user.nickname;
            rsp.birthdayPrivilege = birthday;
        }
        return rsp;
    }

    private EmptyReply haveBirthdayEnjoyed(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        PlayerRequest req = MessageNano.mergeFrom(new PlayerRequest(), packet.req);
        if (req.playerId != RoomFunctions.caller(session)) {
            throw new ServantError(AppServer.RET_BAD_REQUEST, "not the caller");
        }
        enjoyed.add(req.playerId);
        return new EmptyReply();
    }

    private static boolean isToday(long epochSeconds) {
        LocalDate day = Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate today = LocalDate.now();
        return day.getMonth() == today.getMonth() && day.getDayOfMonth() == today.getDayOfMonth();
    }

    /** GET (or HEAD) /ads/NAME: a file put here, or 404. */
    void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = files.get(path.substring(path.lastIndexOf('/') + 1));
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        if (body != null && head) {
            // the length GET sends: the JDK's server sends none given for a HEAD
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null || head ? -1 : body.length);
        if (body != null && !head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
