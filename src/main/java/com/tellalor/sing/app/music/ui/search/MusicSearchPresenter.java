/*
 * Searches songs by keyword. Matching songs from the stored list are collected first and kept in
 * searchResults, then a remote query is started. When a song event with id 2 arrives, its songs
 * are filled in and appended, and the view gets either the combined list or its empty state.
 */
package com.tellalor.sing.app.music.ui.search;

import com.tellalor.sing.service.music.JMMusic;
import com.tellalor.sing.service.music.JXSongEvent;
import com.tellalor.sing.util.StringUtils;
import com.dravivo.common.R;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import toast.ToastUtil;

import org.greenrobot.eventbus.ThreadMode;

import app.log.Logger;
import app.service.ServiceLocator;
import mvp.BasePresenter;
import musicutil.MusicUtils;
import localmusic.LocalMusicManager;
import music.MusicService;

public class MusicSearchPresenter extends BasePresenter<SearchView> {
    public List<JMMusic> searchResults;

    public void search(String keyWord, int page, int pagesize) {
        // An empty keyword only shows a toast; no search runs and earlier results stay.
        if (StringUtils.isEmpty(keyWord)) {
            ToastUtil.showShort(R.string.music_no_keyword);
            return;
        }
        searchResults = filterByKeyword(keyWord);
        ServiceLocator.getService(MusicService.class).queryKeyWordMiusicList(keyWord, page, pagesize);

    }

    public List<JMMusic> filterByKeyword(String keyword){
        List<JMMusic> results = new ArrayList<>();
        List<JMMusic> musicList = LocalMusicManager.getInstance().getSongList();
        try {
            for (JMMusic mc : musicList) {
                // String.contains makes this a case-sensitive substring match on album, artist or
                // name. Any exception ends the loop and returns what matched so far.
                if (mc.getAlbum().contains(keyword) ||
                        mc.getArtist().contains(keyword) ||
                        mc.getName().contains(keyword)) {
                    results.add(mc);
                }
            }
        } catch (Exception e) {
            Logger.errorMessage(e.getLocalizedMessage());
        }
        return results;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showHotSongMusic(JXSongEvent songEvent) {
        if (songEvent.getEventId() == 2) {

            List<JMMusic> songs = JMMusic.warpList(Arrays.asList(songEvent.getSongList()));

            MusicUtils.fillSongInfo(songs);

            // Remote songs are appended after the local matches, so the view sees local hits
            // first.
            searchResults.addAll(songs);
            if (searchResults.size() > 0) {
                getView().onSearchMusicList(searchResults);
            } else {
                getView().onShowEmptyView();
            }
        }
    }
}
