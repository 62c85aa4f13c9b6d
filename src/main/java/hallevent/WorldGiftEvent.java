package hallevent;

import pb.nano.JmRoomExt;

/**
 * The world gift list, with the operation it was asked for.
 */
public class WorldGiftEvent {
    private final int opType;
    private final JmRoomExt.JmGetWorldGiftRes response;

    public WorldGiftEvent(int opType, JmRoomExt.JmGetWorldGiftRes response) {
        this.opType = opType;
        this.response = response;
    }

    public int getOpType() {
        return opType;
    }

    public JmRoomExt.JmGetWorldGiftRes getResponse() {
        return response;
    }
}
