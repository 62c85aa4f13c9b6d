// Stand-in of the app's own server (a host that can't be had here), run on this machine on 127.0.0.1.
// It answers the app's servant calls (servant.ServantPacket: servant object + function + nano request)
// from what it holds, over the two ways the app reaches its server:
//  - HTTP POST to /tomsg (the short link; body Base64 or raw ServantPacket, answer a raw ServantResponse)
//    and the legacy JSON endpoints /servlet/user/*.go and /dev/login.html;
//  - the long link of the Mars stand-in (stubs/com/tencent/mars/stn/StnLogic): packets
//    int32 cmdId | int32 taskId | int32 length | body, answered with the same taskId; pushes have
//    taskId 0 and carry a servant.ServantMessage.
// Start: AppServer.main, ports from the system properties appserver.http.port and appserver.long.port
// (defaults 8082 and 5322, the Mars profile's short and long ports).
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import servant.ServantMessage;
import servant.ServantPacket;
import servant.ServantResponse;

public class AppServer {

    /**
     * One servant function: the request as sent, who sends it; answers the response message.
     */
    public interface Function {
        MessageNano call(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException;
    }

    public static final int RET_NO_FUNCTION = 404;
    public static final int RET_BAD_REQUEST = 400;

    public final Accounts accounts = new Accounts();
    public final ImFunctions im = new ImFunctions(this);
    public final GiftFunctions gifts = new GiftFunctions(this);
    public final FriendFunctions friends = new FriendFunctions(this);
    private final Map<String, Function> functions = new HashMap<>();
    private final Set<Session> links = ConcurrentHashMap.newKeySet();
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "appserver");
        t.setDaemon(true);
        return t;
    });
    private HttpServer http;
    private ServerSocket longLink;

    public final UpgradeFunctions upgrades = new UpgradeFunctions(this);
    public final AssetsFunctions assets = new AssetsFunctions(this);
    public final GrowthFunctions growth = new GrowthFunctions(this);
    public final InviteFunctions invites = new InviteFunctions(this);
    public final RoomPasswordFunctions rooms = new RoomPasswordFunctions(this);
    public final AccountFunctions account = new AccountFunctions(this);
    public final SplashFunctions splash = new SplashFunctions(this);
    public final RechargeFunctions recharge = new RechargeFunctions(this);
    public final UploadFunctions uploads = new UploadFunctions(this);
    public final StoreFunctions store = new StoreFunctions(this);
    public final HomeFunctions home = new HomeFunctions(this);
    public final HallFunctions hall = new HallFunctions(this);
    public final VideoFunctions videos = new VideoFunctions(this);
    public final CommunityFunctions community = new CommunityFunctions(this);
    public final PlayerFunctions players = new PlayerFunctions(this);
    public final ZoneFunctions zones = new ZoneFunctions(this);
    public final ProfileFunctions profiles = new ProfileFunctions(this);
    public final IntimateFunctions intimates = new IntimateFunctions(this);
    public final RoomPluginFunctions plugins = new RoomPluginFunctions(this);
    public final MusicFunctions music = new MusicFunctions(this);
    public final RoomSettingFunctions roomSettings = new RoomSettingFunctions(this);
    public final RoomPairFunctions pairs = new RoomPairFunctions(this);

    public AppServer() {
        new AuthFunctions(this).register();
        new UserStatusFunctions(this).register();
        rooms.register();
        new UserFunctions(this).register();
        profiles.register();
        players.register();
        zones.register();
        im.register();
        hall.register();
        gifts.register();
        friends.register();
        home.register();
        videos.register();
        account.register();
        splash.register();
        community.register();
        new RoomRankFunctions(this).register();
        plugins.register();
        music.register();
        roomSettings.register();
        intimates.register();
        pairs.register();
        new ActivityFunctions(this).register();
    }

    /**
     * servant is the servant name without the servant host ("uauth.AuthExtObj").
     */
    public void register(String servant, String func, Function function) {
        functions.put(servant + "/" + func, function);
    }

    /**
     * The function registered so far under this name (null if none), for a part that adds to what
     * another part's function answers.
     */
    public Function function(String servant, String func) {
        return functions.get(servant + "/" + func);
    }

    /**
     * Listens on 127.0.0.1; a port of 0 takes a free one (see httpPort() and longPort()).
     */
    public void start(int httpPort, int longPort) throws IOException {
        InetAddress local = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(local, httpPort), 0);
        http.createContext("/tomsg", this::onToMsg);
        http.createContext("/servlet/user/", exchange -> onLegacy(exchange, new LegacyUser(this)));
        http.createContext("/dev/login.html", exchange -> onLegacy(exchange, new LegacyUser(this)));
        http.createContext("/ads/", splash::serve);
        http.createContext("/", uploads.store::handle);
        http.createContext("/osscallback", uploads::onCallback);
        http.setExecutor(workers);
        http.start();
        longLink = new ServerSocket(longPort, 50, local);
        workers.execute(this::acceptLinks);
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int longPort() {
        return longLink.getLocalPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
        try {
            if (longLink != null) {
                longLink.close();
            }
        } catch (IOException ignored) {
            // already closed
        }
        for (Session link : links) {
            try {
                link.socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
        links.clear();
    }

    /**
     * Sends a push to every long link of the user: cmdId and message inside a ServantMessage.
     */
    public void push(long uid, int cmdId, MessageNano message) {
        push(uid, cmdId, message, null);
    }

    /** The users on a long link now. */
    public Set<Long> online() {
        Set<Long> uids = ConcurrentHashMap.newKeySet();
        for (Session link : links) {
            if (link.uid != 0) {
                uids.add(link.uid);
            }
        }
        return uids;
    }

    /** push with the message's options (a room's pushes name their room: "roomid"). */
    public void push(long uid, int cmdId, MessageNano message, Map<String, String> opt) {
        ServantMessage push = new ServantMessage();
        push.cmdId = cmdId;
        push.opt = opt;
        push.body = MessageNano.toByteArray(message);
        byte[] bytes = MessageNano.toByteArray(push);
        for (Session link : links) {
            if (link.uid == uid) {
                try {
                    link.write(cmdId, 0, bytes);
                } catch (IOException e) {
                    links.remove(link);
                }
            }
        }
    }

    /**
     * Decodes a request packet, calls its function and encodes the answer (errors as ret/desc).
     */
    public byte[] answer(byte[] packetBytes, Session session) {
        ServantResponse response = new ServantResponse();
        long was = session.uid;
        try {
            ServantPacket packet = MessageNano.mergeFrom(new ServantPacket(), packetBytes);
            if (session.uid == 0 && packet.opt != null) {
                Accounts.User caller = accounts.byToken(packet.opt.get("token"));
                if (caller != null) {
                    session.uid = caller.id;
                }
            }
            String servant = packet.obj.contains(".") ? packet.obj.substring(packet.obj.indexOf('.') + 1) : packet.obj;
            Function function = functions.get(servant + "/" + packet.func);
            if (function == null) {
                throw new ServantError(RET_NO_FUNCTION, "no function " + packet.obj + "." + packet.func);
            }
            response.rsp = MessageNano.toByteArray(function.call(packet, session));
        } catch (InvalidProtocolBufferNanoException e) {
            response.ret = RET_BAD_REQUEST;
            response.desc = "bad request: " + e.getMessage();
        } catch (ServantError e) {
            response.ret = e.ret;
            response.desc = e.getMessage();
        }
        if (session.isLongLink() && session.uid != was) {
            // the link signed in (or out): the user's followers see him come (or go)
            friends.pushOnline(session.uid != 0 ? session.uid : was);
        }
        return MessageNano.toByteArray(response);
    }

    private void onToMsg(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("base64")) {
            body = Base64.getMimeDecoder().decode(body);
        }
        reply(exchange, 200, "application/octet-stream", answer(body, new Session(null)));
    }

    private void onLegacy(HttpExchange exchange, LegacyUser handler) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> form = parseForm(query == null ? "" : query);
        form.putAll(parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        String path = exchange.getRequestURI().getPath();
        String text = handler.handle(path, form);
        if (text == null) {
            reply(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
        } else {
            reply(exchange, 200, "application/json;charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            all.write(buf, 0, n);
        }
        return all.toByteArray();
    }

    private void acceptLinks() {
        while (!longLink.isClosed()) {
            try {
                Socket socket = longLink.accept();
                Session link = new Session(socket);
                links.add(link);
                workers.execute(() -> serveLink(link));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serveLink(Session link) {
        try {
            DataInputStream in = new DataInputStream(link.socket.getInputStream());
            while (true) {
                int cmdId = in.readInt();
                int taskId = in.readInt();
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                link.write(cmdId, taskId, answer(body, link));
            }
        } catch (IOException e) {
            links.remove(link);
            friends.pushOnline(link.uid);
        }
    }

    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer();
        server.start(Integer.getInteger("appserver.http.port", 8082), Integer.getInteger("appserver.long.port", 5322));
        System.out.println("app server stand-in: http 127.0.0.1:" + server.httpPort() + ", long link 127.0.0.1:" + server.longPort());
    }
}
