/*
 * Wraps the headline response for the event bus; the constructor stores it as given, with no null
 * check.
 */
package hallevent;

import pb.nano.JmRoomExt;

/**
 * The hall headline.
 */
public class HeadlineInfoEvent {
    private final JmRoomExt.JmGetBFHeadlineRes headline;

    public HeadlineInfoEvent(JmRoomExt.JmGetBFHeadlineRes headline) {
        this.headline = headline;
    }

    public JmRoomExt.JmGetBFHeadlineRes getHeadline() {
        return headline;
    }
}
