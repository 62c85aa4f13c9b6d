package app.event;

/**
 * Posted when the server deletes hall broadcast records, with their ids.
 */
public class DelRecordsEvent {

    private final String[] recordIds;

    public DelRecordsEvent(String[] recordIds) {
        this.recordIds = recordIds;
    }

    public String[] getRecordIds() {
        return recordIds;
    }
}
