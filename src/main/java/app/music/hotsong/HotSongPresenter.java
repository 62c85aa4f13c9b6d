/*
 * Requests a page of hot songs from the music service and relays the answer, which arrives later
 * as a main-thread song event, to the view. Event id 3 carries the song list and event id 8
 * signals failure.
 */
package app.music.hotsong;

import com.tellalor.sing.service.music.JMMusic;
import com.tellalor.sing.service.music.JXSongEvent;

import app.service.ServiceLocator;

import mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;

import musicutil.MusicUtils;

import music.MusicService;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class HotSongPresenter extends BasePresenter<HotSongView> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadHotSongFail(JXSongEvent event) {
        if (event.getEventId() == 8){
            getView().onLoadHotSongFailed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showHotSongMusic(JXSongEvent event) {
        if (event.getEventId() == 3) {
            // The raw song array is wrapped into JMMusic objects and filled with song info before
            // the view receives it.
            List<JMMusic> jmMusics= JMMusic.warpList(Arrays.asList(event.getSongList()));
            MusicUtils.fillSongInfo(jmMusics);
            getView().showHotSongs(jmMusics);
        }
    }

    public void loadHotSongs(int page,int pageSize) {
        ServiceLocator.getService(MusicService.class).queryHotCloudMusicList(page,pageSize);
    }
}
