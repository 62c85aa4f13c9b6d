/*
 * Declares the player state the music service hands out through getMusicContext. It holds the song
 * list, the current and next song, the mode, the volume, the idle and playing flags, and a config
 * made by initPlayerConfig and dropped by cleanPlayerConfig. Players register under a string tag
 * and are released by tag or all at once.
 */
package musicplayer;

import java.util.List;

import com.tellalor.sing.service.music.JMMusic;
import com.tellalor.sing.service.music.JXMusicConfig;

import player.MusicPlayer;

/**
 * The music player's state (current and next song, mode, volume, idle/playing) and the player
 * views registered by tag.
 */
public interface IMusicPlayerContext {

    void cleanPlayerConfig();

    JMMusic getCurrentMusic();

    JMMusic getLoopNextMusic();

    int getMode();

    JMMusic getNextMusic();

    List<JMMusic> getSongList();

    boolean getTracking();

    int getVolume();

    JXMusicConfig initPlayerConfig();

    boolean isIDLE();

    boolean isPlaying();

    void realseAll();

    void relasePlayer(String tag);

    void registerPlayer(String tag, MusicPlayer player);

    void setCurrentMusic(JMMusic currentMusic);

    void setIDLE(boolean idle);

    void setMode(int mode);

    void setPasueTracking(boolean tracking);

    void setSongList(List<JMMusic> songList);

    void setVolume(int volume);
}
