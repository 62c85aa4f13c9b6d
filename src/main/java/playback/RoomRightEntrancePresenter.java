package playback;

import com.tellalor.sing.service.music.JMMusic;

import player.MusicPlayer;

/**
 * A music player view: the song it shows (id, name, creator, uploader row), its time, duration and
 * progress, the volume and play mode, and the play/pause state.
 */
public interface RoomRightEntrancePresenter extends MusicPlayer {

    void setUploaderVisible(boolean visible);

    void showPauseState();

    void showPlayState();

    void setSongId(int songId);

    void setSongName(String songName);

    void setCreator(String creatorName);

    void setCurrentTime(long currentTime);

    void setMaxProgress(int progress);

    void setDuration(long duration);

    void setVolume(int volume);

    void updateModeIcon(int mode);

    void setProgress(int progress);

    void onMusicPlaying(JMMusic music);
}
