// Stand-in of the app's server (a host that can't be had): the profile the user completes after the
// first login, and the user's own settings. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import app.account2.DeviceInfo;
import app.account2.EmptyPayload;
import app.policy.EmptyResult;
import app.policy.PushRegistration;
import pb.nano.JmIndexExt;
import pb.nano.JmUserExt;
import servant.ServantPacket;

/**
 * user.UserExtObj SetUserInfoV2: the caller's profile properties, each by its key.
 * UserCenterExtraList: the rows of the me tab, as the operator set them (addCenterRow).
 * PrivacySetting / ChangePrivacy: the caller's privacy switches by type (0 until changed).
 * WebAuthToken: a one-time token for the caller's web records page on this server (webTokens).
 * upgrade.UpGradeExtObj SetDeviceInfo: the push token of the caller's device (pushTokens).
 * index.IndexIntObj UploadClientLog (the object store's callback for an uploaded log archive): the
 * caller's feedback text and pictures with the archive kept (feedback).
 * uauth.AuthExtObj ReportData: the install the caller's device reports at login (installs);
 * index.IndexExtObj GetAdActive: a device's ad activation (adActivations).
 * TypeImageList / DeleteOssImageList: a user's pictures of one upload type (the profile's photos are
 * type 17), each picture the object store called back for (user.UserIntObj UresOssCallback), and
 * the caller's own deleted by id.
 */
public class ProfileFunctions {
    static final int RET_NOT_LOGGED_IN = 1006;

    private final AppServer server;
    private final List<JmUserExt.UserCenterRow> centerRows = new CopyOnWriteArrayList<>();
    private final Map<Long, Map<Integer, Integer>> privacy = new ConcurrentHashMap<>();
    /** The web tokens handed out, each to its user. */
    final Map<String, Long> webTokens = new ConcurrentHashMap<>();
    /** The push token of each user's device (device id to token), as the device reported it. */
    final Map<Long, Map<String, String>> pushTokens = new ConcurrentHashMap<>();
    /** Each user's feedback: the text, the pictures' URLs and the log archive's key in the store. */
    public final Map<Long, List<String[]>> feedback = new ConcurrentHashMap<>();
    /** The install each user's device reported at login (uauth ReportData: its attribution ids and channel). */
    public final Map<Long, DeviceInfo> installs = new ConcurrentHashMap<>();
    /** The ad activations devices reported (index GetAdActive: channel, device ids, event), oldest first. */
    public final List<JmIndexExt.JmGetAdActiveReq> adActivations = new CopyOnWriteArrayList<>();
    /** Each user's uploaded pictures by upload type, oldest first. */
    private final Map<Long, Map<Integer, List<JmUserExt.JmImageInfo>>> pictures = new ConcurrentHashMap<>();
    private final AtomicLong nextPictureId = new AtomicLong();

    ProfileFunctions(AppServer server) {
        this.server = server;
    }

    void register() {
        server.register(UserFunctions.SERVANT, "SetUserInfoV2", this::setUserInfoV2);
        server.register(UserFunctions.SERVANT, "UserCenterExtraList", (packet, session) -> userCenterExtraList());
        server.register(UserFunctions.SERVANT, "PrivacySetting", this::privacySetting);
        server.register(UserFunctions.SERVANT, "ChangePrivacy", this::changePrivacy);
        server.register(UserFunctions.SERVANT, "WebAuthToken", this::webAuthToken);
        server.register(UpgradeFunctions.SERVANT, "SetDeviceInfo", this::setDeviceInfo);
        server.register("index.IndexIntObj", "UploadClientLog", this::uploadClientLog);
        server.register(AuthFunctions.SERVANT, "ReportData", this::reportData);
        server.register("index.IndexExtObj", "GetAdActive", this::adActive);
        server.register(UserFunctions.SERVANT, "TypeImageList", this::typeImageList);
        server.register(UserFunctions.SERVANT, "DeleteOssImageList", this::deleteOssImageList);
        AppServer.Function stored = server.function("user.UserIntObj", "UresOssCallback");
        server.register("user.UserIntObj", "UresOssCallback", (packet, session) -> {
            JmUserExt.JmUresOssCallbackReq rsp = (JmUserExt.JmUresOssCallbackReq) stored.call(packet, session);
            JmUserExt.JmImageInfo picture = new JmUserExt.JmImageInfo();
            picture.id = nextPictureId.incrementAndGet();
            picture.url = packet.opt.get("file_url");
            pictures(session.uid, rsp.type).add(picture);
            return rsp;
        });
    }

    private EmptyPayload reportData(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        Accounts.User user = caller(session);
        installs.put(user.id, MessageNano.mergeFrom(new DeviceInfo(), packet.req));
        return new EmptyPayload();
    }

    private JmIndexExt.JmGetAdActiveRes adActive(ServantPacket packet, Session session) throws InvalidProtocolBufferNanoException {
        adActivations.add(MessageNano.mergeFrom(new JmIndexExt.JmGetAdActiveReq(), packet.req));
        return new JmIndexExt.JmGetAdActiveRes();
    }

    private List<JmUserExt.JmImageInfo> pictures(long uid, int type) {
        return pictures.computeIfAbsent(uid, u -> new ConcurrentHashMap<>()).computeIfAbsent(type, t -> new CopyOnWriteArrayList<>());
    }

    private JmUserExt.JmTypeImageListRes typeImageList(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        caller(session);
        JmUserExt.JmTypeImageListReq req = MessageNano.mergeFrom(new JmUserExt.JmTypeImageListReq(), packet.req);
        JmUserExt.JmTypeImageListRes rsp = new JmUserExt.JmTypeImageListRes();
        rsp.type = req.type;
        rsp.pics = pictures(req.playerId, req.type).toArray(new JmUserExt.JmImageInfo[0]);
        return rsp;
    }

    private JmUserExt.JmDeleteOssImageListRes deleteOssImageList(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        Accounts.User user = caller(session);
        JmUserExt.JmDeleteOssImageListReq req = MessageNano.mergeFrom(new JmUserExt.JmDeleteOssImageListReq(), packet.req);
        List<JmUserExt.JmImageInfo> own = pictures(user.id, req.type);
        if (!own.removeIf(picture -> picture.id == req.id)) {
            throw new ServantError(AppServer.RET_BAD_REQUEST, "no picture " + req.id);
        }
        return new JmUserExt.JmDeleteOssImageListRes();
    }

    /** The operator adds a row to the me tab: its key, title and the route a tap opens. */
    public void addCenterRow(String key, String title, String route) {
        JmUserExt.UserCenterRow row = new JmUserExt.UserCenterRow();
        row.key = key;
        row.title = title;
        row.route = route;
        centerRows.add(row);
    }

    /** The push tokens of the user's devices. */
    public java.util.Collection<String> pushTokens(long uid) {
        return pushTokens.getOrDefault(uid, new ConcurrentHashMap<>()).values();
    }

    /** The user's privacy switch of this type, as last changed (0 until then). */
    public int privacy(long uid, int type) {
        return privacy.getOrDefault(uid, new ConcurrentHashMap<>()).getOrDefault(type, 0);
    }

    private Accounts.User caller(Session session) throws ServantError {
        Accounts.User user = server.accounts.byId(session.uid);
        if (user == null) {
            throw new ServantError(RET_NOT_LOGGED_IN, "not logged in");
        }
        return user;
    }

    private JmUserExt.UserInfoV2Res setUserInfoV2(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmUserExt.UserInfoV2Req req = MessageNano.mergeFrom(new JmUserExt.UserInfoV2Req(), packet.req);
        Accounts.User user = caller(session);
        for (JmUserExt.PUserProperty property : req.data) {
            user.properties.put(property.key, property);
        }
        return new JmUserExt.UserInfoV2Res();
    }

    private JmUserExt.UserCenterExtraListRes userCenterExtraList() {
        JmUserExt.UserCenterExtraListRes rsp = new JmUserExt.UserCenterExtraListRes();
        rsp.rows = centerRows.toArray(new JmUserExt.UserCenterRow[0]);
        return rsp;
    }

    private Map<Integer, Integer> privacyOf(Session session) throws ServantError {
        return privacy.computeIfAbsent(caller(session).id, id -> new ConcurrentHashMap<>());
    }

    private JmUserExt.JmPrivacySettingRes privacySetting(ServantPacket packet, Session session) throws ServantError {
        JmUserExt.JmPrivacySettingRes rsp = new JmUserExt.JmPrivacySettingRes();
        rsp.onOffList = privacyOf(session).entrySet().stream().map(entry -> {
            JmUserExt.JmPrivacyTypeVal value = new JmUserExt.JmPrivacyTypeVal();
            value.onOffType = entry.getKey();
            value.onOffVal = entry.getValue();
            return value;
        }).toArray(JmUserExt.JmPrivacyTypeVal[]::new);
        return rsp;
    }

    private JmUserExt.JmChangePrivacyRes changePrivacy(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmUserExt.JmChangePrivacyReq req = MessageNano.mergeFrom(new JmUserExt.JmChangePrivacyReq(), packet.req);
        if (req.onOff == null) {
            throw new ServantError(AppServer.RET_BAD_REQUEST, "no switch");
        }
        privacyOf(session).put(req.onOff.onOffType, req.onOff.onOffVal);
        JmUserExt.JmChangePrivacyRes rsp = new JmUserExt.JmChangePrivacyRes();
        rsp.onOff = req.onOff;
        return rsp;
    }

    private JmUserExt.NewAuthTokenRes webAuthToken(ServantPacket packet, Session session) throws ServantError {
        JmUserExt.NewAuthTokenRes rsp = new JmUserExt.NewAuthTokenRes();
        rsp.authReqToken = UUID.randomUUID().toString();
        webTokens.put(rsp.authReqToken, caller(session).id);
        rsp.url = "http://127.0.0.1:" + server.httpPort() + "/h5/records.html";
        return rsp;
    }

    private EmptyResult setDeviceInfo(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        PushRegistration req = MessageNano.mergeFrom(new PushRegistration(), packet.req);
        pushTokens.computeIfAbsent(caller(session).id, id -> new ConcurrentHashMap<>()).put(req.deviceId, req.pushToken);
        return new EmptyResult();
    }

    private JmIndexExt.JmUploadClientLogReq uploadClientLog(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmIndexExt.JmUploadClientLogReq req = MessageNano.mergeFrom(new JmIndexExt.JmUploadClientLogReq(), packet.req);
        String archive = packet.opt == null ? null : packet.opt.get("file_url");
        if (archive == null || server.uploads.store.get(archive) == null) {
            throw new ServantError(UploadFunctions.RET_NOT_STORED, "no file " + archive);
        }
        feedback.computeIfAbsent(caller(session).id, id -> new CopyOnWriteArrayList<>())
                .add(new String[] {req.text, req.picUrl, archive});
        return req;
    }
}
