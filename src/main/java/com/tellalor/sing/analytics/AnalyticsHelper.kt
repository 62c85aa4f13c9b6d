/*
 * Turns app events into log lines and folds shared state into each one. The account id set by
 * loginThinkingData stays until logoutThinkingData, and the super properties from
 * setSuperProperties stay until resetSuperPropertiesOnLogout. Every public event method ends in
 * the private track, which builds a new JSON object per call. Start and run times are measured in
 * pairs: a *Start call records SystemClock.elapsedRealtime and the matching *End call reports the
 * gap once. initAnalytics sets the device id that getDeviceId returns.
 */
package com.tellalor.sing.analytics

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.SystemClock
import android.provider.Settings
import app.log.Logger
import com.tellalor.sing.analytics.AnalyticsContants.*
import org.json.JSONObject
import java.util.UUID

/**
 * 埋点上报: each event is one JSON object (its properties plus the super properties and the
 * account id) written to the app log under the tag "AnalyticsHelper".
 */
object AnalyticsHelper {
    /**
     * Every event line is logged under this tag.
     */
    private const val TAG = "AnalyticsHelper"
    /**
     * Preferences file and key that keep the device id across restarts.
     */
    private const val PREFS = "analytics"
    private const val KEY_DEVICE_ID = "device_id"

    /**
     * Read and written only inside synchronized blocks, so track never iterates the map while
     * another thread changes it.
     */
    private val superProperties = HashMap<String, Any?>()
    /**
     * Null while logged out; track then leaves SUPER_ACCOUNT_ID out of the event.
     */
    private var accountId: String? = null
    private var deviceId: String = ""
    /**
     * 0 means nothing is being measured; the *End methods check for a value above 0.
     */
    private var startTimeStart = 0L
    private var runTimeStart = 0L

    /** Set when the user takes a mic; the room clears it once the stay is reported. */
    var sOnMicStartTime = 0L

    /** Set when entering a room succeeds; the room clears it once the stay is reported. */
    var sEnterRoomStartTime = 0L

    /**
     * Returns the object itself, so callers that expect an instance reach the same shared state.
     */
    fun getInstance(): AnalyticsHelper = this

    /**
     * The device id is kept in the app's preferences: ANDROID_ID, or a random id where there is
     * none.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun initAnalytics(application: Application) {
        val prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // On later launches the stored id is reused and ANDROID_ID is not read again.
        var id = prefs.getString(KEY_DEVICE_ID, null)
        if (id.isNullOrEmpty()) {
            id = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
            if (id.isNullOrEmpty()) {
                // Falls back to a random UUID when ANDROID_ID is missing; storing it keeps the
                // same id on later launches.
                id = UUID.randomUUID().toString()
            }
            // apply writes the preference in the background without blocking this call.
            prefs.edit().putString(KEY_DEVICE_ID, id).apply()
        }
        deviceId = id
    }

    fun getDeviceId(): String = deviceId

    fun loginThinkingData(uniqueId: String) {
        // Kept in memory only; after a restart events carry no account id until this is called
        // again.
        accountId = uniqueId
    }

    fun logoutThinkingData() {
        accountId = null
    }

    fun setSuperProperties(properties: Map<String, Any?>) {
        // putAll replaces values of keys that already exist and keeps all the others.
        synchronized(superProperties) { superProperties.putAll(properties) }
    }

    fun resetSuperPropertiesOnLogout() {
        // Clears every super property; the account id is cleared separately by logoutThinkingData.
        synchronized(superProperties) { superProperties.clear() }
    }

    fun trackEvent(event: String) = track(event)

    private fun track(event: String, vararg properties: Pair<String, Any?>) {
        // Order matters: super properties first, then the account id, then the event's own
        // properties. A later put replaces an earlier one of the same name, so an event property
        // wins over a super property of that name. org.json drops a key whose value is null, so
        // null properties are left out.
        val json = JSONObject()
        synchronized(superProperties) {
            for ((key, value) in superProperties) json.put(key, value)
        }
        accountId?.let { json.put(SUPER_ACCOUNT_ID, it) }
        for ((key, value) in properties) json.put(key, value)
        // One line per event: its name, a space, then the JSON text.
        Logger.info(TAG, "$event $json")
    }

    // 账号
    fun trackLogin(account: String?, isFirstStart: Boolean, isFirstLogin: Boolean, loginWay: String, success: Boolean, errorMsg: String?) =
        track(EVENT_LOGIN, LOGIN_ACCOUNT to account, LOGIN_IS_FIRST_START to isFirstStart, LOGIN_IS_FIRST_LOGIN to isFirstLogin,
            LOGIN_WAY_TYPE to loginWay, LOGIN_RESULT_TYPE to success, LOGIN_ERROR_MSG to errorMsg)

    /**
     * type is logged as given, as a number under REGISTER_TYPE.
     */
    fun trackRegister(account: String?, type: Int) = track(EVENT_REGISTER, REGISTER_ACCOUNT to account, REGISTER_TYPE to type)

    fun trackLongLink(status: Int, errorMsg: String?) = track(EVENT_LONG_LINK, LONG_LINK_STATUS to status, COMMON_ERROR_MSG to errorMsg)

    fun trackOnlineAccount() = track(EVENT_ONLINE)

    /**
     * foregroundSeconds is stored under KEY_START_TIME and liveSeconds under KEY_END_TIME.
     */
    fun trackOfflineAccount(accountType: Int, foregroundSeconds: Long, liveSeconds: Long) =
        track(EVENT_OFFLINE, COMMON_TYPE to accountType, KEY_START_TIME to foregroundSeconds, KEY_END_TIME to liveSeconds)

    /**
     * Event name is fixed; the request's name goes under COMMON_TYPE and spendMillis is logged in
     * milliseconds, unconverted.
     */
    fun trackRequestSpendTime(request: String, spendMillis: Long, success: Boolean = true, errorMsg: String? = "") =
        track("Request_SpendTime", COMMON_TYPE to request, "spendTime" to spendMillis, COMMON_RESULT_TYPE to success, COMMON_ERROR_MSG to errorMsg)

    fun trackStartTimeStart() {
        // Overwrites any earlier start, so only the latest one is measured.
        startTimeStart = SystemClock.elapsedRealtime()
    }

    fun trackStartTimeEnd() {
        // Example: a start at 1000 and an end at 3500 gives a duration of 2500 ms. Zeroing the
        // start means a second End reports nothing until a new Start.
        if (startTimeStart > 0) {
            track(EVENT_START_TIME, "duration" to SystemClock.elapsedRealtime() - startTimeStart)
            startTimeStart = 0
        }
    }

    fun trackRunTimeStart() {
        runTimeStart = SystemClock.elapsedRealtime()
    }

    fun trackRunTimeEnd() {
        // Same pairing as the start time, with its own field, so the two measurements can overlap.
        if (runTimeStart > 0) {
            track(EVENT_RUN_TIME, "duration" to SystemClock.elapsedRealtime() - runTimeStart)
            runTimeStart = 0
        }
    }

    fun trackLoginPageExpo() = track(EVENT_LOGIN_PAGE_EXPO)

    fun trackClickLoginBtn(buttonType: String) = track(EVENT_CLICK_LOGIN_BTN, LOGIN_BUTTON_TYPE to buttonType)

    fun trackPhoneNumPage() = track(EVENT_PHONE_NUM_PAGE)

    /**
     * The phone number is logged as given, under COMMON_TYPE.
     */
    fun trackPhoneNumPageClickNext(phone: String?) = track(EVENT_PHONE_NUM_PAGE_NEXT, COMMON_TYPE to phone)

    fun trackInputCodePage() = track(EVENT_INPUT_PHONE_CODE_EXPO)

    /**
     * The entered code is logged under COMMON_TYPE.
     */
    fun trackInputCodeFinish(code: String?) = track(EVENT_INPUT_PHONE_CODE_FINISH, COMMON_TYPE to code)

    fun trackInputCodeResend() = track(EVENT_INPUT_PHONE_CODE_RESEND)

    fun trackImproveProfilePage() = track(EVENT_SETTING_COUNTRY_GENDER_PAGE)

    fun trackClickCountryBtn(country: String?) = track(EVENT_FILL_INFO_CLICK_COUNTRY, KEY_CHOOSE_COUNTRY to country)

    fun trackClickGenderBtn(gender: String) = track(EVENT_FILL_INFO_CLICK_GENDER, KEY_CHOOSE_GENDER to gender)

    fun trackImproveProfileComplete(gender: String?, country: String?) =
        track(EVENT_SETTING_COUNTRY_GENDER_CLICK_COMPLETE_BTN, KEY_CHOOSE_GENDER to gender, KEY_CHOOSE_COUNTRY to country)

    fun trackGenderPopups() = track(EVENT_EXPOSURE_GENDER_POPUPS)

    fun trackSetupGender(gender: String) = track(EVENT_SETUP_GENDER, KEY_GENDER to gender)

    /**
     * A null goldNum is left out of the event, because track drops null values.
     */
    fun trackClick_PhoneBinding(goldNum: Number?, result: String) =
        track(EVENT_CLICK_PHONE_BINDING, KEY_PHONE_BINDING_EXCITATION_GOLD_NUM to goldNum, KEY_PHONE_VERIFICATION_SUCCESS_FUL_OR_FAILED to result)

    fun trackClick_PhoneVerificationCode_Send(goldNum: Number?) =
        track(EVENT_CLICK_PHONE_VERIFICATION_CODE_SEND, KEY_PHONE_VERIFICATION_CODE_SEND_EXCITATION_GOLD_NUM to goldNum)

    fun trackClick_PhoneVerificationReturn(goldNum: Number?) =
        track(EVENT_CLICK_PHONE_VERIFICATION_RETURN, KEY_PHONE_VERIFICATION_RETURN_EXCITATION_GOLD_NUM to goldNum)

    // 首页
    fun trackEnterHomePage() = track(EVENT_ENTER_HOME_PAGE)

    /**
     * These home-page events pass a literal name and carry only the super properties and account
     * id.
     */
    fun trackRecommendTabExpose() = track("Exposure_RecommendTab")

    fun trackGameTabExpose() = track("Exposure_GameTab")

    fun trackDiscoverExposure() = track("Exposure_Discover")

    fun trackDiscoverAnchorClickHi(userId: Number?) = track("Discover_Anchor_ClickHi", KEY_RECEIVER_USER to userId)

    fun trackDiscoverAnchorClickOther(userId: Number?) = track("Discover_Anchor_ClickOther", KEY_RECEIVER_USER to userId)

    fun trackDiscoverRoomClickEnter(roomId: Number?) = track("Discover_Room_ClickEnter", ROOM_ID to roomId)

    fun trackHomeBannerClick(bannerId: String?) = track("Click_HomeBanner", COMMON_TYPE to bannerId)

    /**
     * pattern is logged under KEY_ROOM_TYPE.
     */
    fun trackClickRecommendRoomList(pattern: Number?) = track("Click_RecommendRoomList", KEY_ROOM_TYPE to pattern)

    fun trackSearchBtnClick(text: String?) = track("Click_SearchButton", COMMON_TYPE to text)

    fun trackSearchHistoryClick(text: String?) = track("Click_SearchHistory", COMMON_TYPE to text)

    fun trackRoomRecommendPopups() = track("Exposure_RoomRecommendPopups")

    fun trackRoomRecommendClickAccept() = track("RoomRecommendPopups_ClickAccept")

    fun trackRoomRecommendClickClosure() = track("RoomRecommendPopups_ClickClosure")

    fun trackTaskAwardPopupExpose() = track(EVENT_TASK_AWARD_POPUP_EXPOSE)

    fun trackTaskAwardClickIKnew() = track(EVENT_TASK_AWARD_CLICK_KNEW)

    fun trackSplashAdsPage(canJump: Boolean, adsName: String?) =
        track(EVENT_EXPOSURE_SPLASH_ADS, KEY_SPLASH_ADS_IF_JUMP to canJump, KEY_SPLASH_ADS_NAME to adsName)

    fun trackClickSplashAds(canJump: Boolean, adsName: String?) =
        track(EVENT_CLICK_SPLASH_ADS, KEY_SPLASH_ADS_IF_JUMP to canJump, KEY_SPLASH_ADS_NAME to adsName)

    /**
     * playedSeconds is logged under KEY_SPLASH_ADS_DURATION as given.
     */
    fun trackSplashAdsSkipBtn(canJump: Boolean, adsName: String?, playedSeconds: Number?) =
        track(EVENT_CLICK_SKIP_BTN, KEY_SPLASH_ADS_IF_JUMP to canJump, KEY_SPLASH_ADS_NAME to adsName, KEY_SPLASH_ADS_DURATION to playedSeconds)

    // 游戏
    fun trackClickGameEntrance() = track("Click_GameEntrance")

    fun trackClickGameItem(gameName: String?) = track("Click_GameItem", COMMON_TYPE to gameName)

    fun trackClickGameRoomList(gameName: String?) = track("Click_GameRoomList", COMMON_TYPE to gameName)

    /**
     * Each game event puts the game key under its own property name.
     */
    fun trackClickGameBegins(gameKey: String?) = track(EVENT_CLICK_GAME_BEGINS, KEY_BEGIN_GAME_ID to gameKey)

    fun trackClickOneClickMatchingGame(gameKey: String?) = track(EVENT_CLICK_ONE_CLICK_MATCHING, KEY_ONE_CLICK_MATCHING_GAME_ID to gameKey)

    fun trackClickCreateGameRoom(gameKey: String?) = track(EVENT_CLICK_CREATE_ROOM, KEY_CREATE_GAME_ID to gameKey)

    fun trackClickInviteFriends(gameKey: String?) = track(EVENT_CLICK_INVITE_FRIENDS, KEY_GAME_ID to gameKey)

    fun trackClickMatchingRoomChange(gameKey: String?) = track(EVENT_CLICK_MATCHING_ROOM_CHANGES, KEY_MATCHING_ROOM_CHANGES_GAME_ID to gameKey)

    fun trackClickRecommendedGame(gameKey: String?) = track(EVENT_CLICK_RECOMMENDED_GAME_NAME, KEY_RECOMMENDED_GAME_ID to gameKey)

    fun trackClickPlayedGameName(gameKey: String?) = track(EVENT_CLICK_PLAYED_GAME_NAME, KEY_PLAYED_GAME_ID to gameKey)

    fun trackClickAddFriends(gameKey: String?) = track(EVENT_CLICK_ADD_FRIENDS, KEY_ADD_FRIENDS_GAME_ID to gameKey)

    // 房间
    fun trackEnterRoom(roomId: String?, result: Int, reason: String?, enterWay: Number?, roomType: Number?) {
        // Only result 1 counts as success: it restarts the stay timer and logs true. Any other
        // value, e.g. 0, logs false and leaves sEnterRoomStartTime unchanged.
        if (result == 1) {
            sEnterRoomStartTime = SystemClock.elapsedRealtime()
        }
        track(EVENT_ENTER_ROOM, ROOM_ID to roomId, KEY_IF_ENTER_ROOM_SUCCESS to (result == 1), KEY_ENTER_ROOM_FAIL_REASON to reason,
            KEY_ENTER_ROOM_WAY to enterWay, KEY_ROOM_TYPE to roomType)
    }

    /**
     * The flag is inverted: isBackground true is logged as KEY_IS_FOREGROUND false.
     */
    fun trackExitRoom(roomId: String?, showType: Number?, isBackground: Boolean, roomType: Number?) =
        track(EVENT_EXIT_ROOM, ROOM_ID to roomId, COMMON_TYPE to showType, KEY_IS_FOREGROUND to !isBackground, KEY_ROOM_TYPE to roomType)

    fun trackTickOnline(isForeground: Boolean, roomId: Number?, onlineCount: Number?) =
        track(EVENT_TICK_ONLINE, KEY_IS_FOREGROUND to isForeground, ROOM_ID to roomId, "onlineCount" to onlineCount)

    fun trackOnMic(micId: String, isFirst: Boolean) {
        // Set on every call, even when already on a mic; trackOffMic neither reads nor clears it.
        sOnMicStartTime = SystemClock.elapsedRealtime()
        track(EVENT_ON_MIC, MIC_ID to micId, KEY_IF_FIRST_TAKE_MIC to isFirst)
    }

    fun trackOffMic(micId: String) = track(EVENT_OFF_MIC, MIC_ID to micId)

    fun trackSendChatMessageInRoom() = track(EVENT_SEND_CHAT_MESSAGE_IN_ROOM)

    fun trackClickSoundButton() = track(EVENT_ROOM_CLICK_SOUND_BUTTON)

    fun trackEnterCleanScreen(way: Int) = track("Enter_CleanScreen", COMMON_TYPE to way)

    fun trackExitCleanScreen(way: Int) = track("Exit_CleanScreen", COMMON_TYPE to way)

    fun trackRoomH5IconClick(iconId: String?) = track("Click_RoomH5Icon", COMMON_TYPE to iconId)

    /**
     * Both gift events put requestIndex under the same key, "requestIndex".
     */
    fun trackSendGift(roomId: String?, sendWay: String?, giftId: String?, giftNum: Number?, gold: Number?, receiverId: String?,
                      receiverCount: Number?, roomType: Number?, requestIndex: String?) =
        track(EVENT_ROOM_SEND_GIFT, ROOM_ID to roomId, GIFT_SEND_WAY to sendWay, GIFT_ID to giftId, GIFT_NUM to giftNum, GIFT_PRICE to gold,
            GIFT_RECEIVER_ID to receiverId, SEND_GIFT_RECEIVER_COUNT to receiverCount, KEY_ROOM_TYPE to roomType, "requestIndex" to requestIndex)

    fun trackReceivedGift(roomId: String?, giftId: String?, giftNum: Number?, gold: Number?, requestIndex: String?) =
        track(EVENT_ROOM_RECEIVED_GIFT, ROOM_ID to roomId, GIFT_ID to giftId, GIFT_NUM to giftNum, GIFT_PRICE to gold, "requestIndex" to requestIndex)

    // 关注
    fun trackFollow(followType: String?, source: String?) = track("Follow", COMMON_TYPE to followType, "source" to source)

    fun trackUnfollow() = track("Unfollow")

    fun trackPersonalHomePageExpose() = track("Exposure_PersonalHomePage")

    // 消息
    fun trackSendChatIM(page: String?, receiverId: String?, chatType: String?) =
        track(EVENT_SEND_CHAT_IM, KEY_CHAT_PAGE to page, KEY_RECEIVER_USER to receiverId, KEY_CHAT_TYPE to chatType)

    /**
     * The sender goes under KEY_SEND_USER, where trackSendChatIM puts the receiver under
     * KEY_RECEIVER_USER.
     */
    fun trackReceiveChatIM(page: String?, sender: String?, chatType: String?) =
        track(EVENT_RECEIVE_CHAT_IM, KEY_CHAT_PAGE to page, KEY_SEND_USER to sender, KEY_CHAT_TYPE to chatType)

    fun trackIMConversationListExpose() = track("Exposure_IMConversationList")

    fun trackIMPrivateChatExpose() = track("Exposure_IMPrivateChat")

    fun trackMsgPopShow() = track("Exposure_MsgPop")

    fun trackMsgPopHide(way: Int) = track("Hide_MsgPop", COMMON_TYPE to way)

    fun trackChatPmsMyselfTips() = track(EVENT_CHATPMS_MYSELF_PMS_TIPS)

    fun trackChatPmsOppositeTips() = track(EVENT_CHATPMS_OPPOSITE_PMS_TIPS)

    fun trackChatPmsSelectAnyone() = track(EVENT_CHATPMS_SELECT_ANYONE)

    fun trackChatPmsSelectFriends() = track(EVENT_CHATPMS_SELECT_FRIENDS)

    fun trackChatPmsLeaveSetPage(type: String) = track(EVENT_CHATPMS_LEAVE_SET_PAGE, COMMON_TYPE to type)

    fun trackPaymentLimitDialogExpose() = track(EVENT_UNLOCK_CHAT_POPUP_EXPOSE)

    fun trackPaymentLimitSendGift() = track(EVENT_UNLOCK_CHAT_CLICK_SEND_GIFT)

    fun trackPaymentLimitCancelChat() = track(EVENT_UNLOCK_CHAT_CLICK_NO_CHAT)

    fun trackPaymentLimitSendGiftSuccess(receiverId: Number?) =
        track(EVENT_UNLOCK_CHAT_SEND_GIFT_SUC, KEY_UNLOCK_CHAT_OTHER_ACCOUNT_ID to receiverId)

    /**
     * The caller chooses both the event name and its single property key.
     */
    fun trackPayImageVideoEvent(event: String, key: String, value: Number?) = track(event, key to value)

    fun trackInviteUserCallShow() = track("Exposure_InviteUserCall")

    fun trackInviteUserCallClickCall() = track("InviteUserCall_ClickCall")

    fun trackInviteUserCallClickClose() = track("InviteUserCall_ClickClose")

    fun trackInviteUserCallAutoClose() = track("InviteUserCall_AutoClose")

    // 通话
    fun trackClickAudioCallBtn(page: String) = track("Click_AudioCallButton", KEY_OUT_CALL_PAGE to page)

    fun trackClickVideoCallBtn(page: String) = track("Click_VideoCallButton", KEY_OUT_CALL_PAGE to page)

    /**
     * Audio call events use literal names but the same property keys as the video ones, including
     * KEY_VIDEO_CALL_ID for the call id.
     */
    fun trackSendAudioCall(callId: String?, receiverId: Number?) =
        track("AudioCall_OutCall", KEY_VIDEO_CALL_ID to callId, KEY_IN_CALL_ACCOUNT_ID to receiverId)

    fun trackSendVideoCall(callId: String?, receiverId: Number?) =
        track(EVENT_VIDEO_CALL_OUT, KEY_VIDEO_CALL_ID to callId, KEY_IN_CALL_ACCOUNT_ID to receiverId)

    fun trackAcceptAudioCall(callId: String) = track("AudioCall_Answer", KEY_VIDEO_CALL_ID to callId)

    fun trackAcceptVideoCall(callId: String) = track(EVENT_VIDEO_CALL_ANSWER, KEY_VIDEO_CALL_ID to callId)

    fun trackRefuseAudioCall(callId: String) = track("AudioCall_Refuse", KEY_VIDEO_CALL_ID to callId)

    fun trackRefuseVideoCall(callId: String) = track("VideoCall_Refuse", KEY_VIDEO_CALL_ID to callId)

    fun trackHangUpAudioCall(callId: String) = track("AudioCall_HangUp", KEY_VIDEO_CALL_ID to callId)

    /**
     * reason is logged under KEY_AUTO_CANCEL_REASON for audio and video alike.
     */
    fun trackAudioCallEnd(reason: String, callId: String) =
        track("AudioCall_End", KEY_AUTO_CANCEL_REASON to reason, KEY_VIDEO_CALL_ID to callId)

    fun trackVideoCallEnd(reason: String, callId: String) =
        track(EVENT_VIDEO_CALL_AUTO_CANCEL, KEY_AUTO_CANCEL_REASON to reason, KEY_VIDEO_CALL_ID to callId)

    fun trackExposeOfVideoVoiceSettingPop() = track(EVENT_EXPOSURE_SHIELD_FUNC_POPUPS)

    fun trackClickVideoVoiceSettingPopSetBtn() = track(EVENT_CLICK_SHIELD_POPUPS_SET_BTN)

    // 充值
    fun trackRechargePage(pageType: Number?) = track(EVENT_SHOW_RECHARGE, RECHARGE_PAGE_TYPE to pageType)

    fun trackClickRechargeBtn(pageType: Number?) = track(EVENT_CLICK_RECHARGE_BTN, RECHARGE_PAGE_TYPE to pageType)

    /**
     * position goes under COMMON_TYPE; gold and money are logged as given.
     */
    fun trackClickRechargeAmount(position: Int, gold: Number?, money: Number?) =
        track(EVENT_CLICK_RECHARGE_ITEM, COMMON_TYPE to position, RECHARGE_GOLD_AMOUNT to gold, RECHARGE_PAY_USD_PRICE to money)

    fun trackExposure_RechargeIntroductionPage_H5(pageType: Int, activityCode: Number?) =
        track("Exposure_RechargeIntroductionPage_H5", RECHARGE_PAGE_TYPE to pageType, COMMON_TYPE to activityCode)

    fun trackClick_RechargeNowButton_H5() = track("Click_RechargeNowButton_H5")

    /**
     * success 1 is logged as true and any other value as false; isRetried is false unless passed.
     */
    fun trackRechargeResult(pageType: Number?, way: String, gold: Number?, usdPrice: Number?, shopOrderId: String?, serverOrderId: String?,
                            currencyCode: String?, currencyPrice: Number?, success: Int, reason: String?, isRetried: Boolean = false) =
        track(EVENT_RECHARGE_RESULT, RECHARGE_PAGE_TYPE to pageType, RECHARGE_WAY to way, RECHARGE_GOLD_AMOUNT to gold,
            RECHARGE_PAY_USD_PRICE to usdPrice, RECHARGE_SHOP_ORDER_ID to shopOrderId, RECHARGE_SERVER_ORDER_ID to serverOrderId,
            RECHARGE_CURRENCY_CODE to currencyCode, RECHARGE_CURRENCY_PRICE to currencyPrice, RECHARGE_IF_SUCCESS to (success == 1),
            RECHARGE_FAILED_REASON to reason, "isRetried" to isRetried)

    fun trackGooglePaySuccess(success: Boolean) = track(EVENT_GOOGLE_PAY_RESULT, RECHARGE_IF_SUCCESS to success)

    fun trackConsumePurchaseSuccess(success: Boolean) = track(EVENT_CONSUME_PURCHASE, RECHARGE_IF_CONSUME_SUCCESS to success)

    fun trackRechargeFailPopup() = track("Exposure_RechargeFailPopup")

    fun trackClickRechargeFailBtn() = track("Click_RechargeFailButton")

    // 设置
    fun trackSetting() = track("Click_Setting")

    fun trackSettingIDPwd() = track("Click_Setting_IDPassword")

    fun trackSettingIDPwdSave() = track("Click_Setting_IDPassword_Save")

    fun trackSettingSavePwdImg() = track("Click_Setting_SavePasswordImage")

    /**
     * The event name comes from the caller and no properties are added.
     */
    fun tackCleanCacheEvent(event: String) = track(event)

    fun trackAppReviewShow() = track("Exposure_AppReview")

    fun trackAppReviewClickLater() = track("AppReview_ClickLater")

    /**
     * The rating is logged under COMMON_TYPE.
     */
    fun trackAppReviewNotCommentNow(rating: Int) = track("AppReview_NotCommentNow", COMMON_TYPE to rating)

    fun trackAppReviewWriteReview(rating: Int) = track("AppReview_WriteReview", COMMON_TYPE to rating)

    // 推送
    fun trackPushShowDlg(isFirst: Boolean) = track(EVENT_PUSH_SHOW_PMS_DLG, KEY_IF_FIRST_START to isFirst)

    fun trackPushClickAllow() = track(EVENT_PUSH_CLICK_ALLOW)

    fun trackPushClickSetting() = track(EVENT_PUSH_CLICK_SETTING)

    fun trackPushGetSud() = track(EVENT_PUSH_GET_PMS_SUD)

    /**
     * A plain event with only the super properties and account id.
     */
    fun trackPushClickNotify() = track(EVENT_PUSH_CLICK_NOTIFY)
}
