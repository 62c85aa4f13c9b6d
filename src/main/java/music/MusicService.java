/*
 * Declares what the music service offers. It controls playback (play, pause, resume, next, seek,
 * mode, volume), queries cloud song lists by page and size or by keyword, and deletes or reports
 * songs by id. It also gives access to the device's songs and to the shared player state.
 */
package music;

import java.util.List;
import musicplayer.IMusicPlayerContext;
import com.tellalor.sing.service.music.JMMusic;

/**
 * The music service (looked up through ServiceLocator): the song list and the player.
 */
public interface MusicService {

    void deleteMyMusic(int id);

    void pause();

    void play(JMMusic music);

    void queryHotCloudMusicList(int page, int size);

    void queryKeyWordMiusicList(String keyWord, int page, int size);

    void queryMyCloudMusicList(int page, int size);

    void next();

    void reportMusic(int id);

    void resume();

    int seek(int sec);

    void setMode(int mode);

    int setSongVolume(int i);

    List<JMMusic> getLocalMusicList();

    IMusicPlayerContext getMusicContext();

    void initPlayer(JMMusic music);

    void play(JMMusic music, int foreTimeMS);

    void play(String path, boolean isRelpeat, boolean startImmediately, int cycleCount);

    long getSongCurrentPlayedTimeByMs();
}
