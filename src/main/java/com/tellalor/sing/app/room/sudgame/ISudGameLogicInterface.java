/*
 * Defines the contract for the room's sud game logic. Every method except getSudGameModePattern
 * takes a non-null Context. The methods cover the current game id, props looked up by tag, whether
 * a game or a given user is playing, and the sound switch. Others build the pattern and chair view
 * for a game mode, and set a game type to switch to or join once the game has loaded.
 */
package com.tellalor.sing.app.room.sudgame;

import android.content.Context;

import app.room.background.RoomViewBasePattern;

import com.tellalor.sing.app.room.main.chair.userchair.IRoomModeChairView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pb.nano.JmRoomExt;

/**
 * sud 游戏接口
 */
public interface ISudGameLogicInterface {

    /**
     * 获取房间sud游戏ID
     */
    long getCurGameId(@NotNull Context context);

    /**
     * 按tag获取SudGameProp
     */
    @Nullable
    JmRoomExt.SudGameProp getSudGameProp(@NotNull Context context, @NotNull String tag);

    /**
     * 游戏是否正在进行
     */
    boolean isGamePlaying(@NotNull Context context);

    /**
     * 用户是否正在游戏中
     */
    boolean playerIsIn(@NotNull Context context, long userId);

    /**
     * 声音开关
     */
    void openGameSound(@NotNull Context context, boolean openSoundImmediately);

    /**
     * 获取sud游戏模块
     */
    @NotNull
    RoomViewBasePattern getSudGameModePattern(int gameMode);

    /**
     * 获取房间模块view
     */
    @NotNull
    IRoomModeChairView getRoomModeChairView(@NotNull Context context, int gameMode);

    /**
     * 切换sud游戏
     */
    void setSwitchGameWhenGameLoaded(@NotNull Context context, int gameType);


    /**
     * Takes the same parameters as setSwitchGameWhenGameLoaded, with the Context marked NotNull.
     */
    void setJoinGameWhenGameLoaded(@NotNull Context context, int gameType);

}
