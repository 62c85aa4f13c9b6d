/*
 * Declares the room manager contract: room requests that return nothing, Continuation-taking
 * variants that hand a Ret-wrapped response to Kotlin coroutine code, and non-null getters for the
 * sub-controllers that split room duties. Callers reach it through
 * RoomComponentProvider.getRoomBasicMgr, which JMRoomService backs with a JMRoomBasicMgr built in
 * onStart. The only body here, addToCollection, builds collection requests from the current user's
 * profile id and sends them one per room.
 */
package com.tellalor.sing.service.room;

import com.renvovia.basic.Ret;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.service.room.basicmgr.IJMRoomStatusCtrl;
import com.tellalor.sing.service.room.basicmgr.IJMRoomThemeCtrl;
import com.tellalor.sing.service.room.basicmgr.IJMTipsCtrl;
import com.tellalor.sing.service.room.basicmgr.UserSetChecker;
import com.tellalor.sing.service.room.basicmgr.RoomEventListener;
import com.tellalor.sing.service.room.basicmgr.RoomSeatControl;
import com.tellalor.sing.service.room.basicmgr.RoomThemeListener;
import com.tellalor.sing.service.room.basicmgr.RoomNameProvider;
import com.tellalor.sing.service.room.basicmgr.SeatPositionListener;
import com.tellalor.sing.service.room.basicmgr.RoomViewCallback;
import com.tellalor.sing.service.room.basicmgr.ChatMessageListener;
import com.tellalor.sing.service.room.basicmgr.RoomSessionHandler;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pb.nano.GameExt;
import pb.nano.JmRoomExt;

import app.service.ServiceLocator;

import roomsession.RoomTicket;

public interface IJMRoomBasicMgr {
    void changeChair();

    void chairIndicatorInfo();

    void chairIndicatorSet(int chairId, int indicatorId);

    void collectRoom();

    /**
     * Sends one collection request for each room id, in array order, all with the same status
     * (1 collects, 0 drops, as in collectRoom).
     */
    default void addToCollection(long[] roomIds, int status) {
        // The player id is looked up once through ServiceLocator before the loop, so every request
        // in one call carries the same id; the lookup still runs when roomIds is empty, and then
        // no request is sent.
        long playerId = ServiceLocator.getService(IJMUserService.class).getUserSession().getMasterProfile().getId();
        for (long roomId : roomIds) {
            // A fresh request object is built for each room rather than reused, so each callback
            // owns its own request; for roomIds {7, 9} and status 1, two requests are built, room
            // 7 first and then room 9.
            JmRoomExt.JmCollectionRoomReq request = new JmRoomExt.JmCollectionRoomReq();
            request.playerId = playerId;
            request.roomId = roomId;
            request.status = status;
            // Each request gets its own CollectRoomCallback and execute is called on it inside the
            // loop; the method reports nothing back about the outcome.
            new CollectRoomCallback(request).execute();
        }
    }

    void enterRoom(@NotNull RoomTicket roomTicket);

    @NotNull
    UserSetChecker getActivityCtrl();

    @NotNull
    RoomEventListener getChairCtrl();

    @NotNull
    RoomSeatControl getDispatcherOrderCtrl();

    void getH5GameConfFunc();

    /**
     * Takes a Kotlin Continuation that is handed the GetH5GameConfRes wrapped in Ret; the nullable
     * Object return follows Kotlin's suspend-function convention.
     */
    @Nullable
    Object getH5GameConfFuncKT(@NotNull Continuation<? super Ret<GameExt.GetH5GameConfRes>> continuation);

    void getIndicatorCfgFun();

    @NotNull
    RoomThemeListener getMateCtrl();

    @Nullable
    Object getMicFaceListKT(int categoryId, @NotNull Continuation<? super Ret<JmRoomExt.MicFaceListRes>> continuation);

    @NotNull
    RoomNameProvider getPasswordCtrl();

    void getPlayerMicFaceCategory();

    @Nullable
    Object getPlayerMicFaceCategoryKT(@NotNull Continuation<? super Ret<JmRoomExt.PlayerMicFaceCategoryRes>> continuation);

    @NotNull
    SeatPositionListener getRankCtrl();

    void getRedEnvelopeInfo(boolean refresh);

    void getRoomAdminInformation();

    void getRoomBg();

    @Nullable
    Object getRoomBgKT(@NotNull Continuation<? super Ret<JmRoomExt.GetRoomBgRes>> continuation);

    void getRoomBlackList();

    void getRoomHourRank(int rankType);

    void getRoomHourRankInfo(long roomId);

    void getRoomPPConf();

    /**
     * Nullable, so callers must handle a missing PP configuration; JMRoomService calls
     * getRoomPPConf on each long-login event.
     */
    @Nullable
    JmRoomExt.GetRoomPPConfRes getRoomPPConfRes();

    @NotNull
    IJMRoomStatusCtrl getRoomStatusCtrl();

    /**
     * JMRoomService calls requestAllDecorateConfig on this controller in onLogin, so it must be
     * usable as soon as onStart has built the manager.
     */
    @NotNull
    IJMRoomThemeCtrl getRoomThemeCtrl();

    @NotNull
    RoomViewCallback getSettingCtrl();

    @NotNull
    ChatMessageListener getTalkCtrl();

    @NotNull
    IJMTipsCtrl getTipsCtrl();

    long getTopPlayerId();

    @NotNull
    RoomSessionHandler getUserListCtrl();

    /**
     * The player id comes first and the ban time (seconds) second.
     */
    void kickoutRoom(long playerId, long banTime);

    void leaveRoom();

    void overAuctionTask(long taskId);

    void pauseRoomMediaIfNeed();

    void requestRewardRoom();

    void resumeRoomMediaIfNeed();

    void roomIconList();

    @Nullable
    Object roomStartPK(int pkType, @NotNull Continuation<? super Ret<JmRoomExt.RoomStartPKRes>> continuation);

    /**
     * The room id comes first and the player id second.
     */
    void sendHeartBeatOnLCReconnected(long roomId, long playerId);

    void sendMicFace(int faceId);

    void setRoomChairCharmStatus(int status);

    void setRoomChairMode(int mode);

    void switchRoomChairMode(int mode);

    /**
     * Both mode strings must be non-null; switchRoomModeKT takes the same pair and delivers
     * SwitchRoomModeRes through its continuation.
     */
    void switchRoomMode(@NotNull String mode, @NotNull String subMode);

    @Nullable
    Object switchRoomModeKT(@NotNull String mode, @NotNull String subMode, @NotNull Continuation<? super Ret<JmRoomExt.SwitchRoomModeRes>> continuation);
}
