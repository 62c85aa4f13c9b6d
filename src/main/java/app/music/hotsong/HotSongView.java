/*
 * View callbacks for a loaded hot-song list or a failed load.
 */
package app.music.hotsong;

import com.tellalor.sing.service.music.JMMusic;

import java.util.List;

public interface HotSongView {

    void showHotSongs(List<JMMusic> hotSongs);

    void onLoadHotSongFailed();
}
