/*
 * Uses BaseChairPattern unchanged, for every seat count without its own pattern.
 */
package app.room.chair;

import com.tellalor.sing.service.room.RoomStore;

import chair.ChairCtrl;

/**
 * 默认
 */
public class DefaultChairPattern extends BaseChairPattern {


    public DefaultChairPattern(RoomStore roomService, ChairCtrl mChairHost) {
        super(roomService, mChairHost);
    }

}
