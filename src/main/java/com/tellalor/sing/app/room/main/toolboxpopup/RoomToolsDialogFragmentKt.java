/*
 * Holds private int codes, one for each room tool entry, each a distinct value between 0 and 16.
 */
package com.tellalor.sing.app.room.main.toolboxpopup;

public final class RoomToolsDialogFragmentKt {
    private static final int ROOM_SOUND_CONSOLE = 0;
    private static final int ROOM_PLAYER = 1;
    private static final int ROOM_GIFT_DETAILED = 2;
    private static final int ROOM_VOTE = 3;
    private static final int ROOM_DRAW = 4;
    private static final int ROOM_THEME = 5;
    private static final int ROOM_BUBBLE = 6;
    private static final int ROOM_REPORT = 7;
    private static final int ROOM_GAME = 8;
    private static final int ROOM_MY_PRIVILEGE = 9;
    private static final int ROOM_FISHING_GAME = 10;
    private static final int ROOM_HORSE_RACING_GAME = 11;
    private static final int ROOM_FORTUNE_BG = 12;
    /**
     * The codes skip 13, so this one is 14 and the last two follow from it; any new entry needs a
     * value none of the others use.
     */
    private static final int ROOM_MAGIC_CUBE = 14;
    private static final int ROOM_VOICE = 15;
    private static final int ROOM_CLEAN = 16;
}
