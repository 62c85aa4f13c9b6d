/*
 * Defines game type codes as String constants, "0" meaning no game and "1" a game type, plus one
 * shared INSTANCE.
 */
package com.tellalor.sing.living.game;

import org.jetbrains.annotations.NotNull;

/**
 * 游戏参数
 */

public final class GameConfig {

    /**
     * 游戏类型：没有游戏
     */
    @NotNull
    public static final String GAME_TYPE_CODE_NONE = "0";
    /**
     * 游戏类型
     */
    @NotNull
    public static final String GAME_TYPE_CODE_SGZB = "1";



    @NotNull
    public static final GameConfig INSTANCE = new GameConfig();

    private GameConfig() {
    }
}
