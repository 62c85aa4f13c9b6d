/*
 * Callbacks for showing search results or an empty state.
 */
package com.tellalor.sing.app.music.ui.search;

import com.tellalor.sing.service.music.JMMusic;

import java.util.List;

public interface SearchView {
    void onSearchMusicList(List<JMMusic> songList);

    void onShowEmptyView();
}
