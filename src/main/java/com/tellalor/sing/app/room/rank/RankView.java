/*
 * Operations the rank presenter calls on its panel view.
 */
package com.tellalor.sing.app.room.rank;

import pb.nano.JmRoomExt;

public interface RankView {
    void close();
    void showRankData(JmRoomExt.JmGetRoomRankRes rankRes);
    void updateAdapterView();
}
