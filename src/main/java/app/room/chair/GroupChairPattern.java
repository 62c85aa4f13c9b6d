/*
 * Same behaviour as BaseChairPattern; the factory builds it for seat count 60.
 */
package app.room.chair;

import com.tellalor.sing.service.room.RoomStore;

import chair.ChairCtrl;

public class GroupChairPattern extends BaseChairPattern {


    public GroupChairPattern(RoomStore roomService, ChairCtrl mChairHost) {
        super(roomService, mChairHost);
    }

}
