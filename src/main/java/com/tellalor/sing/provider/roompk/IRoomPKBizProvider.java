/*
 * Contract for room PK logic: it reports whether a PK is running and whether PK is open for a
 * given range list. It holds the current battle, round and other room id through getter and setter
 * pairs, and opens the PK and match dialogs. It also exposes LiveData for battle info and for
 * chair changes, a CopyOnWriteArrayList of blue chairs and a chair view. Iterators over that list
 * see a snapshot, so they are not disturbed by concurrent changes.
 */
package com.tellalor.sing.provider.roompk;

import android.content.Context;

import com.tellalor.sing.app.room.main.chair.userchair.IRoomModeChairView;
import com.tellalor.viewmodel.NoStickySafeLiveData;
import com.tellalor.viewmodel.SafeLiveData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pb.nano.JmRoomExt;

public interface IRoomPKBizProvider {
    boolean isPKing(@NotNull Context mContext);

    /**
     * The list may be null, so implementations must decide the result for a missing range list.
     */
    boolean checkPKAvailable(@Nullable List<JmRoomExt.OpenCloseRange> openClosePKList);

    @NotNull
    SafeLiveData<JmRoomExt.RoomBattle> getRoomBattleInfoLiveData(@NotNull Context activity);

    long getOtherRoomId();

    void setOtherRoomId(long roomId);

    void showPKDialog(@NotNull Context context);

    void showMatchDialog(@NotNull Context context);

    boolean isMatchingOrisInviting();

    @NotNull
    CopyOnWriteArrayList<JmRoomExt.JmChair> getBlueChairList();

    /**
     * Takes a non-null battle, whereas setBattleInfo below also accepts null.
     */
    void initBattleInfo(@NotNull JmRoomExt.RoomBattle roomBattle);

    @Nullable JmRoomExt.RoomBattle getBattleInfo();

    void setBattleInfo(@Nullable JmRoomExt.RoomBattle value);

    @Nullable JmRoomExt.RoomBattleRound getBattleRoundInfo();

    void setBattleRoundInfo(@Nullable JmRoomExt.RoomBattleRound value);

    @NotNull
    IRoomModeChairView getRoomModeChairView(@NotNull Context mContext);

    /**
     * Two separate notifications, one for mic status changes and one for chair status changes;
     * each carries the affected JmChair.
     */
    @NotNull
    NoStickySafeLiveData<JmRoomExt.JmChair> getChairMicStatusChangNotify();

    @NotNull
    NoStickySafeLiveData<JmRoomExt.JmChair> getChairStatusChangNotify();
}
