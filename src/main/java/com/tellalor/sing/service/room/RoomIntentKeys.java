/*
 * Constant keys, action values and -1 defaults used when opening room screens; DEFAULT_INVALID_STR
 * holds "-1" as text and DEFAULT_INVALID_INT holds the int -1.
 */
package com.tellalor.sing.service.room;

public class RoomIntentKeys {
    //打开界面的Action
    public static String ACTION_KEY = "ACTION";
    //操作的值:打开特权弹窗
    public static String ACTION_VALUE_OPEN_PRIVILEGE_DIALOG = "ACTION_OPEN_PRIVILEGE_DIALOG";
    public static String ACTION_VALUE_OPEN_GIFT_PANEL = "ACTION_OPEN_GIFT_PANEL";
    //进房加入游戏
    public static String ACTION_VALUE_OPEN_ROOM_AND_JOIN_GAME = "ACTION_OPEN_ROOM_AND_JOIN_GAME";

    //打开子界面下标
    public static String SUB_PAGE_INDEX_KEY = "SUB_PAGE_INDEX";
    //房间类型
    public static String ROOM_PATTERN_KEY = "ROOM_PATTERN";
    //无效的字符串
    public static String DEFAULT_INVALID_STR = "-1";
    //无效的Int
    public static int DEFAULT_INVALID_INT = -1;
}
