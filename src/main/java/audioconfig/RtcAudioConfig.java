package audioconfig;

import io.agora.rtc2.Constants;

/**
 * Audio settings the voice engine joins a channel with: profile and scenario, capture volume,
 * volume reports, echo cancelling, gain control and the debug dump. The mic-enforce switch turns
 * the automatic gain control on.
 */
public class RtcAudioConfig {
    private static final RtcAudioConfig INSTANCE = new RtcAudioConfig();

    private int audioProfile = Constants.AUDIO_PROFILE_MUSIC_HIGH_QUALITY_STEREO;
    private int audioScenario = Constants.AUDIO_SCENARIO_CHATROOM;
    private int recordVolume = 100;
    private int volumeInterval = 200; // ms between volume reports
    private int volumeSmooth = 3;
    private boolean volumeReportVad = true;
    private boolean aecEnabled = true;
    private boolean pcmDumpEnabled = false;
    private volatile boolean micEnforced = false;

    public static RtcAudioConfig getInstance() {
        return INSTANCE;
    }

    public int audioProfile() {
        return audioProfile;
    }

    public int audioScenario() {
        return audioScenario;
    }

    public int recordVolume() {
        return recordVolume;
    }

    public int volumeInterval() {
        return volumeInterval;
    }

    public int volumeSmooth() {
        return volumeSmooth;
    }

    public boolean volumeReportVad() {
        return volumeReportVad;
    }

    public boolean aecEnabled() {
        return aecEnabled;
    }

    public boolean agcEnabled() {
        return micEnforced;
    }

    public boolean pcmDumpEnabled() {
        return pcmDumpEnabled;
    }

    public void setMicEnforced(boolean enforced) {
        this.micEnforced = enforced;
    }
}
