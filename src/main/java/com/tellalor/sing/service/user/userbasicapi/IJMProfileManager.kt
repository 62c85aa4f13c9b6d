/*
 * Declares the user profile service contract. It covers fetching profiles, editing single profile
 * fields, visitor stats, privacy, zone photos and covers, room and video info, bans, VIP config
 * and one-to-one calls. Plain methods return Unit, so they hand back no result directly, while the
 * suspend methods return a nullable Ret wrapper. Several read-only properties sit beside a request
 * method on the same topic, so callers read them as cached state. The call methods share a call id
 * string across accept, refuse, end and keep-alive.
 */
package com.tellalor.sing.service.user.userbasicapi

import app.checkin.ConfigResponse
import com.renvovia.basic.Ret
import com.tellalor.sing.app.hall.hall.video.entity.ShortVideoInfoItem
import com.tellalor.sing.service.user.bean.JMUserBean
import pb.nano.JmCallsvcExt
import pb.nano.JmCommonExt
import pb.nano.JmUserExt

/**
 * 该类用于jm profile 管理
 */
interface IJMProfileManager {

    /**
     * Integer codes from 2 through 9, one per editable profile field; no code below 2 is defined
     * here, so a field code cannot be 0 or 1.
     */
    companion object {

        /**
         * 昵称
         */
        const val NICKNAME = 2

        /**
         * 性别
         */
        const val SEX = 3

        /**
         * 城市
         */
        const val CITY = 4

        /**
         * 个性签名
         */
        const val SIGNATURE = 5

        /**
         * 心情
         */
        const val MIND = 6

        /**
         * 生日
         */
        const val BIRTHDAT = 7

        /**
         * 语音
         */
        const val VOICE = 8

        /**
         * Code for the country field, continuing the sequence after VOICE as the highest code.
         */
        const val COUNTRY_CODE = 9

    }

    /**
     * Overload for a single user; the array overload below accepts null, while this one takes a
     * primitive id.
     */
    fun asyncGetProfile(userType: Int, userId: Long)
    fun asyncGetProfile(userType: Int, userIds: LongArray?)
    /**
     * The batch suspend variant returns nothing, unlike the single-user variant below, which
     * returns the fetched user wrapped in Ret.
     */
    suspend fun asyncGetProfileKT(userType: Int, userIds: LongArray?)
    suspend fun asyncGetProfileKT(userType: Int, userId: Long): Ret<JMUserBean>?
    fun modifyNickname(nickname: String?)
    fun modifySex(sex: Int)
    fun modifyArea(area: String?)
    fun modifySignature(signature: String?)
    fun modifyMind(mind: String?)
    /**
     * Unlike the other field setters, country takes a whole ZoneCountry message rather than a
     * nullable string.
     */
    fun modifyCountry(country: JmCommonExt.ZoneCountry)

    /**
     * 修改语音
     */
    fun modifyVoiceUrl(url: String?, type: Int)
    fun modifyBirthday(birthday: String?)

    /**
     * 修改头像
     * @param icon 头像地址
     */
    fun modifyIcon(icon: String?)

    /**
     * 获取用户审核详情
     */
    fun getUserAuditDetail()

    /**
     * 获取用户等级
     */
    fun getMasterLevel()

    /**
     * 获取用户的照片数据
     */
    fun getPlayerPhotoData(userId: Long)


    fun getImLimit()

    /**
     * Nullable, so a caller must handle the case where no limit list is held.
     */
    val imLimitConfig: ArrayList<JmUserExt.PLimitInfo>?

    /**
     * 改变隐私设置
     */
    fun changePrivacySetting(type: Int, value: Int)

    fun getPrivacySetting(flag: Boolean)
    fun getVisitorStat()
    fun requestVisitorOptLimit()
    /**
     * Non-null, unlike the other cached values here, so an implementation must always be able to
     * supply a value.
     */
    val visitorOptLimit: JmUserExt.JmVisitorOptLimitRes
    fun getVisitorNum(userId: Long)
    fun getVisitorList(userId: Long, page: Int)
    fun getMyVisitorList(page: Int)
    fun subscribePlayer(type: Int, flag: Int, userIds: LongArray)
    fun removeMasterPhoto(userId: Long, type: Int)
    /**
     * Takes the owner id and visitor id separately, together with the type, the operation, a time
     * and a count.
     */
    fun doVisitorOpt(userId: Long, visitorId: Long, type: Int, opt: Int, time: Long, count: Int)

    /**
     * 提交审核操作
     */
    suspend fun adminSubmit(
        operatorId: Int,
        userId: Long,
        content: String,
        type: Int
    ): Ret<JmUserExt.OperatorByAbilityRes>?

    /*
    * 删除视频
    * userId: 要操作的userId
    * videoId: 视频id
    * */
    suspend fun deleteVideo(
        userId: Long,
        videoId: String
    ): Ret<JmUserExt.DelMyVideoRes>?

    /**
     * 获取特权配置
     */
    fun getPrivilegeConf()

    /**
     * 获取特权配置缓存
     */
    val privilegeConfRes: JmUserExt.GetPrivilegeConfRes?

    /**
     * 上传用户空间照片
     */
    fun uploadZonePhoto(url: String?)

    /**
     * Identifies the photo by both its URL and its index, with a type and the owner id.
     */
    fun reqDeleteZonePhoto(userId: Long, photoUrl: String?, type: Int, index: Int)

    /**
     * 获取用户自定义空间封面
     */
    fun requestQueryZoneCover(userId: Long)
    /**
     * Suspend counterpart of requestQueryZoneCover that returns the cover list in a Ret instead of
     * returning Unit.
     */
    suspend fun requestQueryZoneCoverKT(userId: Long): Ret<JmUserExt.JmTypeImageListRes>?

    /**
     * 上传用户空间自定义封面
     */
    fun requestUploadZoneCover(url: String?)

    /**
     * 获取用户房间信息
     */
    suspend fun getSelfRoomInfo(): Ret<JmUserExt.GetSelfRoomInfoRes>?
    suspend fun getUserRoomInfo(userId: Long): Ret<JmUserExt.GetSelfRoomInfoRes>?
    suspend fun getUserRoomInfoList(userId: Long): Ret<JmUserExt.InfoListResp>?
    suspend fun getUserVideoList(userId: Long): Ret<ArrayList<ShortVideoInfoItem>>?

    /**
     * 封号
     */
    fun banID(userId: Long, type: Int, status: Int)

    /**
     * Overload of banID that also passes a reason code.
     */
    fun banID(userId: Long, type: Int, status: Int, reason: Int)

    /**
     * Vip 配置接口
     */
    suspend fun getVipConfigReq(): ConfigResponse?
    val vipConfig: ConfigResponse?

    suspend fun updateGenderAndCountry(properties: Array<JmUserExt.PUserProperty>): Ret<JmUserExt.UserInfoV2Res>?
    fun updateCountry(properties: Array<JmUserExt.PUserProperty>)

    /**
     * Returns a Ret that may be null, so callers check both the wrapper and its content.
     */
    suspend fun getUserOneClick(): Ret<JmUserExt.JmUserOneClickRes>?

    //获取用户会话参数
    suspend fun callSetting(otherId: Long): Ret<JmCallsvcExt.CallSetting1V1Res>?

    //拨打电话
    suspend fun makeCall(otherId: Long, otherVer: Int = 1, otherSourceType: Int = 0): Ret<JmCallsvcExt.CallOther1V1Res>?

    //接听
    suspend fun acceptCall(callid: String, retry: Int = 1): Ret<JmCallsvcExt.AcceptCall1V1Res>?

    //拒绝
    suspend fun refuseCall(callid: String, refuseType: Int = 1): Ret<JmCallsvcExt.RefuseCall1V1Res>?

    //挂断
    suspend fun callEnd(callid: String, endReason: Int = 1): Ret<JmCallsvcExt.OverThisCall1V1Res>?

    suspend fun callKeepAlive(callid: String): Ret<JmCallsvcExt.CallPingPongRes>?
}
