/*
 * Declares what a video-game room mode supplies to the room screen: its chair view, filling and
 * refreshing chair items, handling chair taps, emoji shown on chairs, the owner's header info and
 * position effect, the bottom operation bar, finding a free chair for a user, and releasing its
 * resources in destroy.
 */
package com.tellalor.sing.app.room.videogame;

import android.content.Context;

import app.room.presenter.RoomOwnerPresenter;

import com.tellalor.sing.app.room.main.chair.userchair.IRoomModeChairView;
import com.tellalor.sing.app.room.main.chair.userchair.JXRoomChairItemView;
import com.tellalor.sing.app.room.main.chair.userchair.JXRoomChairViewPresent;
import com.tellalor.sing.app.room.main.operation.JHRoomOperationViewPresenter;
import com.tellalor.sing.service.room.bean.JMChairBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pb.nano.JmCommonExt;
import pb.nano.JmRoomExt;

public interface IVideoGameLogicInterface {
    void destroy();

    int findEmptyChairPosition(long uid, @NotNull JHRoomOperationViewPresenter jhRoomOperationViewPresenter);

    /**
     * Must return a view, never null, for the given context.
     */
    @NotNull
    IRoomModeChairView getRoomModeChairView(@NotNull Context context);

    void onGvItemClick(@Nullable JXRoomChairViewPresent jxRoomChairViewPresent, int position);

    void setRoomOwnerHeadInfo(@Nullable RoomOwnerPresenter roomOwnerPresenter);

    void showChairEmojiView(@Nullable String emojiStr, @Nullable JXRoomChairViewPresent jxRoomChairViewPresent);

    /**
     * Variant of showChairEmojiView that takes a mic-face message and an emoji path instead of a
     * single string.
     */
    void showChairEmojiViewV2(@Nullable JmRoomExt.MicFaceMessage micFaceMessage, @Nullable JXRoomChairViewPresent jxRoomChairViewPresent, @Nullable String emojiPath);

    void showChairInfo(@NotNull JXRoomChairItemView view, @NotNull JMChairBean oBean, int position);

    void updateBottomsUi(@Nullable JHRoomOperationViewPresenter jhRoomOperationViewPresenter);

    void updateChairDatas(@Nullable JXRoomChairViewPresent jJRoomChairViewPresent);

    void updateOwnerPositionEffect(@Nullable RoomOwnerPresenter roomOwnerPresenter, long playerId, @Nullable JmCommonExt.JmEffectConfig jmEffectConfig);
}
