package activities;

import pb.nano.JmIndexExt;

import java.util.List;

/**
 * Posted when the activity entrances to show were loaded.
 */
public class ActivityEntranceEvent {

    private final List<JmIndexExt.JmSubInfo> entrances;

    public ActivityEntranceEvent(List<JmIndexExt.JmSubInfo> entrances) {
        this.entrances = entrances;
    }

    public List<JmIndexExt.JmSubInfo> getEntrances() {
        return entrances;
    }
}
