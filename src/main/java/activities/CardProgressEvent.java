package activities;

import pb.nano.JmActivityExt;

/**
 * The player's activity card progress, as the activity service loaded it.
 */
public class CardProgressEvent {
    private final JmActivityExt.JmCardProgressRes response;

    public CardProgressEvent(JmActivityExt.JmCardProgressRes response) {
        this.response = response;
    }

    public JmActivityExt.JmCardProgressRes getResponse() {
        return response;
    }
}
