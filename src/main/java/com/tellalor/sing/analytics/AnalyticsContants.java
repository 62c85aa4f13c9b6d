/*
 * Holds the fixed texts and numbers used when reporting analytics: event names, the property keys
 * attached to events, and the int or string codes placed in those properties. Every field is
 * static final and the class contains no logic, so it keeps no mutable state and requires no call
 * order; the reporting itself is done elsewhere. Names are grouped by role, mostly marked by
 * prefix: EVENT_ for event names, SUPER_, COMMON_, KEY_ and similar for property keys, and runs of
 * ints or strings for the codes of one property. Each String and int initialised from a literal is
 * a compile-time constant, so the compiler copies its value into every class that reads it. Code
 * compiled against an older value keeps that value until it is recompiled.
 */
package com.tellalor.sing.analytics;

import org.jetbrains.annotations.NotNull;

/**
 * 埋点上报常量
 */
public final class AnalyticsContants {

    /**
     * The constructor is private so that no other class can create instances. Because the class is
     * also final, the only object that ever exists is the one built for INSTANCE at the end of the
     * class.
     */
    private AnalyticsContants() {
    }

    // 通用属性
    public static final @NotNull String COMMON_TYPE = "type";
    /**
     * This holds the same text, "resultType", as RECHARGE_RESULT_TYPE further down, and
     * COMMON_TYPE has the same value as REGISTER_TYPE. Properties written through either constant
     * therefore end up under one key, yet editing one literal does not change the other.
     */
    public static final @NotNull String COMMON_RESULT_TYPE = "resultType";
    /**
     * COMMON_ERROR_MSG and RECHARGE_ERROR_MSG both hold "errMsg". They are separate constants that
     * produce the same key.
     */
    public static final @NotNull String COMMON_ERROR_MSG = "errMsg";

    // 公共属性
    public static final @NotNull String SUPER_ACCOUNT_ID = "Account_Id";
    /**
     * SUPER_ACCOUNT_ID above has the same value, "Account_Id", as LOGIN_ACCOUNT. SUPER_ROOM_ID has
     * the same value, "Room_Id", as ROOM_ID. Renaming one key in data therefore means changing
     * both literals.
     */
    public static final @NotNull String SUPER_ACCOUNT_GENDER = "Account_Gender";
    public static final @NotNull String SUPER_ACCOUNT_SOURCE = "Account_Source";
    public static final @NotNull String SUPER_EVENT_TIME = "Event_Time";
    public static final @NotNull String SUPER_IF_NEW_USER = "If_NewUser";
    public static final @NotNull String SUPER_REGISTER_WAY = "Register_Way";
    public static final @NotNull String SUPER_ROOM_ID = "Room_Id";

    // 事件
    public static final @NotNull String EVENT_OFFLINE = "Offline_Account";
    /**
     * Each event name is used as the exact literal shown, and Java string equality is
     * case-sensitive. Changing any letter or underscore in these values gives a different event
     * name from the one used before.
     */
    public static final @NotNull String EVENT_ONLINE = "Oline_Account";
    public static final @NotNull String EVENT_LONG_LINK = "LongLink";
    public static final @NotNull String EVENT_LOGIN = "Login_Account";
    public static final @NotNull String EVENT_REGISTER = "Register";
    public static final @NotNull String EVENT_RUN_TIME = "RunTime";
    public static final @NotNull String EVENT_START_TIME = "StartTime";
    public static final @NotNull String EVENT_ENTER_ROOM = "Enter_Room";
    public static final @NotNull String EVENT_EXIT_ROOM = "Exit_Room";
    public static final @NotNull String EVENT_ROOM_SEND_GIFT = "SendGift_Room";
    public static final @NotNull String EVENT_ROOM_RECEIVED_GIFT = "ReceivedGift_Room";
    public static final @NotNull String EVENT_CONSUME_PURCHASE = "GoogleConsume_Result";
    public static final @NotNull String EVENT_GOOGLE_PAY_RESULT = "GoogleRecharge_Result";
    public static final @NotNull String EVENT_ON_MIC = "Take_Mic";
    public static final @NotNull String EVENT_OFF_MIC = "Down_Mic";
    public static final @NotNull String EVENT_SEND_CHAT_IM = "SendChat_Im";
    public static final @NotNull String EVENT_RECEIVE_CHAT_IM = "ReceiveChat_Im";
    public static final @NotNull String EVENT_APP_LANGUAGE = "AppLanguage";
    public static final @NotNull String EVENT_NETWORK_SPEED = "Network_Speed";
    public static final @NotNull String EVENT_TICK_ONLINE = "OlineAPP_DurationHeart";
    public static final @NotNull String EVENT_VIDEO_CALL_IN = "VideoCall_IntoCall";
    public static final @NotNull String EVENT_VIDEO_CALL_OUT = "VideoCall_OutCall";
    public static final @NotNull String EVENT_VIDEO_CALL_ANSWER = "VideoCall_Answer";
    /**
     * This value is lowercase with underscores, unlike the mixed-case names around it. The literal
     * is what identifies the event, so its case must be kept exactly as written.
     */
    public static final @NotNull String EVENT_ENTER_ROOM_REQUEST_COST_TIME = "jm_enter_room_request_cost_time";
    public static final @NotNull String EVENT_VIDEO_CALL_AUTO_CANCEL = "VideoCall_AutCancel";
    public static final @NotNull String EVENT_VIDEO_CALL_NO_ANSWER = "VideoCall_NoAnswer";
    public static final @NotNull String EVENT_SEND_CHAT_MESSAGE_IN_ROOM = "Send_Barrage";
    public static final @NotNull String EVENT_RECHARGE_RESULT = "Recharge_Gold";
    public static final @NotNull String EVENT_PUSH_SHOW_PMS_DLG = "Exposure_NotifyAuthorityPopups";
    public static final @NotNull String EVENT_PUSH_CLICK_NOTIFY = "Click_Push";
    public static final @NotNull String EVENT_PUSH_CLICK_ALLOW = "ClickAllow_NotifyAuthorityPopups";
    public static final @NotNull String EVENT_PUSH_CLICK_SETTING = "ClickSet_NotifyAuthorityPopups";
    public static final @NotNull String EVENT_PUSH_GET_PMS_SUD = "Open_NotifyAuthority";
    public static final @NotNull String EVENT_START_APP = "Start_Device";
    public static final @NotNull String EVENT_SHOW_RECHARGE = "Exposure_RechargePage";
    public static final @NotNull String EVENT_ENTER_HOME_PAGE = "Enter_App";
    public static final @NotNull String EVENT_UNLOCK_PAID_PHOTOS_VIDEOS_RECHARGE_SUCCESS = "Unlock_Paid_Photos_or_Videos_Page_RechargeSuccessfully";
    public static final @NotNull String EVENT_UNLOCK_PAID_PHOTOS_VIDEOS_SUCCESS = "Unlock_Paid_Photos_or_Videos_Succeeded";
    public static final @NotNull String EVENT_VIEW_UNLOCKED_PHOTOS_VIDEOS = "View_Unlocked_Photos_or_Videos";
    public static final @NotNull String EVENT_SEND_PAID_PHOTOS_VIDEOS = "Send_Paid_Photos_or_Videos";
    public static final @NotNull String EVENT_ANSWER_FAILURE_PAGE_EXPOSED = "AnswerFailurePage_Exposed";
    public static final @NotNull String EVENT_ANSWER_FAILURE_PAGE_EXPOSED_RECHARGE_SUCCESS = "AnswerFailurePage_RechargeSuccessfully";
    public static final @NotNull String EVENT_PHONE_VERIFICATION_PAGE_EXPOSED = "PhoneVerificationPage_Exposed";
    public static final @NotNull String EVENT_JOIN_GAME_KING_WAR = "JoinGame_KingWar";
    public static final @NotNull String EVENT_START_GAME_KING_WAR = "StartGame_KingWar";
    public static final @NotNull String EVENT_SETTLE_ACCOUNTS_KING_WAR = "SettleAccounts_KingsWar";
    public static final @NotNull String EVENT_GAME_OVER_KING_WAR = "GameOver_KingWar";
    public static final @NotNull String EVENT_USE_GAME_PROPS_KING_WAR = "UsedProps_KingWar";
    public static final @NotNull String EVENT_ABNORMAL_END_KING_WAR = "AbnormalEnd_KingsWar";
    public static final @NotNull String EVENT_RECHARGE_GOLD_SUC_RESULT = "RechargeGoldSuc";
    public static final @NotNull String EVENT_CLICK_GAME_BEGINS = "Click_Game_begins";
    public static final @NotNull String EVENT_CLICK_ONE_CLICK_MATCHING = "Click_One_Click_Matching";
    public static final @NotNull String EVENT_CLICK_CREATE_ROOM = "Click_Create_Room";
    public static final @NotNull String EVENT_CLICK_INVITE_FRIENDS = "Click_Invite_Friends";
    public static final @NotNull String EVENT_CLICK_MATCHING_ROOM_CHANGES = "Click_Matching_Room_Changes";
    public static final @NotNull String EVENT_CLICK_RECOMMENDED_GAME_NAME = "Click_Recommended_Game";
    public static final @NotNull String EVENT_CLICK_PLAYED_GAME_NAME = "Click_Played_Game_Name";
    public static final @NotNull String EVENT_CLICK_ADD_FRIENDS = "Click_Add_Friends";
    public static final @NotNull String EVENT_CLICK_PAY_UNLOCK_BUTTON = "Click_Pay_Unlock_Button";



    //ClickEvent
    public static final @NotNull String EVENT_CLICK_LOGIN_BTN = "Click_LoginButton";
    public static final @NotNull String EVENT_CLICK_RECHARGE_BTN = "Click_RechargeButton";
    public static final @NotNull String EVENT_CLICK_RECHARGE_ITEM = "Click_GoldButton";
    public static final @NotNull String EVENT_CLICK_VIDEO_SHIELD_SWITCH_BTN = "Click_VideoShield_SwitchButton";
    public static final @NotNull String EVENT_CLICK_VOICE_SHIELD_SWITCH_BTN = "Click_ViceoShield_SwitchButton";

    public static final @NotNull String EVENT_CLICK_SETTING_CLEAN_CACHE_BTN = "Click_SetCleanCache_Button";
    public static final @NotNull String EVENT_CLICK_CLEAN_TEMP_CACHE_BTN = "Click_CleanSnapCache_Button";
    public static final @NotNull String EVENT_CLICK_CLEAN_CHAT_CACHE_BTN = "Click_CleanChatCache_Button";
    public static final @NotNull String EVENT_CLICK_CLEAN_CHAT_CACHE_SURE_BTN = "Click_CleanChatCache_SureButton";

    public static final @NotNull String EVENT_CLICK_SHIELD_POPUPS_SET_BTN = "Click_ShieldPopups_SetButton";
    public static final @NotNull String EVENT_CLICK_CHAT_BOX_BTN = "Click_ChatBox_Button";
    public static final @NotNull String EVENT_CLICK_CHAT_BOX_SURE_BTN = "Click_ChatBox_SureButton";
    public static final @NotNull String EVENT_CLICK_PHONE_VERIFICATION_CODE_SEND = "Click_PhoneVerificationCode_Send";
    public static final @NotNull String EVENT_CLICK_PHONE_VERIFICATION_RETURN = "Click_PhoneVerificationReturn";
    public static final @NotNull String EVENT_ROOM_CLICK_SOUND_BUTTON = "Click_SoundButton";

    /**
     * These five DisableChat_ events share one prefix in their values, even though the constant
     * names group them as CHATPMS. Searching collected data needs the DisableChat_ text.
     */
    public static final @NotNull String EVENT_CHATPMS_MYSELF_PMS_TIPS = "DisableChat_You";
    public static final @NotNull String EVENT_CHATPMS_OPPOSITE_PMS_TIPS = "DisableChat_Other";
    public static final @NotNull String EVENT_CHATPMS_SELECT_ANYONE = "DisableChat_Everyone";
    public static final @NotNull String EVENT_CHATPMS_SELECT_FRIENDS = "DisableChat_MutualFollow";
    public static final @NotNull String EVENT_CHATPMS_LEAVE_SET_PAGE = "DisableChat_Disabled";
    public static final @NotNull String EVENT_SETUP_GENDER = "SetUp_Gender";

    //启动页广告
    public static final @NotNull String EVENT_EXPOSURE_SPLASH_ADS = "Exposure_SplashAds";
    public static final @NotNull String EVENT_CLICK_SPLASH_ADS = "Click_SplashAds";

    public static final @NotNull String EVENT_CLICK_PHONE_BINDING = "Click_PhoneBinding";

    // pms
    public static final @NotNull String EVENT_EXPOSURE_SHIELD_FUNC_POPUPS = "Exposure_ShieldFunction_Popups";


    //结算页弹窗：
    public static final @NotNull String EVENT_TASK_AWARD_POPUP_EXPOSE = "TaskAwardPopUps_Exposure";
    public static final @NotNull String EVENT_TASK_AWARD_CLICK_DIAMOND_BTN = "TaskAward_ClickDiamondInto";
    public static final @NotNull String EVENT_TASK_AWARD_CLICK_CHAT_INFO = "TaskAward_ClickChatInto";
    public static final @NotNull String EVENT_TASK_AWARD_CLICK_KNEW = "TaskAward_ClickKnew";
    // 解锁聊天礼物
    public static final @NotNull String EVENT_UNLOCK_CHAT_POPUP_EXPOSE = "UnlockChatPopUps_Exposure";
    public static final @NotNull String EVENT_UNLOCK_CHAT_CLICK_SEND_GIFT = "UnlockChat_ClickSendGift";
    public static final @NotNull String EVENT_UNLOCK_CHAT_CLICK_NO_CHAT = "UnlockChat_ClickNoChat";
    public static final @NotNull String EVENT_UNLOCK_CHAT_SEND_GIFT_SUC = "UnlockChat_SendGiftSuc";

    public static final @NotNull String EVENT_LOGIN_PAGE_EXPO = "Exposure_LoginPage";
    // 注册登录页(phone)
    public static final @NotNull String EVENT_PHONE_NUM_PAGE = "Exposure_PhoneNumPage";
    public static final @NotNull String EVENT_PHONE_NUM_PAGE_NEXT = "PhoneNumPage_ChickNext";

    public static final @NotNull String EVENT_INPUT_PHONE_CODE_EXPO = "Exposure_InputCodePage";
    public static final @NotNull String EVENT_INPUT_PHONE_CODE_FINISH = "InputCodePage_ChickFinish";
    public static final @NotNull String EVENT_INPUT_PHONE_CODE_RESEND = "InputCodePage_ChickReSend";
    public static final @NotNull String EVENT_SETTING_COUNTRY_GENDER_PAGE = "Exposure_FillInfoPage";
    public static final @NotNull String EVENT_FILL_INFO_CLICK_COUNTRY = "FillInfoPage_ChickCountryrButton";
    public static final @NotNull String EVENT_FILL_INFO_CLICK_GENDER = "FillInfoPage_ChickGenderButton";
    public static final @NotNull String EVENT_SETTING_COUNTRY_GENDER_CLICK_COMPLETE_BTN = "Click_FillInfo_CompleteButton";
    /**
     * These fill-info events are named in two styles: Exposure_ and Click_ as prefixes, and
     * FillInfoPage_ as a page prefix. The value, not the constant name, is what any search must
     * match.
     */
    public static final @NotNull String EVENT_EXPOSURE_GENDER_POPUPS = "Exposure_GenderPopups";

    public static final @NotNull String EVENT_CLICK_SKIP_BTN = "Click_SkipButton";


    // 参数
    public static final @NotNull String LOGIN_RESULT_TYPE = "If_LoginSuc";

    /**
     * LOGIN_ERROR_MSG uses its own key, "LoginAccount_FailReason", rather than COMMON_ERROR_MSG's
     * "errMsg". A failure reason stored under one key is not found under the other.
     */
    public static final @NotNull String LOGIN_ERROR_MSG = "LoginAccount_FailReason";

    public static final @NotNull String REGISTER_ACCOUNT = "account";

    /**
     * The capitalisation of these login values differs: "ID", "Google" and "Facebook" start with
     * capitals, while "snapchat" and "phone" are lowercase. Code that compares them with equals
     * must use exactly these spellings.
     */
    public static final @NotNull String LOGIN_TYPE_ACCOUNT = "ID";
    public static final @NotNull String LOGIN_TYPE_GOOGLE = "Google";
    public static final @NotNull String LOGIN_TYPE_SNAPCHAT = "snapchat";
    public static final @NotNull String LOGIN_TYPE_PHONE = "phone";
    public static final @NotNull String LOGIN_TYPE_FACEBOOK = "Facebook";
    /**
     * LOGIN_ACCOUNT repeats SUPER_ACCOUNT_ID's "Account_Id", so both constants address one and the
     * same property key.
     */
    public static final @NotNull String LOGIN_ACCOUNT = "Account_Id";

    public static final @NotNull String LOGIN_WAY_TYPE = "LoginWay";
    public static final @NotNull String LOGIN_BUTTON_TYPE = "ButtonType";

    /**
     * REGISTER_TYPE is the String key "type", the same as COMMON_TYPE. The three register codes
     * below are ints starting at 1, so a default int of 0 matches none of them.
     */
    public static final @NotNull String REGISTER_TYPE = "type";
    public static final int REGISTER_TYPE_GOOGLE = 1;
    public static final int REGISTER_TYPE_FACEBOOK = 2;
    public static final int REGISTER_TYPE_PHONE = 3;

    public static final @NotNull String LONG_LINK_STATUS = "status";

    /**
     * The offline codes are 1, 2 and 4, and none of them is 3. A code of 3 therefore matches none
     * of these three constants.
     */
    public static final int OFFLINE_TYPE_LOGOUT = 1;
    public static final int OFFLINE_TYPE_BACKGROUND = 2;
    public static final int OFFLINE_TYPE_BACKGROUND_AND_NOT_IN_ROOM = 4;

    /**
     * LOGIN_IS_FIRST_START has the same text, "If_FirstStart", as KEY_IF_FIRST_START further down.
     */
    public static final @NotNull String LOGIN_IS_FIRST_START = "If_FirstStart";
    /**
     * The long-link codes 1, 2 and 3 reuse the numbers of LOGIN_RESULT_OK through
     * LOGIN_RESULT_FAILED. An int alone therefore does not tell which group it belongs to; the key
     * it is stored under does.
     */
    public static final int LONG_LINK_RESULT_SUCCESS = 1;
    public static final int LONG_LINK_RESULT_FAILED = 2;
    public static final int LONG_LINK_OFF_LINE = 3;

    public static final @NotNull String LOGIN_IS_FIRST_LOGIN = "If_FirstLogin";
    public static final int LOGIN_RESULT_OK = 1;
    public static final int LOGIN_RESULT_EXIT = 2;
    public static final int LOGIN_RESULT_FAILED = 3;

    /**
     * ROOM_ID repeats SUPER_ROOM_ID's "Room_Id", ROOM_GAME_ID repeats KEY_GAME_ID's "Game_Id", and
     * ROOM_CAMP_ID repeats KEY_GAME_JOIN_CAMP_ID's "Join_CampId". KEY_ROOM_ID's "roomId" differs
     * in case and underscore, so it is a separate key.
     */
    public static final @NotNull String ROOM_ID = "Room_Id";
    public static final @NotNull String ROOM_GAME_ID = "Game_Id";
    public static final @NotNull String ROOM_CAMP_ID = "Join_CampId";

    public static final @NotNull String KEY_IF_ENTER_USER_OWN_ROOM = "If_OwnRoom";
    public static final @NotNull String KEY_IF_ENTER_ROOM_SUCCESS = "If_EnterRoom_Suc";
    public static final @NotNull String KEY_ENTER_ROOM_FAIL_REASON = "EnterRoom_FailReason";
    public static final @NotNull String KEY_ENTER_ROOM_WAY = "EnterRoom_Way";

    /**
     * Here success is 1 and failure is 2. RECHARGE_RESULT_TYPE_FAILED is 0, so the same failure is
     * coded differently depending on the group used.
     */
    public static final int ENTER_ROOM_SUCCESS = 1;
    public static final int ENTER_ROOM_FAILED = 2;

    /**
     * The enter-room ways are numbered 1 to 3 with no zero entry. ENTER_ROOM_WAY_DEFAULT is 1, not
     * 0.
     */
    public static final int ENTER_ROOM_WAY_DEFAULT = 1;
    public static final int ENTER_ROOM_WAY_FOLLOW = 2;
    public static final int ENTER_ROOM_WAY_INVITE = 3;

    public static final @NotNull String ENTER_IF_KICK_OUT_ROOM = "If_KickRoom";
    public static final @NotNull String ENTER_IN_ROOM_DURATION = "StayRoom_Duration";

    public static final @NotNull String KEY_CLICK_BUTTON_TYPE = "Click_Button_Type";
    public static final @NotNull String KEY_GENDER = "GenderType";
    public static final @NotNull String KEY_CHOOSE_COUNTRY = "ChooseCountry";
    public static final @NotNull String KEY_CHOOSE_GENDER = "ChooseGender";

    public static final @NotNull String KEY_FIRST_SEND_IM = "FIRST_SEND_IM";
    public static final @NotNull String KEY_CHAT_PAGE = "ChatPage";
    public static final @NotNull String KEY_CHAT_TYPE = "ChatType";

    public static final @NotNull String KEY_START_TIME = "startTime";
    public static final @NotNull String KEY_END_TIME = "endTime";

    public static final @NotNull String KEY_VIDEO_CALL_ID = "VideoCall_ID";
    public static final @NotNull String KEY_AUTO_CANCEL_REASON = "AutCancel_Reason";

    public static final @NotNull String KEY_IN_CALL_ACCOUNT_ID = "IntoCall_AccountId";
    public static final @NotNull String KEY_OUT_CALL_ACCOUNT_ID = "OutCall_AccountId";
    public static final @NotNull String KEY_OUT_CALL_PAGE = "OutCall_Page";

    public static final @NotNull String KEY_RECEIVER_USER = "ReceiveUser";

    /**
     * Although the constant is named KEY_IS_FOREGROUND, the key it carries is the literal
     * "isBefore", and that text is what appears wherever the key is used.
     */
    public static final @NotNull String KEY_IS_FOREGROUND = "isBefore";

    public static final @NotNull String KEY_PROP_NAME = "Props_Name";
    public static final @NotNull String KEY_PROP_GOLD = "Props_Gold";
    public static final @NotNull String KEY_IS_FREE_PROPS = "If_Free_Props";

    public static final @NotNull String KEY_PROP_TYPE = "propType";

    public static final @NotNull String KEY_SEND_USER = "SendUser";

    public static final @NotNull String KEY_IS_ROOM_OWNER = "If_Owner";

    /**
     * KEY_GAME_ID and KEY_GAME_JOIN_CAMP_ID have the same values as ROOM_GAME_ID and ROOM_CAMP_ID
     * above. Either pair can be used for the same property.
     */
    public static final @NotNull String KEY_GAME_ID = "Game_Id";
    public static final @NotNull String KEY_GAME_LEVEL = "Game_Level";
    public static final @NotNull String KEY_GAME_DURATION = "Game_Duration";
    public static final @NotNull String KEY_GAME_JOIN_CAMP_ID = "Join_CampId";
    public static final @NotNull String KEY_GAME_CAMP_NUM = "Game_CampNum";
    /**
     * The recharge entry codes are spread through the class: 7 to 18 here, 19 and -1 in the splash
     * section, and 6 and 5 after the clean-screen codes. Together they cover every value from 5
     * through 19, plus -1.
     */
    public static final int RECHARGE_ENTRY_TYPE_GIFT_DIALOG = 7;
    public static final int RECHARGE_ENTRY_TYPE_ROOM_GIFT_DIALOG = 8;
    public static final int RECHARGE_ENTRY_TYPE_H5_GAME = 9;
    public static final int RECHARGE_ENTRY_TYPE_SUD_GAME = 10;
    public static final int RECHARGE_ENTRY_TYPE_IM_GOLD_INSUFFICIENT = 11;
    public static final int RECHARGE_ENTRY_TYPE_MAKE_CALL_GOLD_INSUFFICIENT = 12;
    public static final int RECHARGE_ENTRY_TYPE_ACCEPT_CALL_GOLD_INSUFFICIENT = 13;
    public static final int RECHARGE_ENTRY_TYPE_CALLING_GOLD_INSUFFICIENT = 14;
    public static final int RECHARGE_ENTRY_TYPE_CALL_END = 15;
    public static final int RECHARGE_ENTRY_TYPE_FIRST_RECHARGE_PACKAGE = 16;
    public static final int RECHARGE_ENTRY_TYPE_VIP_RECHARGE = 17;
    public static final int RECHARGE_ENTRY_TYPE_UNLOCK_IM_VIDEO_IMAGE_GOLD_INSUFFICIENT = 18;

    // ********** 开屏广告 Splash 相关常量 **********
    public static final @NotNull String KEY_SPLASH_ADS_NAME = "SplashAds_Name";
    public static final @NotNull String KEY_SPLASH_ADS_DURATION = "Duration_Play";
    public static final @NotNull String KEY_SPLASH_ADS_IF_JUMP = "If_Jump";
    /**
     * These two entry codes belong to the RECHARGE_ENTRY_TYPE_ run even though they sit in the
     * splash-ad block. The value -1 is the only negative code in that run.
     */
    public static final int RECHARGE_ENTRY_TYPE_SEND_FORTUNE_BG_GOLD_INSUFFICIENT = 19;
    public static final int RECHARGE_ENTRY_TYPE_RAMADAN_CHECK_IN_GOLD_INSUFFICIENT = -1;

    /**
     * Each game-ID key has its own literal, for example "Played_Game_ID" and "begin_Game_ID". They
     * differ from KEY_GAME_ID's "Game_Id", so a value stored under one of them is not found under
     * another.
     */
    public static final @NotNull String KEY_PLAYED_GAME_ID = "Played_Game_ID";
    public static final @NotNull String KEY_RECOMMENDED_GAME_ID = "Recommended_Game_ID";
    public static final @NotNull String KEY_ONE_CLICK_MATCHING_GAME_ID = "One_Click_Matching_Game_ID";
    public static final @NotNull String KEY_BEGIN_GAME_ID = "begin_Game_ID";
    public static final @NotNull String KEY_CREATE_GAME_ID = "Create_Room_Game_ID";
    public static final @NotNull String KEY_MATCHING_ROOM_CHANGES_GAME_ID = "Matching_Room_Changes_Game_ID";
    public static final @NotNull String KEY_ADD_FRIENDS_GAME_ID = "Add_Friends_Game_ID";

    public static final @NotNull String KEY_IF_FIRST_START = "If_FirstStart";
    /**
     * KEY_IS_ON_MIC carries "isInMic", a camel-case key, unlike the If_ keys used for other yes/no
     * properties here.
     */
    public static final @NotNull String KEY_IS_ON_MIC = "isInMic";

    //上麦KEY
    public static final @NotNull String KEY_IF_FIRST_TAKE_MIC = "If_FirstTakeMic";
    public static final @NotNull String KEY_ON_MIC_DURATION = "StayMic_Duration";

    /**
     * These phone keys are long descriptive literals. The value reported is the full text shown,
     * not a shortened form.
     */
    public static final @NotNull String KEY_PHONE_VERIFICATION_CODE_SEND_EXCITATION_GOLD_NUM = "PhoneVerificationCode_Send_ExcitationGoldNum";

    public static final @NotNull String KEY_PHONE_BINDING_EXCITATION_GOLD_NUM = "PhoneBinding_ExcitationGoldNum";

    public static final @NotNull String KEY_PHONE_VERIFICATION_RETURN_EXCITATION_GOLD_NUM = "PhoneVerificationReturn_ExcitationGoldNum";

    public static final @NotNull String KEY_PHONE_VERIFICATION_SUCCESS_FUL_OR_FAILED = "PhoneVerificationSuccessfulOrFailed";

    /**
     * The key sent by KEY_IF_HOST is the literal "If_Anchor".
     */
    public static final @NotNull String KEY_IF_HOST = "If_Anchor";

    // 首充入口
    public static final int FIRST_RECHARGE_ENTRANCE_ROOM_ACTIVITY = 1;
    /**
     * The first-recharge entrances are 1, 2, 3, 5, 6 and 7, and none of them is 4. The numbers 5,
     * 6 and 7 also occur among the RECHARGE_ENTRY_TYPE_ codes, where they belong to a different
     * group.
     */
    public static final int FIRST_RECHARGE_ENTRANCE_GIFT_PANEL = 2;
    public static final int FIRST_RECHARGE_ENTRANCE_MY_RECHARGE = 3;
    public static final int FIRST_RECHARGE_ENTRANCE_GIFT_UNLOCK = 5;
    public static final int FIRST_RECHARGE_ENTRANCE_ROOM_RECHARGE = 6;
    public static final int FIRST_RECHARGE_ENTRANCE_CALL_RECHARGE = 7;


    public static final @NotNull String LANGUAGE_TYPE_NAME = "Language";

    /**
     * RECHARGE_CHANNEL_GOOGLE_BILLING has the same text, "Google", as LOGIN_TYPE_GOOGLE, so one
     * string value can come from either group.
     */
    public static final @NotNull String RECHARGE_CHANNEL_GOOGLE_BILLING = "Google";
    public static final @NotNull String RECHARGE_CHANNEL_APP_STORE = "Apple";

    public static final @NotNull String RECHARGE_CHANNEL_OTHER = "Other";

    public static final @NotNull String RECHARGE_RESULT_TYPE = "resultType";

    /**
     * The recharge results start at 0 for failure. For example, 2 means canceled here but failure
     * in SEND_GIFT_RESULT_FAILED and ENTER_ROOM_FAILED.
     */
    public static final int RECHARGE_RESULT_TYPE_FAILED = 0;
    public static final int RECHARGE_RESULT_TYPE_SUCCESS = 1;
    public static final int RECHARGE_RESULT_TYPE_CANCELED = 2;
    public static final @NotNull String RECHARGE_WAY = "RechargeWay";
    public static final @NotNull String RECHARGE_PAY_USD_PRICE = "DollarPrice";
    /**
     * RECHARGE_ERROR_MSG repeats "errMsg" from COMMON_ERROR_MSG. RECHARGE_FAILED_REASON below,
     * "FailedReason", is a separate key.
     */
    public static final @NotNull String RECHARGE_ERROR_MSG = "errMsg";
    public static final @NotNull String RECHARGE_IF_SUCCESS = "If_RechargeSuc";
    public static final @NotNull String RECHARGE_SHOP_ORDER_ID = "Shop_OrderID";
    public static final @NotNull String RECHARGE_SERVER_ORDER_ID = "Server_OrderID";
    public static final @NotNull String RECHARGE_PAGE_TYPE = "PageType";
    public static final @NotNull String RECHARGE_GOLD_AMOUNT = "GoldNum";

    public static final @NotNull String RECHARGE_GOLD_SUCCESS_FIRST_RECHARGE = "RechargeGoldSuc_IfFirst";

    public static final @NotNull String RECHARGE_IF_CONSUME_SUCCESS = "If_ConsumeSuc";

    public static final @NotNull String RECHARGE_FAILED_REASON = "FailedReason";


    public static final @NotNull String RECHARGE_PAGE_TYPE_SUCCESS = "PageType_Successful";
    public static final @NotNull String RECHARGE_CURRENCY_CODE = "CurrencyCode";
    public static final @NotNull String RECHARGE_CURRENCY_PRICE = "CurrencyPrice";

    public static final @NotNull String MIC_ID = "MicId";

    /**
     * These values are Chinese text. The characters themselves are the stored strings, so the
     * source must be compiled with the encoding it was saved in, or the values change.
     * VIDEO_CALL_START_PAGE_ZONE has the same text as FOLLOW_SOURCE_USER_INFO_HOME.
     */
    public static final @NotNull String VIDEO_CALL_START_PAGE_HOME_IM = "IM-私聊页";
    public static final @NotNull String VIDEO_CALL_START_PAGE_ZONE = "个人主页";
    public static final @NotNull String VIDEO_CALL_START_PAGE_ROOM_IM = "房间-私聊页";

    public static final @NotNull String KEY_VIEW_TYPE = "View_Type";
    public static final @NotNull String KEY_UNLOCK_RECHARGE_TYPE = "Unlock_Recharge_Type";
    public static final @NotNull String KEY_UNLOCK_CHAT_OTHER_ACCOUNT_ID = "UnlockChat_OtherAccountId";
    public static final @NotNull String KEY_SUCCESS_UNLOCK_TYPE = "Successful_Unlock_Type";
    public static final @NotNull String KEY_SEND_TYPE = "Send_Type";

    /**
     * These three constants share the EVENT_NETWORK_SPEED prefix, but each holds its own literal.
     * None of them equals the "Network_Speed" value of EVENT_NETWORK_SPEED.
     */
    public static final @NotNull String EVENT_NETWORK_SPEED_SPEED_TYPE = "Speed_Type";
    public static final @NotNull String EVENT_NETWORK_SPEED_IFSUCCESS = "Speed_IFSuc";
    public static final @NotNull String EVENT_NETWORK_SPEED_SPEED_TIME = "Speed_Time";

    /**
     * The follow types and sources are Chinese string values, so the notes on encoding and exact
     * matching given for the video-call page values apply here too.
     */
    public static final @NotNull String FOLLOW_TYPE_Mutual = "互相关注";
    public static final @NotNull String FOLLOW_TYPE_Unidirectional = "单向关注";

    public static final @NotNull String FOLLOW_SOURCE_OTHER = "其他";
    public static final @NotNull String FOLLOW_SOURCE_USER_INFO_CARD = "房间玩家卡片";
    public static final @NotNull String FOLLOW_SOURCE_ROOM_OWNER_CARD = "房间房主卡片";
    /**
     * This literal is character for character the same as VIDEO_CALL_START_PAGE_ZONE, so the two
     * constants give the same string.
     */
    public static final @NotNull String FOLLOW_SOURCE_USER_INFO_HOME = "个人主页";
    public static final @NotNull String FOLLOW_SOURCE_IM_PRIVATE_CHAT = "IM消息私聊页";


    // 房间类型十分常量值
    public static final int ROOM_TYPE_STAR_MODE = 1;
    /**
     * The room types run from 1 to 6 with no gaps, and no room type uses 0.
     */
    public static final int ROOM_TYPE_NORMAL_MODE = 2;
    public static final int ROOM_TYPE_SUD_GAME_MODE = 3;
    public static final int ROOM_TYPE_ROOM_PK_MODE = 4;
    public static final int ROOM_TYPE_PP_MODE = 5;
    public static final int ROOM_TYPE_CHAT_GAME_MODE = 6;



    // 房间类型十分常量值
    public static final @NotNull String KEY_ROOM_TYPE = "RoomType";
    /**
     * KEY_ROOM_ID is "roomId", while ROOM_ID and SUPER_ROOM_ID are "Room_Id". Because string
     * comparison is case-sensitive, these are two different keys.
     */
    public static final @NotNull String KEY_ROOM_ID = "roomId";

    // ********** 语言类型十分常量值 **********
    public static final int LANGUAGE_TYPE_EN = 1;
    /**
     * The language codes are 1 to 3, and no code is 0. LANGUAGE_TYPE_NAME, "Language", is declared
     * separately above.
     */
    public static final int LANGUAGE_TYPE_AR = 2;
    public static final int LANGUAGE_TYPE_OTHER = 3;


    //退出清屏方式
    public static final int EXIT_CLEAN_SCREEN_TYPE_BTN = 1;
    /**
     * The exit and enter clean-screen codes both use 1 for the button constant and 2 for the
     * scroll constant, so the int value alone does not show whether an exit or an entry is meant.
     */
    public static final int EXIT_CLEAN_SCREEN_TYPE_SCROLL = 2;

    public static final int ENTER_CLEAN_SCREEN_TYPE_BTN = 1;
    public static final int ENTER_CLEAN_SCREEN_TYPE_SCROLL = 2;

    /**
     * These two entry codes are listed 6 before 5 and sit apart from the others. With 7 to 19 they
     * complete the run from 5 through 19.
     */
    public static final int RECHARGE_ENTRY_TYPE_WALLET = 6;
    public static final int RECHARGE_ENTRY_TYPE_ME = 5;


    // ********** 金币发送礼物相关常量 **********
    public static final @NotNull String GIFT_SENDER_ID = "Send_User";
    /**
     * GIFT_SENDER_ID is "Send_User", while KEY_SEND_USER above is "SendUser". The underscore makes
     * them distinct keys, and the same holds for GIFT_RECEIVER_ID versus KEY_RECEIVER_USER.
     */
    public static final @NotNull String GIFT_RECEIVER_ID = "Received_User";
    public static final @NotNull String GIFT_PRICE = "Gift_Gold";
    public static final @NotNull String GIFT_ID = "Gift_Id";
    public static final @NotNull String GIFT_NUM = "Gift_Num";
    public static final @NotNull String SEND_GIFT_RECEIVER_COUNT = "Send_UserNum";


    // ********** 发送礼物方式 **********
    public static final @NotNull String GIFT_SEND_WAY = "SendWay";  // what kind of ways to send gifts, options:['AllMic', 'AllUser', 'Mic', 'User']
    /**
     * The values match the options listed beside GIFT_SEND_WAY, but two constant names differ from
     * their values: SEND_GIFT_MODE_ALL_ROOM holds "AllUser" and SEND_GIFT_MODE_IM holds "User".
     */
    public static final @NotNull String SEND_GIFT_MODE_ALL_MIC = "AllMic";
    public static final @NotNull String SEND_GIFT_MODE_ALL_ROOM = "AllUser";
    public static final @NotNull String SEND_GIFT_MODE_SINGLE_MIC = "Mic";
    public static final @NotNull String SEND_GIFT_MODE_IM = "User";

    // ********** 发送礼物相关结果类型 **********
    public static final int SEND_GIFT_RESULT_SUCCESS = 1;
    /**
     * Sending a gift uses 1 for success and 2 for failure, the same numbers as ENTER_ROOM_SUCCESS
     * and ENTER_ROOM_FAILED.
     */
    public static final int SEND_GIFT_RESULT_FAILED = 2;

    /**
     * INSTANCE is the only object made from the private constructor. The class declares no
     * instance fields, so the object carries no data of its own, and constants reached through it
     * hold the same values as their static names.
     */
    public static final @NotNull AnalyticsContants INSTANCE = new AnalyticsContants();
}
