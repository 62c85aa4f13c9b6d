package roomuser;

import java.util.List;

import pb.nano.JmRoomExt;

/**
 * The room's user list, filled a page at a time.
 */
public interface RoomUserView {

    void showUserList(List<JmRoomExt.JmScenePlayer> users, int page);
}
