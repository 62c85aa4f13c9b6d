// Stand-in for Agora RTC's constants (io.agora.rtc:full-sdk), written from the app's calls: the channel
// profile and client roles (1 broadcaster, 2 audience, as the app's comments give them), the audio
// profile and scenario it configures, and the voice-effect and video-source types it names.
package io.agora.rtc2;

public class Constants {
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
    public static final int AUDIO_PROFILE_MUSIC_HIGH_QUALITY_STEREO = 5;
    public static final int AUDIO_SCENARIO_CHATROOM = 5;

    public enum AUDIO_EQUALIZATION_BAND_FREQUENCY {
        AUDIO_EQUALIZATION_BAND_31, AUDIO_EQUALIZATION_BAND_62, AUDIO_EQUALIZATION_BAND_125,
        AUDIO_EQUALIZATION_BAND_250, AUDIO_EQUALIZATION_BAND_500, AUDIO_EQUALIZATION_BAND_1K,
        AUDIO_EQUALIZATION_BAND_2K, AUDIO_EQUALIZATION_BAND_4K, AUDIO_EQUALIZATION_BAND_8K,
        AUDIO_EQUALIZATION_BAND_16K
    }

    public enum AUDIO_REVERB_TYPE {
        AUDIO_REVERB_DRY_LEVEL, AUDIO_REVERB_WET_LEVEL, AUDIO_REVERB_ROOM_SIZE, AUDIO_REVERB_WET_DELAY,
        AUDIO_REVERB_STRENGTH
    }

    public enum VideoSourceType {
        VIDEO_SOURCE_CAMERA_PRIMARY, VIDEO_SOURCE_MEDIA_PLAYER
    }
}
