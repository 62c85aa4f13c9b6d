// Stand-in of the app's server (a host that can't be had): the songs. Part of AppServer.
package appserver;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pb.nano.JmPlayExt;
import servant.ServantPacket;

/**
 * index.IndexExtObj's songs: the songs the operator publishes (publish: name, singer, uploader and
 * file, served with the uploads), found by a part of their name or singer a page at a time, pages
 * from 1 (GetSong; no name lists them all, the ones most users hold first), each user's own song
 * list, newest first (GetPlayerSong, AddPlayerSong, DelPlayerSong) and who reported a song
 * (ReportSong, once a user).
 */
public class MusicFunctions {
    static final String SERVANT = "index.IndexExtObj";
    static final int RET_NO_SONG = 35001;

    private final AppServer server;
    private final Map<Integer, JmPlayExt.JmSong> songs = new LinkedHashMap<>();
    private final Map<Long, List<Integer>> lists = new HashMap<>();
    /** Each song's reporters. */
    public final Map<Integer, Set<Long>> reports = new HashMap<>();

    MusicFunctions(AppServer server) {
        this.server = server;
    }

    void register() {
        server.register(SERVANT, "GetSong", this::getSong);
        server.register(SERVANT, "GetPlayerSong", this::getPlayerSong);
        server.register(SERVANT, "AddPlayerSong", this::addPlayerSong);
        server.register(SERVANT, "DelPlayerSong", this::delPlayerSong);
        server.register(SERVANT, "ReportSong", this::reportSong);
    }

    /** A song the operator publishes, its file kept under download; its id. */
    public synchronized int publish(String name, String singer, String uploader, String download, byte[] file) {
        JmPlayExt.JmSong song = new JmPlayExt.JmSong();
        song.id = songs.size() + 1;
        song.name = name;
        song.singer = singer;
        song.uploadsName = uploader;
        song.download = download;
        song.uploadSize = file.length / 1024f / 1024f;
        server.uploads.store.keep(download, file, "audio/mpeg");
        songs.put(song.id, song);
        return song.id;
    }

    /** The user's own song list, newest first. */
    public synchronized List<Integer> list(long uid) {
        return lists.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    private int holders(int songId) {
        int n = 0;
        for (List<Integer> list : lists.values()) {
            n += list.contains(songId) ? 1 : 0;
        }
        return n;
    }

    private static JmPlayExt.JmSong[] page(List<JmPlayExt.JmSong> found, int page, int size) {
        int from = Math.min(found.size(), Math.max(0, (page - 1) * size));
        return found.subList(from, Math.min(found.size(), from + size)).toArray(new JmPlayExt.JmSong[0]);
    }

    private synchronized JmPlayExt.JmSongHotRes getSong(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        RoomFunctions.caller(session);
        JmPlayExt.JmSongHotReq req = MessageNano.mergeFrom(new JmPlayExt.JmSongHotReq(), packet.req);
        List<JmPlayExt.JmSong> found = new ArrayList<>();
        for (JmPlayExt.JmSong song : songs.values()) {
            if (req.name.isEmpty() || song.name.contains(req.name) || song.singer.contains(req.name)) {
                found.add(song);
            }
        }
        if (req.name.isEmpty()) {
            found.sort((a, b) -> holders(b.id) - holders(a.id));
        }
        JmPlayExt.JmSongHotRes rsp = new JmPlayExt.JmSongHotRes();
        rsp.song = page(found, req.page, req.pageSize);
        return rsp;
    }

    private synchronized JmPlayExt.JmGetPlayerSongRes getPlayerSong(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = RoomFunctions.caller(session);
        JmPlayExt.JmGetPlayerSongReq req = MessageNano.mergeFrom(new JmPlayExt.JmGetPlayerSongReq(), packet.req);
        List<JmPlayExt.JmSong> found = new ArrayList<>();
        for (int id : list(uid)) {
            found.add(songs.get(id));
        }
        JmPlayExt.JmGetPlayerSongRes rsp = new JmPlayExt.JmGetPlayerSongRes();
        rsp.song = page(found, req.page, req.pageSize);
        return rsp;
    }

    private synchronized JmPlayExt.JmSong song(int id) throws ServantError {
        JmPlayExt.JmSong song = songs.get(id);
        if (song == null) {
            throw new ServantError(RET_NO_SONG, "no such song");
        }
        return song;
    }

    private synchronized JmPlayExt.JmAddPlayerSongRes addPlayerSong(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = RoomFunctions.caller(session);
        JmPlayExt.JmAddPlayerSongReq req = MessageNano.mergeFrom(new JmPlayExt.JmAddPlayerSongReq(), packet.req);
        song(req.id);
        List<Integer> list = list(uid);
        if (!list.contains(req.id)) {
            list.add(0, req.id);
        }
        return new JmPlayExt.JmAddPlayerSongRes();
    }

    private synchronized JmPlayExt.JmDelPlayerSongRes delPlayerSong(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = RoomFunctions.caller(session);
        JmPlayExt.JmDelPlayerSongReq req = MessageNano.mergeFrom(new JmPlayExt.JmDelPlayerSongReq(), packet.req);
        list(uid).remove(Integer.valueOf(req.id));
        return new JmPlayExt.JmDelPlayerSongRes();
    }

    private synchronized JmPlayExt.JmReportSongRes reportSong(ServantPacket packet, Session session) throws ServantError, InvalidProtocolBufferNanoException {
        long uid = RoomFunctions.caller(session);
        JmPlayExt.JmReportSongReq req = MessageNano.mergeFrom(new JmPlayExt.JmReportSongReq(), packet.req);
        song(req.id);
        reports.computeIfAbsent(req.id, k -> new LinkedHashSet<>()).add(uid);
        return new JmPlayExt.JmReportSongRes();
    }
}
