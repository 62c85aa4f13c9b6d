package player;

import com.tellalor.sing.service.music.JMMusic;

/**
 * A player view registered with the music player context, told of song and state changes.
 */
public interface MusicPlayer {

    void prepareMusic(JMMusic music);

    void updateState();

    void loadMusic(JMMusic music);

    void playMusic(JMMusic music);

    int setSongVolume(int volume);
}
