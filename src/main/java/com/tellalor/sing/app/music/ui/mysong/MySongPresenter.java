/*
 * Keeps the stored song list in step with the signed-in user and the cloud. Songs from event bus
 * messages are added or updated, cloud lists are merged in, and each change is pushed into the
 * music context and then to the view. Songs belonging to another user are cleared, judged by the
 * owner of the first stored song. Both event handlers run on the main thread, so list changes and
 * view updates happen there.
 */
package com.tellalor.sing.app.music.ui.mysong;

import com.dalsarel.data.FileData;
import com.tellalor.sing.service.music.JMMusic;
import com.tellalor.sing.service.music.JXPlayerEvent;
import com.tellalor.sing.service.music.JXSongEvent;
import com.tellalor.sing.service.user.IJMUserService;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import localmusic.LocalMusicManager;

import org.greenrobot.eventbus.ThreadMode;

import app.service.ServiceLocator;
import mvp.BasePresenter;
import event.EventBus;
import musicutil.MusicUtils;
import music.MusicService;

public class MySongPresenter extends BasePresenter<MySongView> {

    /**
     * 清除其他用户的歌曲
     */
    public boolean clearOtherUserSongs() {
        List<JMMusic> songs = LocalMusicManager.getInstance().getSongList();
        IJMUserService jmUserService = ServiceLocator.getService(IJMUserService.class);
        // A user id of 0 never triggers a clear, whatever owner the songs have.
        long userId = jmUserService.getUserSession().getUserInfo().getId();
        boolean flag = false;
        // Only the first song's owner is compared; an empty list returns false and changes
        // nothing.
        if (songs.size() > 0) {
            int usrid = songs.get(0).getUserid();
            if (userId != 0 && usrid != userId) {
                // After clearing, the player is notified, its config is reset and a song event
                // with id 7 is posted, in that order, before the view shows its empty state.
                LocalMusicManager.getInstance().clearSongs();
                EventBus.post(new JXPlayerEvent.PlayerMessageEvent());
                ServiceLocator.getService(MusicService.class).getMusicContext().cleanPlayerConfig();
                EventBus.post(new JXSongEvent(7));

                getView().onShowEmptyView();
                flag = true;
            }
        }
        return flag;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addSongEvent(JXSongEvent event) {
        // Id 6 carries one song: it replaces the stored copy when already present, otherwise it is
        // added; the list reaches the view only when the event asks for a load.
        if (event.getEventId() == 6) {
            if (MusicUtils.containsSong(event.music)) {
                LocalMusicManager.getInstance().updateSong(event.music);
            } else {
                LocalMusicManager.getInstance().addSong(event.music);
            }
            if (event.isLoad()) {
                refreshMusicList();
            }
        }
    }

    public void refreshMusicList() {
        List<JMMusic> songs = LocalMusicManager.getInstance().getSongList();
        ServiceLocator.getService(MusicService.class).getMusicContext().setSongList(songs);
        getView().onMyMusicList(songs);
    }

    public final void syncSongList(List<JMMusic> cloudSongList) {
        List<JMMusic> localSongList = LocalMusicManager.getInstance().getSongList();

        // Both copies are taken before addSongs runs, so songs added below are never candidates
        // for removal. Example: local A,B,C and cloud B,C,D,E hand [E, D] to addSongs and leave A
        // as the only song to drop.
        List<JMMusic> opLocalSongList = new ArrayList<>(localSongList);
        List<JMMusic> opCloudSongList = new ArrayList<>(cloudSongList);

        // 添加不在本地的歌曲
        List<JMMusic> subList = opCloudSongList;
        subList.removeAll(localSongList);
        Collections.reverse(subList);
        LocalMusicManager.getInstance().addSongs(subList);

        // 删除不在云端的歌曲
        opLocalSongList.removeAll(cloudSongList);

        // Server songs missing from the cloud are dropped, and their downloaded file is deleted if it
        // exists. The device's own songs are not the server's: they stay, files and all (as
        // deleting one in the list leaves its file).
        for (JMMusic dirtySong : opLocalSongList
                ) {
            if (dirtySong.isLocal()) {
                continue;
            }
            LocalMusicManager.getInstance().removeSong(dirtySong);
            if (FileData.isFileExist(dirtySong.getPath())) {
                FileData.deleteFile(dirtySong.getPath());
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMyCloudMusic(JXSongEvent songEvent) {
        // Merging must finish before refreshMusicList so the music context and the view get the
        // merged list; the sync event is posted last.
        if (1 == songEvent.getEventId()) {
            syncSongList(JMMusic.warpList(Arrays.asList(songEvent.getSongList())));
            refreshMusicList();
            EventBus.post(new JXPlayerEvent.PlayerSyncEvent());
        }
    }

    /**
     * The position is passed straight to the service.
     */
    public void deleteSong(int position) {
        ServiceLocator.getService(MusicService.class).deleteMyMusic(position);
    }
}
