// Stand-in of the app's server (a host that can't be had): users' short videos. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pb.nano.JmUserExt;
import servant.ServantPacket;

/**
 * user.UserExtObj ListUserVideo (a user's videos, the oldest first, which the zone shows the other
 * way round; player 0: the caller's), ViewVideo (counts a view of a video), DelMyVideo (the caller deletes one of the caller's videos, by clip id or by the video
 * service's file id). A video comes to the server when its upload to the video service completes
 * (upload): the object store's stand-in of the video cloud (ObjectStore) calls it, as the cloud's
 * callback does.
 */
public class VideoFunctions {
    static final int RET_NO_VIDEO = 1301;

    /** A video the server holds. */
    public static class Video {
        public final long id;
        public final long owner;
        public final String fileId;
        public final String url;
        public final String cover;
        public final int seconds;
        public int views;

        Video(long id, long owner, String fileId, String url, String cover, int seconds) {
            this.id = id;
            this.owner = owner;
            this.fileId = fileId;
            this.url = url;
            this.cover = cover;
            this.seconds = seconds;
        }
    }

    private final AppServer server;
    private final Map<Long, Video> videos = new LinkedHashMap<>();
    private long nextId = 1;

    VideoFunctions(AppServer server) {
        this.server = server;
    }

    void register() {
        server.register(UserFunctions.SERVANT, "ListUserVideo", this::listUserVideo);
        server.register(UserFunctions.SERVANT, "ViewVideo", this::viewVideo);
        server.register(UserFunctions.SERVANT, "DelMyVideo", this::delMyVideo);
    }

    /** What the video service's completed upload tells the server: the owner's new video. */
    public synchronized Video upload(long owner, String fileId, String url, String cover, int seconds) {
        Video video = new Video(nextId++, owner, fileId, url, cover, seconds);
        videos.put(video.id, video);
        return video;
    }

    public synchronized Video video(long id) {
        return videos.get(id);
    }

    /** The owner's videos, the oldest first. */
    public synchronized List<Video> of(long owner) {
        List<Video> own = new ArrayList<>();
        for (Video video : videos.values()) {
            if (video.owner == owner) {
                own.add(video);
            }
        }
        return own;
    }

    private synchronized JmUserExt.ListMyVideoRes listUserVideo(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmUserExt.ListMyVideoReq req = MessageNano.mergeFrom(new JmUserExt.ListMyVideoReq(), packet.req);
        long owner = req.playerId == 0 ? RoomFunctions.caller(session) : req.playerId;
        List<JmUserExt.VideoClip> clips = new ArrayList<>();
        for (Video video : of(owner)) {
            JmUserExt.VideoClip clip = new JmUserExt.VideoClip();
            clip.videoClipId = video.id;
            clip.mediaUrl = video.url;
            clip.videoCover = video.cover;
            clip.mediaTimeSec = video.seconds;
            clips.add(clip);
        }
        JmUserExt.ListMyVideoRes rsp = new JmUserExt.ListMyVideoRes();
        rsp.list = clips.toArray(new JmUserExt.VideoClip[0]);
        rsp.videoClip = rsp.list;
        return rsp;
    }

    private synchronized JmUserExt.ViewVideoRes viewVideo(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        JmUserExt.ViewVideoReq req = MessageNano.mergeFrom(new JmUserExt.ViewVideoReq(), packet.req);
        Video video = videos.get(req.videoClipId);
        if (video == null) {
            throw new ServantError(RET_NO_VIDEO, "no video " + req.videoClipId);
        }
        video.views++;
        return new JmUserExt.ViewVideoRes();
    }

    private synchronized JmUserExt.DelMyVideoRes delMyVideo(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = RoomFunctions.caller(session);
        JmUserExt.DelMyVideoReq req = MessageNano.mergeFrom(new JmUserExt.DelMyVideoReq(), packet.req);
        for (Video video : videos.values()) {
            if (video.owner == uid && (video.id == req.videoClipId || !req.vodFileId.isEmpty() && video.fileId.equals(req.vodFileId))) {
                videos.remove(video.id);
                return new JmUserExt.DelMyVideoRes();
            }
        }
        throw new ServantError(RET_NO_VIDEO, "no video of yours " + req.videoClipId + "/" + req.vodFileId);
    }
}
