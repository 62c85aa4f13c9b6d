/*
 * Carries the result of a song request on the event bus. eventId names which request it answers,
 * and code, songList or music hold the payload for that kind.
 */
package com.tellalor.sing.service.music;

import pb.nano.JmPlayExt;

public class JXSongEvent {
    /**
     * Event ids. The music service posts MY_SONG, SEARCH, HOT_SONG, UPDATE_SONG, DELTE_SONG and
     * LOAD_FAIL.
     */
    public static final int HOT_SONG = 3;
    public static final int SEARCH = 2;
    public static final int MY_SONG = 1;
    public static final int DELTE_SONG = 5;
    public static final int UPDATE_SONG = 4;
    public static final int REFRESH_HOT_SONG = 7;
    public static final int LOAD_FAIL = 8;
    public static final int ADD_SONG = 6;
    private int eventId;
    private int code;
    /**
     * True from every constructor except the three-argument JMMusic one, which takes it
     * explicitly.
     */
    private boolean load;
    private JmPlayExt.JmSong[] songList;
    public JMMusic music;

    public JXSongEvent(int code, int eventId) {
        this.load = true;
        this.code = code;
        this.eventId = eventId;
    }

    /**
     * Used for LOAD_FAIL. Code stays 0 and songList stays null.
     */
    public JXSongEvent(int eventId) {
        this.load = true;
        this.eventId = eventId;
    }

    public JXSongEvent(JmPlayExt.JmSong[] songList, int eventId) {
        this.load = true;
        this.songList = songList;
        this.eventId = eventId;
    }

    public JXSongEvent(JMMusic music, int eventId) {
        this.load = true;
        this.music = music;
        this.eventId = eventId;
    }

    /**
     * The only constructor that lets the caller set load to false.
     */
    public JXSongEvent(JMMusic music, int eventId, boolean load) {
        this.music = music;
        this.eventId = eventId;
        this.load = load;
    }


    public int getCode() {
        return this.code;
    }

    public int getEventId() {
        return this.eventId;
    }

    public JmPlayExt.JmSong[] getSongList() {
        return this.songList;
    }

    public boolean isLoad() {
        return this.load;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setLoad(boolean load) {
        this.load = load;
    }

    public void setSongList(JmPlayExt.JmSong[] songList) {
        this.songList = songList;
    }

}
