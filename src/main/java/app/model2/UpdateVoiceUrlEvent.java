package app.model2;

/**
 * Result of saving the voice introduction: success, error message, server status (-1 on
 * failure) and the voice URL that was sent.
 */
public class UpdateVoiceUrlEvent {
    private final boolean success;
    private final String message;
    private final int status;
    private final String voiceUrl;

    public UpdateVoiceUrlEvent(boolean success, String message, int status, String voiceUrl) {
        this.success = success;
        this.message = message;
        this.status = status;
        this.voiceUrl = voiceUrl;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }
}
