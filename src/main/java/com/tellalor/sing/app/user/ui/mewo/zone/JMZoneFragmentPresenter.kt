/*
 * Presenter for a user's zone (profile) screen. Its public methods send requests to services found
 * through ServiceLocator: profile, room info, videos, medals, gift wall, intimate friends, photos
 * and player effects. Results come back in two ways: some are awaited in coroutines on the view's
 * lifecycle scope, and the rest arrive as EventBus events handled on the main thread by the
 * @Subscribe methods, which pass them to the IJMZoneFragment view. mPlayerId is the shared state
 * that ties requests to replies. getProfileInfo, requestIntimate and getMasterPhoto set it before
 * results arrive, and several handlers drop any event whose player id does not match it.
 */
package com.tellalor.sing.app.user.ui.mewo.zone

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import session.AppSessionProvider
import appsession.OnOffEvent
import bag.BagService
import org.greenrobot.eventbus.Subscribe
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.renvovia.app.BaseApplication
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.ui.Prompt
import com.tellalor.sing.app.common.GetMedalListFun
import com.tellalor.sing.app.hall.hall.video.entity.ShortVideoInfoItem
import com.tellalor.sing.app.me.bean.JMImageBean
import com.tellalor.sing.service.effect.bean.JMEffectBean
import com.tellalor.sing.service.gift.OperationResult
import com.tellalor.sing.service.gift.data.JMGiftWallBean
import com.tellalor.sing.service.intimate.IntimateStatus.EmptyIntimateStatus
import com.tellalor.sing.service.intimate.IntimateStatus.IntimateDetail
import com.tellalor.sing.service.intimate.IntimateStatus.IntimateEmptyD
import com.tellalor.sing.service.intimate.IntimateStatus.IntimateFriend
import com.tellalor.sing.service.intimate.IntimateStatus.IntimateInfo
import com.tellalor.sing.service.intimate.IntimateStatus.IntimateNoOpA
import com.tellalor.sing.service.intimate.IntimateStatus.IntimateRecord
import com.tellalor.sing.service.intimate.IntimateStatus.IntimateStatusNamed
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.bean.MedalBean
import com.tellalor.sing.util.UserPrefs
import com.dravivo.common.R
import com.zhihu.matisse.Matisse
import effect.DecorateEffectEvent
import player.effect.PlayerEffectProvider
import player.effect.PlayerEffects
import friend.IntimateFriendUpdateEvent
import app.gift.GiftManager
import giftrecord.LatestGiftRecordEvent
import app.sysmsg.SysMsgEntry
import hall.HallService
import intimate.IntimateService
import kotlinx.coroutines.launch
import app.log.Logger
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmCommonExt
import pb.nano.JmUserExt
import mvp.BasePresenter
import app.service.ServiceLocator
import app.model2.AssetsMoneyHolder
import app.model2.FlaggedText
import app.model2.PlayerPhotoEvent
import userevent.UploadPhotoEvent
import app.model2.UserAuditDetailChangeEvent

/**
 * Nearly every view call goes through the nullable view, so a reply that arrives after the view is
 * gone is silently dropped.
 */
class JMZoneFragmentPresenter : BasePresenter<IJMZoneFragment>() {
    
    companion object {
        private const val TAG = "MyZonePresenter"
    }

    /**
     * Holds the player whose zone is shown, and is 0 until a setter runs. onGetGiftWallEvent,
     * onGetPlayerEffect, showMasterPhoto and onPlayerIntimateFriend compare incoming ids against
     * it, so it must be set before those replies arrive.
     */
    var mPlayerId: Long = 0
    /**
     * These three fields are exposed as plain Java fields and through getters. This class only
     * reads them and never assigns them, so they stay 0 unless set from outside.
     */
    @JvmField
    var maxTitleLen: Int = 0
    @JvmField
    var minChangeTitleLevel: Int = 0
    @JvmField
    var titleGold: Int = 0
    
    // 可变列表，用于处理特效数据
    private var mEffectList: ArrayList<JmCommonExt.JmEffect> = arrayListOf()

    // 全量勋章列表数据
    private val mMedalList = arrayListOf<JMEffectBean>()

    // 头饰数据(不是解析后的)
    private val mHeaderEffectList = arrayListOf<JMEffectBean>()

    /**
     * Queries the bag as soon as the presenter is constructed, before any view is attached.
     */
    init {
        ServiceLocator.getService(BagService::class.java).queryBag()
    }

    /**
     * Appends without checking for duplicates, so the same id can appear more than once in
     * mMedalList.
     */
    private fun addMedalItem(id: String?, name: String?, expireTime: Long, icon: String?) {
        val medal = JMEffectBean()
        medal.id = id 
        medal.name = name 
        medal.endTime = expireTime
        medal.iconUrl = icon
        mMedalList.add(medal)
    }

    /**
     * For another player's zone, this drops any item whose video fileSize, as a string, is in that
     * player's blocked set. For example, with blocked {"1024"}, an item of size 1024 is removed.
     * For the user's own zone, the same list instance is returned unfiltered.
     */
    private fun filterVideoData(playerId: Long, videoList: ArrayList<ShortVideoInfoItem>): ArrayList<ShortVideoInfoItem> {
        if (playerId != getSelfId()) {
            val filteredList = arrayListOf<ShortVideoInfoItem>()
            for (item: ShortVideoInfoItem in videoList) {
                // The blocked set is read again and logged for every item, so it costs one
                // preference read per video.
                val blockedVideos = UserPrefs.getInstance(BaseApplication.application).getBlockedVideos(playerId.toString())
                Logger.info("MyZone", "被屏蔽视频的数量, size=" + blockedVideos.size)
                val sl = item.videoModel.fileSize
                if (!blockedVideos.contains(sl.toString())) {
                    filteredList.add(item)
                }
            }
            return filteredList
        }
        return videoList
    }

    /**
     * Always hands the view an emptied header list together with a newly built default bean.
     */
    private fun getEffectHeaderList() {
        mHeaderEffectList.clear()
        val effectHeader = JMEffectBean()
        view?.setHeaderEffect(mHeaderEffectList, effectHeader)
    }

    /**
     * Type 40 is the same switch id that isOpenBestFriend checks. Any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnOffStatusAction(event: OnOffEvent?) {
        if (view == null || event == null) {
            return
        }
        if (event.type == 40) {
            view?.setBestFriendOnOff()
        }
    }

    /**
     * The placeholder is marked by id -1 and always appended at the end of the list.
     */
    fun addEmptyImage(imageInfos: MutableList<JMImageBean>) {
        val bean = JMImageBean()
        bean.id = -1
        imageInfos.add(bean)
    }

    /**
     * Copies the six fields of the protobuf image info into a new bean, in constructor order, and
     * appends it.
     */
    fun addImage(imageInfos: MutableList<JMImageBean>, imageInfo: JmUserExt.JmImageInfo) {
        val temp = JMImageBean(
            imageInfo.id,
            imageInfo.width,
            imageInfo.height,
            imageInfo.isVideo,
            imageInfo.url,
            imageInfo.status
        )
        imageInfos.add(temp)
    }

    /**
     * Fetches all of the user's privileges. Only pure medals (type code "3") that have a matching
     * entry in the cached privilege config are kept. On error or a null response, the view is not
     * updated.
     */
    fun getMedalList(userId: Long) {
        val req = JmUserExt.UserAllMedalReq()
        req.userId = userId
        object : GetMedalListFun(req) {
            override fun onError(error: DataException, flag: Boolean) {
                super.onError(error, flag)
                error.printStackTrace()
                Logger.errorMessage("getMedalList fail :  $error")
            }

            override fun onResponse(response: JmUserExt.UserAllMedalRes?, flag: Boolean) {
                super.onResponse(response, flag)
                Logger.debugMessage("getMedalList success")
                if (response == null) return
                val userMedal = response.userMedal
                val userPrivilegeList = arrayListOf<JmCommonExt.UserPrivilege>()
                for (userPrivilege in userMedal) {
                    if ("3" == userPrivilege.privilegeTypeCode) {//只有纯勋章才在主页展示
                        userPrivilegeList.add(userPrivilege)
                    }
                }
                val medalList = arrayListOf<MedalBean>()
                for (userPrivilege in userPrivilegeList) {
                    // The user service and its config list are looked up again for each medal. If
                    // the profile manager or its config is null, no medal is kept.
                    val userBasicMgr =
                        ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
                    val privilegeConfRes =
                        userBasicMgr?.profileManager?.privilegeConfRes
                    val privilegeConfList = privilegeConfRes?.privilegeConf
                    val privilegeId = userPrivilege.userPrivilegeConfId
                    // Matches on userPrivilegeConfId and takes the first matching config. A
                    // privilege with no match is skipped.
                    val findPrivilegeConf: JmUserExt.PrivilegeConf? =
                        privilegeConfList?.firstOrNull { it.userPrivilegeConfId == privilegeId }
                    if (findPrivilegeConf != null) {
                        //"勋章"-"3"
                        val expires =
                            try {
                                val timeMillis = TimeUtils.string2Millis(userPrivilege.provideTime)
                                val time = TimeUtils.millis2String(timeMillis, "yyyy-MM-dd")
                                time
                            }catch (e:Exception){
                                e.printStackTrace()
                                userPrivilege.provideTime
                            }
                        val bean =
                            MedalBean(
                                findPrivilegeConf.privilegeNm,
                                findPrivilegeConf.privilegePict,
                                expires
                            )
                        medalList.add(bean)
                    }

                }
                // Posts to the UI thread before touching the view, because the callback thread
                // isn't fixed here.
                ThreadUtils.runOnUiThread {
                    view?.setMedals(medalList)
                }
            }

        }.execute()
    }

    /**
     * Skips the query when there is no view. The effects arrive later through onGetPlayerEffect,
     * which keeps only those matching mPlayerId.
     */
    fun getPlayerEffect(playerId: Long) {
        if (view == null) return
        ServiceLocator.getService(PlayerEffectProvider::class.java).queryPlayerEffect(playerId)
    }


    /**
     * 获得个人资料信息
     */
    fun getProfileInfo(playerId: Long) {
        // Stores the id first, because getProfileInfoKT fetches room info by mPlayerId rather than
        // by its argument.
        mPlayerId = playerId
        getProfileInfoKT(playerId)
    }

    /**
     * Runs in the view's lifecycle scope, so the request is cancelled along with that owner. A
     * failed result is dropped, because only getOrNull values reach the view.
     */
    fun getVideoListKT() {
        Logger.info(TAG, "获取个人主页视频列表")
        view?.let { zoneView ->
            zoneView.getMyZoneLifeCycleOwner().lifecycleScope.launch {
                // 1 表示查看的是自己的主页
                var mType = 0
                val userSession =
                    ServiceLocator.getService(IJMUserService::class.java).getUserSession()
                if (userSession != null) {
                    val profile = userSession.masterProfile
                    if (profile != null && zoneView.getPlayerId() == profile.id) {
                        mType = 1
                    }
                }
                // The user's own zone is requested with id 0 and anyone else's with their id. For
                // example, with self 77: viewing 77 sends 0, and viewing 88 sends 88.
                val l = if (mType == 1) 0L else zoneView.getPlayerId()
                val getUserVideoList =
                    ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
                        ?.profileManager?.getUserVideoList(l)
                getUserVideoList?.getOrNull()?.let {
                    val pList = it
                    // The returned player id is discarded; this call does not affect which list is
                    // shown.
                    view?.getPlayerId()
                    view?.onGetVideoListSuccess(pList)
                }
            }
        }

    }


    /**
     * 监听装饰特效, 包括是存在还是更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDecorateEffect(rsp: DecorateEffectEvent) {
        // Use type 0 maps to decorate mode 0; every other use type maps to mode 1.
        if (rsp.useType == 0) {//存在特效
            // sourceType is passed through unchanged in both branches.
            view?.setDecorate(0, rsp.sourceType)
        } else {
            view?.setDecorate(1, rsp.sourceType)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDismissIntimate(rsp: IntimateInfo) {
        Logger.debug(TAG, "onDismissIntimate")
        val success = rsp.isFlag
        if (success && rsp.count == 0) {
            view?.onDismissIntimateSuccess()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetGiftWallEvent(event: OperationResult.GiftWallEvent) {
        view?.let {
            if (mPlayerId == event.timestamp) {
                val validData = arrayListOf<JMGiftWallBean>()
                val giftWall = event.giftWall
                if (giftWall != null) {
                    val n = giftWall.size
                    for (i in 0 until n) {
                        val item = giftWall.get(i)
                        val giftBean =
                            ServiceLocator.getService(GiftManager::class.java).getGiftDataManager()
                                .getGiftById(item.getGiftId())
                        if (giftBean != null) {
                            validData.add(item);
                        }
                    }
                }
                view?.setGiftWall(validData)
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetPlayerEffect(rsp: PlayerEffects?) {
        if (rsp == null) return
        if (view == null) return
        if (mPlayerId == rsp.playerId) {
            val playerId = rsp.playerId
            val effectsList = ServiceLocator.getService(PlayerEffectProvider::class.java)
                .getPlayerEffects(playerId)
            if (effectsList != null) {
                mEffectList = ArrayList(effectsList)
            }
            getEffectMedalList()
            getEffectHeaderList()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntimateTitleChange(msg: IntimateFriend) {
        if (msg.level == 0) {
            view?.onIntimateTitleChange(msg.uid, msg.name)
        } else if (msg.level == 32001) {
            view?.onShowNoMoney()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntimateUpdate(rsp: IntimateNoOpA) {
        view?.onUpdateIntimateConfig()
    }

    //获取最新礼物记录
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLatestGiftRecord(event: LatestGiftRecordEvent) {
        // Type 5 matches the type that getLatestGiftRecord requests. A record that is null is
        // ignored.
        if (5 == event.type) {
            if (event.record != null) {
                view?.setLatestGiftRecord(event.record.giftInfo)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onModifyMindRsp(res: FlaggedText) {
        if (res.flag) {
            val userSession = ServiceLocator.getService(IJMUserService::class.java).getUserSession()
            val mindStatus: Int?
            val userAuditDetail =  userSession?.masterProfile?.userAuditDetail
            mindStatus = userAuditDetail?.mindStatus
            if (mindStatus != null && mindStatus == 1) {
                Prompt.showDefault(BaseApplication.application.getString(R.string.user_mind_is_auditing))
            } else if (mindStatus != null && mindStatus == 2) {
                Prompt.showDefault(BaseApplication.application.getString(R.string.user_mind_audit_refuse))
            } else {
                Prompt.showDefault(BaseApplication.application.getString(R.string.user_mind_have_updata))
            }
            view?.setWishesView()
        } else {
            Prompt.showDefault(res.text)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenDeleteIntimateDialog(msg: IntimateRecord) {
        // 是否允许解除亲密关系
        if (msg.type == 0) {
            view?.openDeleteFriendDialog(msg.uid, msg.content)
        }
    }


    /**
     * Refreshes the video list on every resume, so changes made elsewhere appear when the user
     * returns.
     */
    override fun onResume() {
        super.onResume()
        Logger.info(TAG, "onResume()")
        getVideoListKT()
    }

    override fun onCreate() {
        super.onCreate()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadPhoto(event: UploadPhotoEvent) {
        if (event.isSuccess) {
            val userSession =
                ServiceLocator.getService(IJMUserService::class.java).getUserSession()
            getMasterPhoto(userSession?.masterProfile?.id ?: 0L)
        } else {
            Prompt.showDefault(event.message)
        }
        view?.dismissProgressDialog()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserAuditDetailChange(event: UserAuditDetailChangeEvent) {
        if (isSelf(mPlayerId)) {
            if (view != null) view?.setWishesView()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onaddIntimateSlot(msg: IntimateStatusNamed) {
        Prompt.showDefault(msg.label)
        view?.onAddIntimateSlot()
    }

    /**
     * Sets mPlayerId so that onPlayerIntimateFriend accepts the reply for this player.
     */
    fun requestIntimate(playerId: Long) {
        mPlayerId = playerId
        ServiceLocator.getService(IntimateService::class.java).queryIntimates(playerId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showDeleteFriendPopup(rsp: IntimateDetail) {
        if (rsp.points == 0) {
            view?.showDeleteFriendPopupWindow(rsp.uid, rsp.name, rsp.level, rsp.days)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showMasterPhoto(rsp: PlayerPhotoEvent) {
        view?.let {
            if (rsp.playerId == mPlayerId) {
                if (rsp.imageInfoList != null && rsp.imageInfoList.pics != null) {
                    view?.setPhotoView(rsp.imageInfoList)
                }
            }
        }

    }


    /**
     * Uploads only the first path picked from the Matisse result, and ignores a null intent, an
     * empty list or an empty path. The outcome comes back as an UploadPhotoEvent.
     */
    fun upLoadMasterPhoto(intent: Intent?) {
        if (intent != null) {
            val pathList = Matisse.obtainPathResult(intent)
            if (pathList != null && pathList.size > 0) {
                val path = pathList[0]
                if (!TextUtils.isEmpty(path)) {
                    val userBasicMgr =
                        ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
                    userBasicMgr?.profileManager?.uploadZonePhoto(path)
                }
            }
        }
    }

    private fun getEffectMedalList() {
        Logger.info(TAG, "MedalView getEffectMedalList size : " + mMedalList.size)
    }

    /**
     * Requests the profile (with argument 8) for playerId and the room info for mPlayerId; the two
     * are equal when called from getProfileInfo. If the profile fails, nothing is shown. If the
     * room info fails, the profile is shown without room fields.
     */
    private fun getProfileInfoKT(playerId: Long) {
        view?.getMyZoneLifeCycleOwner()?.lifecycleScope?.launch {
            val getProfileInfo = ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
                    ?.profileManager?.asyncGetProfileKT(
                    8,
                    playerId
                )

            val getUserRoomInfo =
                ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
                    ?.profileManager?.getUserRoomInfo(mPlayerId)
            getProfileInfo?.getOrNull()?.let {
                val userBean = it
                getUserRoomInfo?.getOrNull()?.let {
                    val rInfo = it
                    userBean.roomName = rInfo.roomName;
                    userBean.onlinePlayer = rInfo.onlinePlayer
                    // A non-positive room id falls back to the player id. For example, roomId 0
                    // with mPlayerId 123 becomes 123.
                    if (userBean.roomId <= 0) {
                        userBean.roomId = mPlayerId
                    }
                }
                view?.setUserView(userBean)
            }
        }


    }


    /**
     * The result comes back through onGetGiftWallEvent, which keeps it only while mPlayerId equals
     * playerId.
     */
    fun getGiftWallData(playerId: Long) {
        ServiceLocator.getService(GiftManager::class.java).getGiftWall(playerId)
    }

    /**
     * Returns the string "null" when there is no session, profile or icon, because toString on a
     * null String? gives "null".
     */
    fun getIcon(): String {
        var icon: String? = null
        val userSession =
            ServiceLocator.getService(IJMUserService::class.java).getUserSession()
        if (userSession != null) {
            val profile = userSession.masterProfile
            icon = profile?.icon
        }
        return icon.toString()
    }


    fun getIntimateConfig() {
        ServiceLocator.getService(IntimateService::class.java).getIntimateConfig()
    }

    /**
     * Type 5 is the same type that onLatestGiftRecord filters for.
     */
    fun getLatestGiftRecord(playerId: Long) {
        ServiceLocator.getService(HallService::class.java)
            .getHallManager().queryLatestGiftRecord(5, playerId)
    }

    /**
     * Only records the id; no request is made here. showMasterPhoto then accepts only photo events
     * for this id.
     */
    fun getMasterPhoto(playerId: Long) {
        mPlayerId = playerId;
    }

    fun getMaxTitleLen(): Int {
        return maxTitleLen
    }

    fun getMinChangeTitleLevel(): Int {
        return minChangeTitleLevel
    }


    /**
     * Returns 0 when there is no session or profile, so filterVideoData then treats player 0 as
     * the user's own zone.
     */
    fun getSelfId(): Long {
        val userSession =
            ServiceLocator.getService(IJMUserService::class.java).getUserSession()
        if (userSession != null) {
            val profile = userSession.masterProfile
            if (profile != null) {
                return profile.id;
            }
        }
        return 0;
    }

    fun getTitleGold(): Int {
        return titleGold
    }

    fun intimateTitleChange(usePackageId: Long, overdue: Long, title: String) {
        ServiceLocator.getService(IntimateService::class.java).intimateTitleChange(
            usePackageId,
            overdue,
            title
        )
    }

    fun intimateTitleLoadStatistics() {
        ServiceLocator.getService(IntimateService::class.java).loadChangeIntimateTitle()
    }

    fun intimateTitleStatistics() {
        ServiceLocator.getService(IntimateService::class.java).changeIntimateTitle()
    }


    /**
     * 获得最佳监护开关状态值
     */
    fun isOpenBestFriend(): Boolean {
        // Reads the app session switch whose id 40 matches the type handled in OnOffStatusAction.
        return ServiceLocator.getService(AppSessionProvider::class.java).getAppSession().isSwitchOn(40)
    }

    /**
     * 亲密榜头饰前缀修改
     */
    fun isOpenIntimateTitleChange(): Boolean {
        return ServiceLocator.getService(AppSessionProvider::class.java).getAppSession().isSwitchOn(100)
    }

    /**
     * 获得订单的开关状态值
     */
    fun isOpenOrder(): Boolean {
        return ServiceLocator.getService(AppSessionProvider::class.java).getAppSession().isSwitchOn(60)
    }

    /**
     * 获得财富榜(魅力值)的开关状态值
     */
    fun isOpenWealth(): Boolean {
        return ServiceLocator.getService(AppSessionProvider::class.java).getAppSession().isSwitchOn(21)
    }

    /**
     * 判定 playerId 是否为自己
     */
    fun isSelf(mPlayerId: Long): Boolean {
        val userSession = ServiceLocator.getService(IJMUserService::class.java).getUserSession()
        if (userSession != null) {
            val profile = userSession.masterProfile
            if (profile != null && mPlayerId == profile.id) {
                return true
            }
        }
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuyGoodsEvent(event: SysMsgEntry) {
        Prompt.showDefault(event.content);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDismissFriendDetailDialog(event: IntimateEmptyD) {
        view?.dismissFriendDetailDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerIntimateFriend(event: EmptyIntimateStatus) {
        if (event.playerId == mPlayerId) {
            view?.setIntiFriendView(event.friends, event.slot)
        }
    }


    // 监听赠送礼物到账
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransferGift(rsp: OperationResult.TransferGiftResult) {
        view?.onTransferGiftResult(rsp.isSuccess, rsp.message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateIntimateFriend(event: IntimateFriendUpdateEvent) {
        ServiceLocator.getService(IntimateService::class.java).queryIntimates(mPlayerId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSelfGoldInfo(event: AssetsMoneyHolder) {
        view?.refreshGold()
    }




}
