/*
 * Shared IM constants: intent extra keys, custom message type names, local message and call-result
 * codes, preference keys, reward states and pay types. Nearly every field is a final value.
 * ACCOUNT_TYPE, SDK_APPID and the two call activity names are plain statics that can be reassigned
 * at run time. ROOM_CONTROLLER_NAME is computed when this class loads, which loads JMRoomActivity
 * as well. TAG is the log tag JMGiftMessage uses.
 */
package com.tellalor.sing.service.im.bean;

import com.tellalor.sing.app.room.JMRoomActivity;

/**
 * 聊天常量定义
 */
public class JMImConstant {

    //填充IM 一对一视频的消息
    public static final String IM_VIDEO_LIST = "IM_VIDEO_LIST";

    public static final String IM_VIDEO_POSITION = "IM_VIDEO_POSITION";

    /**
     * Media kinds are distinct small ints, 1 for image and 2 for video, so 0 matches neither.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;

    public static final String DIAMOND_ICON = "#DIAMOND";


    /**
     * 100001 sits between the local video-call type 100000 and the audio-call type 100002. The
     * three local types form one run of values, and a new local type must not reuse any of them.
     */
    public static final int LOCAL_MSG_TYPE_TIPS = 100001;


    /**
     * Custom message types are compared as strings, so spelling and case must match exactly. Some
     * values are short words and others are full upper-case names.
     */
    public static final String TYPE_CUSTOM_MESSAGE_TIPS = "TYPE_CUSTOM_MESSAGE_TIPS";
    public static final String TYPE_CUSTOM_MESSAGE_PAY_IMAGE = "PayImage";

    public static final String TYPE_CUSTOM_MESSAGE_PAY_VIDEO = "PayVideo";
    public static final String TYPE_CUSTOM_MESSAGE_GROUP_CHAT_INVITE = "GroupInvite";

    public static final String TYPE_CUSTOM_MESSAGE_ROOM_INVITE = "ShareRoom";

    public static final String TYPE_CUSTOM_MESSAGE_SUDGAME_INVITE = "InviteRoomGame";

    public static final String TYPE_CUSTOM_MESSAGE_VIDEO_CALL = "CUSTOM_MESSAGE_VIDEO_CALL";

    public static final String TYPE_CUSTOM_MESSAGE_COMMON_TIPS = "CommonTips"; //通用的tips提示

    public static final String TYPE_CUSTOM_MESSAGE_AUDIO_CALL = "CUSTOM_MESSAGE_VOICE_CALL";

    public static final String TYPE_CUSTOM_MESSAGE_CALL_RECOMMEND_TIPS = "CallRecommendTip";

    public static final String TYPE_CUSTOM_MESSAGE_HTML_CONTENT = "HtmlText"; //富文本


    public static final int LOCAL_MESSAGE_TYPE_VIDEO_CALL = 100000;
    public static final int LOCAL_MESSAGE_TYPE_AUDIO_CALL = 100002;

    public static final int STORE_BUY_GIFT_RECEIVE = 33301001;
    public static final int STORE_BUY_GIFT = 301001;

    public static final int SYSTEM_ACCESSORY_MATE_MATCH_MSG = 100137;

    /**
     * 系统通知消息
     */
    public static final int SYSTEM_NOTE_MESSAGE_TYPE = 10;
    /**
     * The system note type and sender id are both 10 but are separate fields, so changing one
     * leaves the other alone.
     */
    public static final int SYSTEM_NOTE_MESSAGE_FROM_ID = 10;

    public static final int LAST_MESSAGE_NUM = 20;

    /**
     * Call outcome codes: -1 means no outcome is recorded yet, and 0 to 3 are the end states.
     */
    public static final class VideoCallMessageType {
        public static final int TYPE_CALL_UNSET = -1;//初始化情况
        public static final int TYPE_CALL_UNANSWERED = 0;//未接通
        public static final int TYPE_CALL_CANCELED = 1;//对方已取消
        public static final int TYPE_CALL_REJECTED = 2;//对方己拒绝
        public static final int TYPE_CALL_END = 3;//通话结收
    }

    public static final String TAG = "WOOHOO_IM";

    //本地错误码的定义


    //获赞钻石提醒本地消息出现，未回复超时消息
    public static final int LOCAL_ERROR_GAIN_DIAMOND_MSG_EXPIRED = 1000;
    public static final String TYPE_CUSTOM_MESSAGE_REPLY_GAIN_DIAMOND_EXPIRED = "RecommendExpired";

    /**
     * Same value, 20006, as JMImChatErrorCode.SHOW_ERROR_SEND_MSG_FORBIDDEN.
     */
    public static final int IM_NOT_FRIEND_LOW_LEVEL_MSG_CODE = 20006;


    //本地消息
    public static final String TYPE_CUSTOM_MESSAGE_REPLY_GAIN_DIAMOND_LOCAL = "REPLY_GAIN_DIAMOND_LOCAL";


    public static final String EXTRA_CONVERSATION_ID = "CONVERSATION_ID";

    public static final String EXTRA_CONVERSATION = "CONVERSATION";

    public static final String EXTRA_CONVERSATION_TYPE = "CONVERSATION_TYPE";

    public static final String EXTRA_IS_UPDATE_GROUP_INFO = "IS_UPDATE_GROUP_INFO";

    /**
     * Values ending in an underscore, here, in the group prefixes and in
     * KEY_REPLY_GAIN_DIAMOND_TIPS, keep an appended suffix apart from the base. For example,
     * GROUP_NAME_ followed by 42 gives GROUP_NAME_42.
     */
    public static final String EXTRA_IS_GROUP_DISMISSED = "IS_GROUP_DISMISSED_";

    public static final String EXTRA_IS_KICKED_OUT_GROUP = "IS_KICKED_OUT_GROUP_";

    public static final String EXTRA_GROUP_ID = "GROUP_ID";

    public static final String EXTRA_GROUP_AVATAR_PREFIX = "GROUP_AVATAR_";

    public static final String EXTRA_GROUP_NAME_PREFIX = "GROUP_NAME_";

    public static final String EXTRA_GROUP_INFO_AVATAR_URL = "GROUP_INFO_AVATAR_URL";

    public static final String EXTRA_GROUP_INFO_NAME = "GROUP_INFO_NAME";

    public static final String EXTRA_GROUP_AT_INFO_SEQ_LIST = "GROUP_AT_INFO_SEQ_LIST";

    public static final String EXTRA_GROUP_MEMBER_IDS = "GROUP_MEMBER_IDS";

    public static final String EXTRA_GROUP_MEMBER_AVATAR_LIST = "GROUP_MEMBER_AVATAR_LIST";

    public static final String EXTRA_CREATE_GROUP_ID = "CREATE_GROUP_ID";

    public static final String EXTRA_SHOW_IN_DIALOG = "SHOW_IN_DIALOG";

    public static final String TYPE_CUSTOM_MESSAGE_GUILD_INVITE = "GuildInvite";

    /**
     * Unlike the numeric local types, this message type is the text "2003" and is compared as a
     * string.
     */
    public static final String TYPE_CUSTOM_MESSAGE_CREATE_GROUP = "2003";

    /**
     * Resolved at class initialisation from the room screen class, so renaming that class changes
     * this value.
     */
    public static final String ROOM_CONTROLLER_NAME = JMRoomActivity.class.getSimpleName();
    /**
     * Not final, so any code may overwrite it, and the same holds for AUDIO_CALL_ACTIVITY_NAME.
     */
    public static String VIDEO_CALL_ACTIVITY_NAME = "VideoCallActivity";

    /**
     * ACCOUNT_TYPE and SDK_APPID stay 0 until assigned at run time, and code that reads them
     * earlier gets 0.
     */
    public static int ACCOUNT_TYPE;

    public static int SDK_APPID;

    public static String AUDIO_CALL_ACTIVITY_NAME = "AudioCallActivity";

    public static final String FRIENDSHIP_TAG = "FriendshipCtrl";

    public static final String ARG_FRIEND_BEAN = "FriendBean";

    public final static String SYSTEM_MESSAGE_COUNT = "SYSTEM_MESSAGE_COUNT";

    public final static String UNREADMESSAGE_COUNT_TAG = "unread_message_count";

    public final static String KEY_FOLLOW_ME_NEW_MSG_COUNT = "FOLLOW_ME_NEW_MSG_COUNT";

    /**
     * 获赞钻石提醒点击提示的未读消息条数
     */
    public static final String KEY_REPLY_GAIN_DIAMOND_TIPS_COUNT = "REPLY_GAIN_DIAMOND_TIPS_COUNT";

    public static final String KEY_IM_ANTI_DISTURB_TIPS_CLOSED_BY_USER = "IM_ANTI_DISTURB_TIPS_CLOSED_BY_USER";

    public static final String KEY_MESSAGE_FEE_TIPS_TARGET_MSG_ID = "SHOW_MESSAGE_FEE_TIPS_TARGET_MSG_ID";

    public static final String KEY_REPLY_GAIN_DIAMOND_TIPS = "REPLY_GAIN_DIAMOND_TIPS_";


    public static final String LAST_QUERY_MAIL_TIME = "LAST_QUERY_MAIL_TIME";
    /**
     * 未领取
     */
    public static final int GAIN_DIAMOND_STATE_NONE = 0;
    /**
     * 已领取
     */
    public static final int GAIN_DIAMOND_STATE_OK = 1;
    /**
     * 领取已过期
     */
    public static final int GAIN_DIAMOND_STATE_EXPIRED = 2;

    /**
     * Pay types start at 1, so 0 is neither free nor paid.
     */
    public static final int PAY_TYPE_FREE = 1; //免费

    public static final int PAY_TYPE_NOT_FREE = 2; //付费


}
