package giftrecord;

import pb.nano.JmRoomExt;

/**
 * The latest gifts a player received, as asked for by record type (the zone page asks for type 5).
 */
public class LatestGiftRecordEvent {

    /** The gifts of one record answer; giftInfo may be null when there are none. */
    public static class Record {
        private final JmRoomExt.JmGiveGift[] giftInfo;

        public Record(JmRoomExt.JmGiveGift[] giftInfo) {
            this.giftInfo = giftInfo;
        }

        public JmRoomExt.JmGiveGift[] getGiftInfo() {
            return giftInfo;
        }
    }

    private final int type;
    private final Record record;

    public LatestGiftRecordEvent(int type, Record record) {
        this.type = type;
        this.record = record;
    }

    public int getType() {
        return type;
    }

    /** Null when the request failed. */
    public Record getRecord() {
        return record;
    }
}
