package app.room.background;

import com.tellalor.sing.app.room.main.chair.userchair.JXRoomChairViewPresent;

public interface RoomChairView {

    void updateChairDatas(JXRoomChairViewPresent chairPresent);


    /**
     * Reports a tap on the item at the given position for the given chair presenter.
     */
    void onGvItemClick(JXRoomChairViewPresent present, int position);

    void destroy();
}
