/*
 * Keeps its own copy of the gifts it is given and exposes only those marked to show in the room.
 */
package app.gift;

import com.tellalor.sing.service.gift.data.JMGiftsBean;

import java.util.ArrayList;
import java.util.List;

public class RoomGiftStore implements GiftListStore {
    public List<JMGiftsBean> allGifts = new ArrayList<>();
    public List<JMGiftsBean> roomGifts = new ArrayList<>();

    @Override
    public void setGifts(List<JMGiftsBean> gifts) {
        allGifts.clear();
        // Copying means later edits to the caller's list do not reach allGifts until setGifts runs
        // again.
        allGifts = new ArrayList<>(gifts);
        filterRoomGifts();
    }

    @Override
    public List<JMGiftsBean> getGifts() {
        return roomGifts;
    }

    /**
     * Refilled in place, so a list got earlier from getGifts shows the new result.
     */
    public final void filterRoomGifts(){
        roomGifts.clear();
        for (JMGiftsBean bean : allGifts) {
            if (bean.showInRoom()) {
                roomGifts.add(bean);
            }
        }
    }
}
