/*
 * Callbacks for showing the user's song list or an empty state.
 */
package com.tellalor.sing.app.music.ui.mysong;

import com.tellalor.sing.service.music.JMMusic;

import java.util.List;

public interface MySongView {
    void onMyMusicList(List<JMMusic> songList);

    void onShowEmptyView();
}
