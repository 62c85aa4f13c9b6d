/*
 * Events a chair component reports: a user leaving, chair changes, room exit, refresh and a mate
 * match notice.
 */
package com.tellalor.sing.app.room.main.chair.userchair;

import pb.nano.JmRoomExt;

public interface ChairUserCallback {

    void onUserLeave(long id);

    void onChairChanging(int type);

    void onRoomExit();

    void onChairChanged(long id);

    void onRefresh();

    void mateMatchNotice(JmRoomExt.JmMateRoomMatch info);

}
