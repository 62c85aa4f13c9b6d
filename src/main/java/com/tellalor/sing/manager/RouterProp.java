/*
 * Central table of route path strings for the app's activities, fragments and dialogs, kept as
 * public static final constants on a class that cannot be built from outside. Callers name a
 * screen by its constant rather than by a literal, so every navigation to that screen uses the
 * same text. Each value is a compile-time String constant, so Java copies it into every class that
 * reads it. After a value changes, each module that uses it must be recompiled to pick up the new
 * path.
 */
package com.tellalor.sing.manager;

import org.jetbrains.annotations.NotNull;

/**
 * 路由相关配置
 */
public final class RouterProp {

    /**
     * Private constructor, so INSTANCE below is the only object of this class; it is created when
     * the class is initialized.
     */
    private RouterProp() {
    }

    /**
     * Singleton handle for callers that reach the constants through an instance; every other field
     * is static, so this object carries no state of its own.
     */
    @NotNull
    public static final RouterProp INSTANCE = new RouterProp();

    /**
     * 主页
     */
    @NotNull
    public static final String ACTIVITY_MAIN = "/home/whale/main/page/1";

    /**
     * 我的
     */
    @NotNull
    public static final String FRAGMENT_MIME = "/home/whale/main/module/mime";

    /**
     * 消息
     */
    @NotNull
    public static final String FRAGMENT_MSG = "/home/whale/main/module/msg";

    /**
     * 首页
     */
    @NotNull
    public static final String FRAGMENT_HOME = "/home/whale/main/module/home";

    /**
     * 语音电话
     */
    @NotNull
    public static final String ACTIVITY_AUDIO_CALL = "/home/whale/main/module/home/AudioCallActivity";

    /**
     * 语音电话Finished
     */
    @NotNull
    public static final String ACTIVITY_AUDIO_CALL_FINISHED = "/home/whale/main/module/home/AudioCallFinishedActivity";

    /**
     * 视频通话
     */
    @NotNull
    public static final String ACTIVITY_VIDEO_CALL = "/home/whale/main/module/home/VideoCallActivity";

    /**
     * 视频通话Finished
     */
    @NotNull
    public static final String ACTIVITY_VIDEO_CALL_FINISHED = "/home/whale/main/module/home/VideoCallFinishedActivity";

    /**
     * 余额不足
     */
    @NotNull
    public static final String ACTIVITY_INSUFFICIENT_GOLD = "/home/whale/main/module/home/InsufficientGoldActivity";
    /**
     * 视频聊天充值弹窗
     */
    @NotNull
    public static final String VIDEO_CHAT_RECHARGE_DIALOG = "/home/whale/room/module/videoChatRecharge";

    /**
     * 房间管理弹窗
     */
    @NotNull
    public static final String FRAGMENT_ROOM_MANAGER_OPERATION_DIALOG = "/home/whale/room/module/managerOperation";

    /**
     * 房间设置弹窗
     */
    @NotNull
    public static final String FRAGMENT_ROOM_SETTING_DIALOG = "/home/whale/room/module/roomSetting";

    /**
     * 用户信息卡片弹窗
     */
    @NotNull
    public static final String FRAGMENT_ROOM_USER_INFO_CARD_DIALOG = "/home/whale/room/module/userInfoCard";

    /**
     * 用户与榜单
     */
    @NotNull
    public static final String FRAGMENT_ROOM_USER_AND_RANK_DIALOG = "/home/whale/room/module/userAndRank";

    /**
     * 房间信息
     */
    @NotNull
    public static final String FRAGMENT_ROOM_INFO_DIALOG = "/home/whale/room/module/roomInfo";

    /**
     * 房间 PK 模式在线用户
     */
    @NotNull
    public static final String FRAGMENT_ROOM_PK_MODE_ONLINE_USER_DIALOG = "/home/whale/room/module/RoomPKModeOnlineUserDialog";

    /**
     * 头条
     */
    @NotNull
    public static final String FRAGMENT_ROOM_HEADLINE = "/home/whale/room/module/headline";

    /**
     * 排行榜
     */
    @NotNull
    public static final String FRAGMENT_ROOM_RANK_DIALOG = "/home/whale/room/module/rank";

    /**
     * Room close dialog path; unlike the neighbouring room dialogs that begin with
     * /home/whale/room, this one begins with /room/whale/room, so copying a neighbour's prefix
     * would produce a different string.
     */
    @NotNull
    public static final String FRAGMENT_ROOM_CLOSE_DIALOG = "/room/whale/room/module/close";

    /**
     * 直播间mic编辑
     */
    @NotNull
    public static final String FRAGMENT_ROOM_MIC_MANAGE_DIALOG = "/room/home/RoomMicManageDialog";

    /**
     * Recharge dialog path, under the same /home/whale/room/module prefix as
     * VIDEO_CHAT_RECHARGE_DIALOG and FRAGMENT_RECHARGE_ISSUE_DIALOG; the three are distinct
     * strings and must not be swapped.
     */
    @NotNull
    public static final String FRAGMENT_RECHARGE_DIALOG = "/home/whale/room/module/recharge";

    /**
     * 我的特权
     */
    @NotNull
    public static final String FRAGMENT_MY_PRIVILEGE_DIALOG = "/room/privilege/my_privilege";

    /**
     * Game dialogs: these four paths share the /home/whale/game/module prefix and differ only in
     * their last segment, so each last segment has to stay distinct.
     */
    @NotNull
    public static final String FRAGMENT_GAME_RULES_DIALOG = "/home/whale/game/module/gameRulesDialog";

    @NotNull
    public static final String FRAGMENT_GAME_SELECT_CAMP_DIALOG = "/home/whale/game/module/SelectCamp";

    @NotNull
    public static final String FRAGMENT_GAME_START_SETTING_DIALOG = "/home/whale/game/module/startSetting";

    @NotNull
    public static final String FRAGMENT_GAME_LEVEL_DESC_DIALOG = "/home/whale/game/module/gameLevelDesc";

    /**
     * 充值金币
     */
    @NotNull
    public static final String FRAGMENT_RECHARGE_ISSUE_DIALOG ="/home/whale/room/module/rechargeIssueDialog";

    /**
     * 玩法
     */
    @NotNull
    public static final String FRAGMENT_H5_GAME_DIALOG = "/room/game/h5_game";

    /**
     * 幸运宝箱
     */
    @NotNull
    public static final String FRAGMENT_ROOM_MAGIC_CUBE_DIALOG = "/room/home/RoomMagicCubeDialog";

    /**
     * 语音录制
     */
    @NotNull
    public static final String FRAGMENT_RECORD_VOICE_DIALOG = "/personal/info/edit_info/RecordVoice";

    /**
     * 计分器
     */
    @NotNull
    public static final String FRAGMENT_ROOM_SCORE_COUNTER_DIALOG = "/room/home/RoomGoldScoreCounterDialog";

    /**
     * 发送福袋
     */
    @NotNull
    public static final String FRAGMENT_ROOM_SEND_FORTUNE_BAG_DIALOG = "/room/home/RoomSendFortuneBagDialog";

    /**
     * Room chat input dialog path, in the /room/home group alongside the mic manage, magic cube,
     * score counter and fortune bag dialogs.
     */
    @NotNull
    public static final String FRAGMENT_ROOM_CHAT_INPUT_DIALOG = "/room/home/RoomChatInputDialog";
}
