/*
 * One row of an in-room list, holding an optional user profile, an index and a settable position.
 * The index has no setter, so it is fixed at construction.
 */
package app.room;

import androidx.annotation.Nullable;

import app.account.IUserProfile;

/**
 * 房间内相关列表数据格式
 */
public class RoomListItem {

    /**
     * Stays -1 unless the int constructor supplies an index.
     */
    public int index = -1;
    public IUserProfile model;

    public int position;

    public RoomListItem() {}


    public RoomListItem(@Nullable IUserProfile model) {
        this.model = model;
    }

    public RoomListItem(int index) {
        this.index = index;
    }

    public int getPosition() {
        return position;
    }

    public int getIndex() {
        return index;
    }

    public IUserProfile getModel() {
        return model;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setModel(IUserProfile model) {
        this.model = model;
    }


}
