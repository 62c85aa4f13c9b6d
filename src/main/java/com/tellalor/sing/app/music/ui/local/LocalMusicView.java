/*
 * Callbacks a presenter uses to deliver local music lists and search results.
 */
package com.tellalor.sing.app.music.ui.local;

import com.tellalor.sing.service.music.JMMusic;

import java.util.List;

public interface LocalMusicView {
    void onLocalMusicList(List<JMMusic> musicList);

    void onSearchResult(List<JMMusic> list);
}
