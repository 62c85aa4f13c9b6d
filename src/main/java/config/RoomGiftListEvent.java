package config;

import java.util.List;

/**
 * The ids of the gifts the current room offers.
 */
public class RoomGiftListEvent {
    private final List<Integer> giftIds;

    public RoomGiftListEvent(List<Integer> giftIds) {
        this.giftIds = giftIds;
    }

    public List<Integer> getGiftIds() {
        return giftIds;
    }
}
