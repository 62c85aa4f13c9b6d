/*
 * Fetches the local music list from the registered MusicService and hands it to the attached view;
 * nothing is delivered while no view is attached.
 */
package com.tellalor.sing.app.music.ui.local;

import com.tellalor.sing.service.music.JMMusic;

import java.util.List;

import music.MusicService;
import mvp.BasePresenter;
import app.service.ServiceLocator;

public class LocalMusicPresenter extends BasePresenter<LocalMusicView> {

    public void loadLocalMusic() {
        if (getView() != null) {
            getView().onLocalMusicList(getLocalMusicList2());
        }
    }

    public final List<JMMusic> getLocalMusicList2() {
        return ServiceLocator.getService(MusicService.class).getLocalMusicList();

    }
}
