// Stand-in for Agora's media player constants (io.agora.rtc:full-sdk), written from the game stream's
// player observer: the states, errors, events and types it names.
package io.agora.mediaplayer;

public class Constants {
    public enum MediaPlayerState {
        PLAYER_STATE_IDLE, PLAYER_STATE_OPENING, PLAYER_STATE_OPEN_COMPLETED, PLAYER_STATE_PLAYING,
        PLAYER_STATE_PAUSED, PLAYER_STATE_PLAYBACK_COMPLETED, PLAYER_STATE_STOPPED, PLAYER_STATE_FAILED
    }

    public enum MediaPlayerError {
        PLAYER_ERROR_NONE, PLAYER_ERROR_INTERRUPTED
    }

    public enum MediaPlayerEvent {
        PLAYER_EVENT_UNKNOWN
    }

    public enum MediaPlayerMetadataType {
        PLAYER_METADATA_TYPE_UNKNOWN
    }

    public enum MediaPlayerPreloadEvent {
        PLAYER_PRELOAD_EVENT_UNKNOWN
    }
}
