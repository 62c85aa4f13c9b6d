// Stand-in of the app's server (a host that can't be had): upload grants and the storage callback. Part of AppServer.
package appserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import pb.nano.JmUserExt;
import servant.ServantPacket;
import servant.ServantResponse;
import upload.FileInfo;
import upload.SignResult;
import upload.StsCredentials;
import upload.UploadRequest2;
import upload.VideoInfo;

/**
 * ures.UresExtObj: the grant to put a file into the server's object store (ObjectStore, at the
 * server's own HTTP address). StsGetToken and GetUploadToken answer credentials, the bucket, the
 * store's endpoint, the file's path for the upload type, the callback address and a session key;
 * VodGetSign signs a video upload (to the store's video cloud, which checks it with signer). Once
 * the store has kept a file it posts the callback the app put into the upload (/osscallback): the
 * servant call in it runs as the user of the session key,
 * and user.UserIntObj UresOssCallback records the file for that user by upload type (and, for a
 * room cover, for the room the app names; for a group chat's avatar, for the group; a profile voice
 * becomes the user's voice, with the length the app tells).
 */
public class UploadFunctions {
    static final String BUCKET = "app";
    static final int RET_NOT_STORED = 40401;
    /** The grants' and signatures' lifetime. */
    static final long VALID_MS = 3_600_000L;
    static final int ROOM_COVER = 1;
    static final int GROUP_AVATAR = 22;
    static final int PROFILE_VOICE = 8;
    /** The length of a signature's HMAC-SHA1, ahead of the grant it signs. */
    static final int SIGN_BYTES = 20;

    final AppServer server;
    private final SecureRandom random = new SecureRandom();
    private final byte[] signKey = new byte[32];
    private final Map<String, Long> expiry = new ConcurrentHashMap<>();
    private final Map<String, Long> sessionKeys = new ConcurrentHashMap<>();
    private final Map<Long, Map<Integer, String>> files = new ConcurrentHashMap<>();
    private final Map<Long, String> roomCovers = new ConcurrentHashMap<>();
    private final Map<Long, String> groupAvatars = new ConcurrentHashMap<>();
    public final ObjectStore store = new ObjectStore(this);

    UploadFunctions(AppServer server) {
        this.server = server;
        random.nextBytes(signKey);
        server.register("ures.UresExtObj", "StsGetToken", this::grant);
        server.register("ures.UresExtObj", "GetUploadToken", this::grant);
        server.register("ures.UresExtObj", "VodGetSign", this::vodSign);
        server.register("user.UserIntObj", "UresOssCallback", this::stored);
    }

    /** The key of the file the user last uploaded with this upload type, or null. */
    public String file(long uid, int uploadType) {
        Map<Integer, String> own = files.get(uid);
        return own == null ? null : own.get(uploadType);
    }

    /** Keeps a file as the user's upload of this type (his avatar: 2), as his app's put and its callback do; its key. */
    public String upload(long uid, int uploadType, byte[] bytes, String type) {
        String key = "upload/prod/" + uploadType + "/" + uid + "_" + secret();
        store.keep(key, bytes, type);
        files.computeIfAbsent(uid, id -> new ConcurrentHashMap<>()).put(uploadType, key);
        return key;
    }

    /** The key of the cover last uploaded for the room, or null. */
    public String roomCover(long roomId) {
        return roomCovers.get(roomId);
    }

    /** The key of the avatar last uploaded for the group chat (by its creator), or null. */
    public String groupAvatar(long groupId) {
        return groupAvatars.get(groupId);
    }

    /** Whether a put with this security token may be kept: the token is one granted and in force. */
    boolean mayPut(String securityToken) {
        Long until = securityToken == null ? null : expiry.get(securityToken);
        return until != null && System.currentTimeMillis() < until;
    }

    String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.httpPort();
    }

    private UploadRequest2 grant(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        UploadRequest2 req = MessageNano.mergeFrom(new UploadRequest2(), packet.req);
        UploadRequest2 rsp = new UploadRequest2();
        rsp.uploadType = req.uploadType;
        rsp.token = new StsCredentials();
        rsp.token.accessKeyId = secret();
        rsp.token.accessKeySecret = secret();
        rsp.token.securityToken = secret();
        rsp.token.sessionKey = secret();
        rsp.token.bucketName = BUCKET;
        rsp.token.expiration = System.currentTimeMillis() + VALID_MS;
        rsp.token.endpoint = baseUrl();
        rsp.token.callbackUrl = baseUrl() + "/osscallback";
        expiry.put(rsp.token.securityToken, rsp.token.expiration);
        sessionKeys.put(rsp.token.sessionKey, uid);
        rsp.file = new FileInfo();
        rsp.file.filePath = "upload/prod/" + req.uploadType + "/";
        rsp.file.fileName = uid + "_";
        rsp.file.fileCdn = baseUrl();
        return rsp;
    }

    private SignResult vodSign(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        VideoInfo req = MessageNano.mergeFrom(new VideoInfo(), packet.req);
        String grant = uid + "&" + req.voidTypeCode + "&" + (System.currentTimeMillis() + VALID_MS) + "&" + secret();
        SignResult rsp = new SignResult();
        try {
            byte[] grantBytes = grant.getBytes(StandardCharsets.UTF_8);
            byte[] sign = hmac(grantBytes);
            byte[] signed = new byte[sign.length + grantBytes.length];
            System.arraycopy(sign, 0, signed, 0, sign.length);
            System.arraycopy(grantBytes, 0, signed, sign.length, grantBytes.length);
            rsp.signBase64 = Base64.getEncoder().encodeToString(signed);
        } catch (GeneralSecurityException e) {
            throw new ServantError(AppServer.RET_BAD_REQUEST, e.getMessage());
        }
        return rsp;
    }

    /** The user a VodGetSign signature was given to, while it is in force; else 0. */
    long signer(String signature) {
        try {
            byte[] signed = Base64.getDecoder().decode(signature);
            byte[] grant = Arrays.copyOfRange(signed, SIGN_BYTES, signed.length);
            if (!MessageDigest.isEqual(Arrays.copyOf(signed, SIGN_BYTES), hmac(grant))) {
                return 0;
            }
            String[] parts = new String(grant, StandardCharsets.UTF_8).split("&");
            return System.currentTimeMillis() < Long.parseLong(parts[parts.length - 2]) ? Long.parseLong(parts[0]) : 0;
        } catch (RuntimeException | GeneralSecurityException e) {
            return 0;
        }
    }

    private byte[] hmac(byte[] data) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(signKey, "HmacSHA1"));
        return mac.doFinal(data);
    }

    private JmUserExt.JmUresOssCallbackReq stored(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = caller(session);
        JmUserExt.JmUresOssCallbackReq req = MessageNano.mergeFrom(new JmUserExt.JmUresOssCallbackReq(), packet.req);
        String key = packet.opt == null ? null : packet.opt.get("file_url");
        if (key == null || store.get(key) == null) {
            throw new ServantError(RET_NOT_STORED, "no file " + key);
        }
        files.computeIfAbsent(uid, id -> new ConcurrentHashMap<>()).put(req.type, key);
        String roomId = packet.opt.get("room_id");
        if (req.type == ROOM_COVER && roomId != null && !roomId.isEmpty()) {
            roomCovers.put(Long.parseLong(roomId), key);
        }
        String groupId = packet.opt.get("group_id");
        if (req.type == GROUP_AVATAR && groupId != null && !groupId.isEmpty()) {
            groupAvatars.put(Long.parseLong(groupId), key);
        }
        String voiceTime = packet.opt.get("voice_time");
        if (req.type == PROFILE_VOICE && voiceTime != null) {
            server.players.voice(uid, key, Integer.parseInt(voiceTime));
        }
        return req;
    }

    /** The store's callback: the JSON body the app gave, its "data" a servant call to run for the uploader. */
    void onCallback(HttpExchange exchange) throws IOException {
        JsonObject body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        byte[] call = Base64.getMimeDecoder().decode(body.get("data").getAsString());
        ServantPacket packet = MessageNano.mergeFrom(new ServantPacket(), call);
        Session uploader = new Session(null);
        Long uid = packet.opt == null ? null : sessionKeys.get(packet.opt.get("session_key"));
        uploader.uid = uid == null ? 0 : uid;
        ServantResponse answer = MessageNano.mergeFrom(new ServantResponse(), server.answer(call, uploader));
        JsonObject reply = new JsonObject();
        reply.addProperty("ret", answer.ret);
        reply.addProperty("desc", answer.desc);
        byte[] text = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer.ret == 0 ? 200 : 400, text.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(text);
        }
    }

    String secret() {
        byte[] bytes = new byte[18];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static long caller(Session session) throws ServantError {
        if (session.uid == 0) {
            throw new ServantError(RoomFunctions.RET_NOT_LOGGED_IN, "not logged in");
        }
        return session.uid;
    }
}
