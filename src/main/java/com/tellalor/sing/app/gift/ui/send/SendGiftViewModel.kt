/*
 * Backs a gift-sending panel: it keeps the room's mic and owner candidates, the chosen receivers,
 * and the chosen gift and count for each gift page, and turns a send request into a single, batch
 * or flower send on the gift service. Selection changes arrive as EventBus events handled on the
 * main thread, so onCreate must run first to register and to set the lateinit services. Each
 * handler updates the selected list, pushes it to the mic manager and bumps a counter exposed
 * through LiveData. Send results come back as events and are forwarded to a second LiveData.
 */
package com.tellalor.sing.app.gift.ui.send

import app.player.model.BooleanFlagHolder
import app.player.model.GiftSelectedEvent
import app.player.model.IntIndexHolder
import app.player.model.IntPositionHolder
import app.player.model.PlayerBeanHolder
import app.player.model.PlayerInfoHolder
import app.player.model.PlayerListHolder
import app.player.model.PlayerSelectionHolder
import app.player.model.SelectedPlayerHolder
import app.player.model.TargetPlayerHolder
import org.greenrobot.eventbus.Subscribe
import bag.BagService
import com.renvovia.app.BaseApplication
import com.dalvenix.core.ui.Prompt
import com.tellalor.sing.service.gift.data.JMGiftsBean
import com.tellalor.sing.service.gift.OperationResult.GiftPresentResult
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.bean.JMPlayerBean
import com.tellalor.sing.service.room.session.JMRoomOwnerInfo
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.viewmodel.BaseViewModel
import com.tellalor.viewmodel.SafeLiveData
import com.dravivo.common.R
import app.init.AppEnv
import event.EventBus
import app.gift.GiftManager
import app.log.Logger
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmRoomExt
import report.ReportEvent
import report.ReportService
import app.service.ServiceLocator
import app.model2.AmountHolder

class SendGiftViewModel : BaseViewModel() {
    companion object{
        const val TAG = "SendGiftViewModel"
    }

    /**
     * Key of the current gift page, used to look up both mSelectGiftMap and mSelectNumMap.
     */
    private var mCurrentClassify: Int = 0
    /**
     * Counter that is only ever incremented, so every change gives observers a new value.
     */
    private var mSendGiftState: Int = 0
    private var mSelectedPlayerIds: java.util.ArrayList<Long>? = null
    private var mReceiver: JMPlayerBean? = null
    private var mGiftNum: Int = 0

    /**
     * Candidate receivers: the room owner first, then one entry per occupied chair, with duplicate
     * ids merged by addPlayer.
     */
    private val mChairPlayerList = ArrayList<JMPlayerBean>()
    private val mSelectPlayerList = ArrayList<JMPlayerBean>()
    /**
     * Chosen gift for each page, keyed by page; switching pages keeps each page's last choice.
     */
    private val mSelectGiftMap = HashMap<Int, JMGiftsBean>()
    /**
     * Chosen count for each page; a page missing here counts as zero when a gift is sent.
     */
    private val mSelectNumMap = HashMap<Int, Int>()
    /**
     * Holds the same bean objects as mSelectPlayerList, copied there by updateSelectedList.
     */
    private val storePlayerList = ArrayList<JMPlayerBean>()

    private lateinit var mGiftService: GiftManager
    private lateinit var mUserService: IJMUserService
    private lateinit var mRoomService: RoomComponentProvider
    private lateinit var mBagService: BagService

    var sendGiftResultLiveData: SafeLiveData<GiftPresentResult> = SafeLiveData()
    var sendGiftStateLiveData: SafeLiveData<Int> = SafeLiveData()

    var mSendGiftType = 0


    private fun addPlayer(bean: JMPlayerBean) {
        ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.let {
            //只读取双方id，结果未使用
            bean.id
            it.id
        }

        // Matches on id only: for a known player, only the isSelected flag is copied onto the
        // stored bean, and its other fields are kept.
        mChairPlayerList.forEach {
            if (it.id == bean.id) {
                it.isSelected = bean.isSelected
                return
            }
        }
        mChairPlayerList.add(bean)
    }

    /**
     * 房間主作爲接受者加入選值
     */
    private fun addRoomOwner() {
        // Skips the owner when the room has no owner info or the current user is the owner, so
        // nobody can pick themselves through this entry.
        val ownerInfo = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.ownerInfo
        val id = ServiceLocator.getService(IJMUserService::class.java).userSession!!.masterProfile.id
        if (ownerInfo == null || ownerInfo.userId == id) {
            return
        }
        val bean = JMPlayerBean()
        bean.id = ownerInfo.userId
        bean.isAnon = ownerInfo.isFollowing
        bean.name = ownerInfo.nickname
        bean.charmLevel = ownerInfo.rank
        bean.wealthLevel = ownerInfo.level
        bean.icon = ownerInfo.title
        mChairPlayerList.add(bean)
    }

    private fun addSelectPlayer(bean: JMPlayerBean) {
        mSelectPlayerList.forEach {
            if (it.id == bean.id) return
        }
        mSelectPlayerList.add(bean)
    }

    private fun checkIsAllSelect() {
        // Compares counts only. For example, 4 candidates with 4 selected posts true, and 0 with 0
        // also posts true.
        if (mChairPlayerList.size == mSelectPlayerList.size) {
            sendAction(BooleanFlagHolder(true))
        } else {
            sendAction(BooleanFlagHolder(false))
        }
    }

    private fun clearSelect() {
        mChairPlayerList.forEach { it.isSelected = false }
    }

    private fun isSatisfyBuyGiftLimit(bean: JMGiftsBean?): Boolean {
        if (bean == null) {
            Prompt.showDefault(AppEnv.getString(R.string.gift_item_not_selected))
            return false
        }
        // Reads the count of the current page, the same one the send path checks.
        val giftNum = this.mSelectNumMap[this.mCurrentClassify]!!
        if (giftNum <= 0) {
            Prompt.showDefault(AppEnv.getString(R.string.gift_quantity_cannot_be_zero))
            return false
        }
        return true
    }

    private fun isSatisfySendGiftLimit(bean: JMGiftsBean?): Boolean {
        if (bean == null) {
            Prompt.showDefault(AppEnv.getString(R.string.gift_item_not_selected))
            return false
        }

        // A page with no stored count becomes 0 here, so the quantity prompt is shown.
        var gitfNum = this.mSelectNumMap[this.mCurrentClassify] ?: 0
        if (gitfNum <= 0) {
            Prompt.showDefault(AppEnv.getString(R.string.gift_quantity_cannot_be_zero))
            return false
        }
        // The gold check runs only when the bag holds none of this gift; with bag stock the send
        // goes on without it.
        if (ServiceLocator.getService(BagService::class.java).getBagItemNum(bean.giftConfigItem.giftId) <= 0) {
            // 礼物不足的判断
            val totalPrice: Int
            if (mSelectPlayerList.size <= 0) {
                totalPrice = bean.giftConfigItem.price
            } else {
                // With receivers, the cost is price × count × receivers. For example, price 10,
                // count 3 and 2 receivers gives 30 × 2 = 60. With no receivers it is price ×
                // count.
                totalPrice = bean.giftConfigItem.price * gitfNum
                gitfNum = mSelectPlayerList.size
            }
            val allPrice = (totalPrice * gitfNum).toLong()
            if (ServiceLocator.getService(IJMUserService::class.java).userSession!!.masterProfile.gold < allPrice) {
                // Posts the required gold amount as an event and blocks the send.
                sendAction(AmountHolder(allPrice))
                return false
            }
        }

        // Checked after the gold check, so a user short of gold sees the amount event before being
        // told to pick a target.
        if (mSelectPlayerList.size <= 0) {
            Prompt.showDefault(AppEnv.getString(R.string.gift_not_choose_target))
            return false
        }
        val wealthLevel = this.mUserService.userSession?.masterProfile?.wealthLevel ?: 0
        // A gift wealth level of 0 means no level requirement.
        if (bean.giftWealthLevel != 0 && bean.giftWealthLevel > wealthLevel) {
            Prompt.showDefault(BaseApplication.getApplication().getString(R.string.gift_send_not_enough_wealth_level, bean.giftWealthLevel.toString()))
            return false
        }
        return true
    }

    private fun refreshChairPlayer() {
        val roomSession = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession
        val ownerInfo = roomSession.ownerInfo
        roomSession.chairManager.chairs.forEach {
            val player = it.chair.player
            // Empty chairs and ids of zero or less are skipped.
            if (player == null || player.id <= 0) {
                return@forEach
            }
            addPlayer(scenePlayerToPlayerBean(player, ownerInfo))
        }
    }

    private fun scenePlayerToPlayerBean(player: JmRoomExt.JmScenePlayer, roomOwnerInfo: JMRoomOwnerInfo?): JMPlayerBean {
        val bean = JMPlayerBean()
        bean.id = player.id
        bean.name = player.name
        bean.charmLevel = player.charmLevel
        bean.wealthLevel = player.wealthLevel
        bean.icon = player.icon
        // Each flag is false when no owner info is given.
        bean.isRoomOwner = roomOwnerInfo?.isSameUser(bean.id) == true
        bean.isAnon = roomOwnerInfo?.isFollowing == true
        return bean
    }

    /**
     * Runs its checks in order and stops at the first one that fails: target, count and gold
     * limits, activity availability, VIP level, the one-receiver rule, and then the flower, single
     * or batch path.
     */
    private fun sendNormalGift(isShowBubble: Boolean = false, batchFlag: Int = 0) {
        val allNum = this.mChairPlayerList.size
        val bean = this.mSelectGiftMap[this.mCurrentClassify]
        // Stored in a field so the branches below send the count that was checked.
        this.mGiftNum = this.mSelectNumMap[this.mCurrentClassify] ?: 0//礼物数量
        val selectedNum = this.mSelectPlayerList.size//选中人数
        if (!this.isSatisfySendGiftLimit(bean)) {
            return
        }
        // A gift with an activity id greater than zero that is not available goes to
        // openFirstRechargeIntroH5 instead of being sent.
        if (bean!!.giftActId > 0) {
            if (!bean.isAvailable) {
                openFirstRechargeIntroH5(bean)
                return
            }
        }
        // Treats a missing session or profile as VIP level 0.
        val vipLevel = if (ServiceLocator.getService(IJMUserService::class.java).userSession != null) {
            if (ServiceLocator.getService(IJMUserService::class.java).userSession!!.masterProfile != null) {
                ServiceLocator.getService(IJMUserService::class.java).userSession!!.masterProfile.vipLevel
            } else {
                0
            }
        } else {
            0
        }
        if (vipLevel < bean.giftUserVip) {
            EventBus.post(VipLevelNotAvailableEvent(bean.giftUserVip))
            return
        }
        // Clears every selection, both the list and the candidate flags, instead of trimming it to
        // one receiver.
        if (!bean.giftConfigItem.allSend && selectedNum > 1) {
            Prompt.showDefault(AppEnv.getString(R.string.gift_only_send_one_people))
            mSelectPlayerList.clear()
            clearSelect()
            changeReceiverNum()
            return
        }
        // Gift id 8 goes through trySendFlower, which checks the flower count, not the gold and
        // bag paths.
        if (bean.giftId == 8) {
            trySendFlower(mGiftNum, selectedNum)
            return
        }
        if (selectedNum == 1) {
            this.mReceiver = this.mSelectPlayerList[0]
            if (this.mReceiver == null) {
                return
            }
            // Only for gifts the new-user gift manager marks as available: the receiver must be
            // seated; an id not found on any chair gives -1 and the send stops.
            if (this.mGiftService.newUserGiftManager.isGiftAvailable(bean.giftId) && this.mReceiver != null) {
                val chairIndex = this.mRoomService.roomSession?.chairManager?.findChairIndexByPlayer(this.mReceiver!!.id) ?: -1
                if (chairIndex < 0) {
                    //接受者不在麦位上
                    Prompt.showDefault(AppEnv.getString(R.string.gift_can_only_be_given_to_people_on_mic))
                    return
                }
            }
            if (bean.type != 11) {
                // On page 5 a bag count of exactly 0 stops the send with a stock prompt.
                if (mCurrentClassify == 5) {
                    if (mBagService.getBagItemNum(bean.giftId) == 0) {
                        Prompt.showDefault(AppEnv.getString(R.string.Pack_StockLack))
                        return
                    }
                }
                if (this.mReceiver != null) {
                    // The single path passes mSendGiftType; the batch path below passes a literal
                    // 0 instead.
                    this.mGiftService.sendGift(this.mSendGiftType, this.mReceiver!!.id, bean.giftId, mGiftNum, bean.price, "", allNum, selectedNum, batchFlag, isShowBubble)
                }
            }
        } else {
            // Gift id 108 is refused whenever more than one receiver is chosen.
            if (bean.giftId == 108) {
                //群赠用户只能一个
                Prompt.showDefault(AppEnv.getString(R.string.gift_only_send_one_people))
                return
            }
            // The id list is rebuilt from the current selection on every batch send.
            this.mSelectedPlayerIds = ArrayList()
            for (player in this.mSelectPlayerList) {
                if (this.mSelectedPlayerIds != null) {
                    this.mSelectedPlayerIds!!.add(player.id)
                }
            }
            if (bean.type != 11) {
                if (mCurrentClassify == 5) {
                    if (mBagService.getBagItemNum(bean.giftId) == 0) {
                        Prompt.showDefault(AppEnv.getString(R.string.Pack_StockLack))
                        return
                    }
                }
                // The batch send gets the ids, count, price, candidate count and selected count,
                // but no batchFlag.
                ServiceLocator.getService(GiftManager::class.java).sendBatchGift(
                    0,
                    false,
                    mSelectedPlayerIds,
                    bean.giftId,
                    mGiftNum,
                    bean.price,
                    "",
                    allNum,
                    selectedNum,
                    isShowBubble
                )
            }
        }
    }

    private fun trySendFlower(count: Int, selectedNum: Int) {
        val currCount = mGiftService.onlineFlower.currCount
        if (currCount <= 0) {
            Prompt.showDefault(AppEnv.getString(R.string.gift_not_suffice_flower))
            return
        }
        // For example, with 5 flowers held, asking for 6 shows a prompt quoting 5 and nothing is
        // sent.
        if (count > currCount) {
            Prompt.showDefault(AppEnv.getFormattedString(R.string.gift_have_only_num_of_flowers, currCount))
            return
        }

        //支持多送
        var userIds = LongArray(selectedNum)
        // Takes the first selectedNum entries of the selection; sendFlower receives only these
        // ids, not the count.
        for (i in 0 until selectedNum){
            userIds[i] = mSelectPlayerList[i].id
        }
        sendFreeFlower(userIds)
    }

    /**
     * Leaves mSelectNumMap and the current page as they are.
     */
    fun clear() {
        mChairPlayerList.clear()
        mSelectPlayerList.clear()
        mSelectGiftMap.clear()
    }

    /**
     * The owner is added before the chairs, so an owner who is also seated is merged by addPlayer
     * into one entry.
     */
    fun initChairPlayerData() {
        this.mChairPlayerList.clear()
        this.mSelectPlayerList.clear()
        addRoomOwner()
        refreshChairPlayer()
    }

    /**
     * Only pages with showPlace 1 get a default count of 1; other pages have no entry until a
     * count is clicked.
     */
    fun initSelectGiftNum() {
        val classifyList = ServiceLocator.getService(GiftManager::class.java).giftDataManager.classifies
        if (classifyList != null) {
            for (giftClassify in classifyList) {
                if (giftClassify.showPlace == 1) {
                    this.mSelectNumMap[giftClassify.id] = 1
                }
            }
        }
    }

    //接收添加选中用户的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddSelectPlayer(holder: PlayerBeanHolder?) {
        // The state counter is bumped even when the holder is empty and the handler returns.
        updateSendGiftState()
        if (holder == null || holder.getBean() == null) {
            return
        }
        var bean = holder.getBean()
        // Adding an id already in the list does nothing, so repeated events keep one entry per
        // player.
        addSelectPlayer(bean)
        Logger.debug(TAG,"onAddSelectPlayer---mSelectPlayerList.size="+mSelectPlayerList.size)
        this.checkIsAllSelect()
        this.changeReceiverNum()
        updateSelectedList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddSingleSelectPlayer(holder: PlayerInfoHolder?) {
        Logger.debug(TAG,"onAddSingleSelectPlayer")
        updateSendGiftState()
        if (holder == null || holder.getPlayer() == null) {
            return
        }

        var bean = holder.getPlayer()

        // Replaces the whole selection with this one player.
        mSelectPlayerList.clear()
        addSelectPlayer(bean)
        this.checkIsAllSelect()
        this.changeReceiverNum()
        updateSelectedList()
    }

    //改变选人状态的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeSelectPlayer(holder: PlayerListHolder?) {
        if (holder == null || holder.getPlayers() == null) {
            return
        }
        //第一步，先判断本次holder中的信息与mSelectPlayerList是否相同
        var changed = false
        // The flag computed here only goes into the debug log below.
        if (holder.getPlayers().size != mSelectPlayerList.size) {
            changed = true
        } else {
            for (bean1 in holder.getPlayers()) {
                val differentPlayer = mSelectPlayerList.firstOrNull { bean2 ->
                    bean1.id != bean2.id ||
                        (bean1.id == bean2.id && bean1.isSelected != bean2.isSelected)
                }
                if (differentPlayer != null) {
                    changed = true
                    break
                }
            }
        }

        mSelectPlayerList.clear()
        //第二步，根据这个信息重新初始化
        for (bean in holder.getPlayers()) {
            if (bean.isSelected) {
                mSelectPlayerList.add(bean)
            }
        }
        Logger.debug(TAG,"onChangeSelectPlayer---changed="+changed)
        updateSendGiftState()
        this.changeReceiverNum()
        updateSelectedList()
    }

    override fun onCleared() {
        // Unregisters so that the event bus holds no reference to a cleared view model.
        EventBus.unregister(this)
        super.onCleared()
    }

    override fun onCreate() {
        // Must run before any handler or send, because the lateinit services below are read there.
        EventBus.register(this)
        this.mGiftService = ServiceLocator.getService(GiftManager::class.java)
        this.mUserService = ServiceLocator.getService(IJMUserService::class.java)
        this.mRoomService = ServiceLocator.getService(RoomComponentProvider::class.java)
        mBagService = ServiceLocator.getService(BagService::class.java)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteSelectPlayer(holder: PlayerSelectionHolder?) {
        updateSendGiftState()
        if (holder == null || holder.getSelected() == null) {
            return
        }
        var bean = holder.getSelected()
        // Uses an iterator so that every entry with a matching id is removed while the list is
        // walked.
        var iterator = mSelectPlayerList.iterator()
        while (iterator.hasNext()) {
            var bean2 = iterator.next()
            if (bean2.id == bean.id) {
                iterator.remove()
            }
        }
        Logger.debug(TAG,"onDeleteSelectPlayer---mSelectPlayerList.size="+mSelectPlayerList.size)
        this.checkIsAllSelect()
        this.changeReceiverNum()
        updateSelectedList()
    }

    //接收礼物点击次的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftNumClicked(holder: IntPositionHolder?) {
        if (holder == null) {
            return
        }
        val lastnum = mSelectNumMap[mCurrentClassify]
        // The holder's position is stored as the gift count for the current page.
        val giftNum = holder.getPosition()
        val changed = (lastnum == null || lastnum != giftNum)
        Logger.debug(TAG,"onGiftNumClicked---giftNum="+giftNum+", chagned="+changed)
        // The state counter is bumped only when the count differs from the stored one, or when
        // none was stored.
        if (changed) {
            updateSendGiftState()
        }

        mSelectNumMap[mCurrentClassify] = giftNum
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageChange(holder: IntIndexHolder?) {
        Logger.debug(TAG,"onPageChange---切换礼物类型")
        if (holder != null) {
            // Only the page changes; the gift and count stored for each page are left as they are.
            mCurrentClassify = holder.getIndex()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewardToPlayer(holder: SelectedPlayerHolder?) {
        Logger.debug(TAG,"onRewardToPlayer")
        if (holder == null || holder.getTarget() == null) {
            return
        }
        // Replaces the selection with the target and also adds the target to the candidates,
        // merged by id if already there.
        this.mSelectPlayerList.clear()
        holder.getTarget().isSelected = true
        val target = holder.getTarget()
        addPlayer(target)
        addSelectPlayer(holder.getTarget())
        this.changeReceiverNum()
        updateSelectedList()
    }

    //接收礼物选择的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetSelectGift(event: GiftSelectedEvent?) {
        if (event == null || event.getGift() == null) {
            return
        }
        val giftBean: JMGiftsBean = event.getGift()
        // A user-made pick of gift id 100001 is ignored and leaves the stored gift unchanged.
        if (event.isUserAction() && giftBean.giftId == 100001) {
            return
        }

        val vipLevel = if (ServiceLocator.getService(IJMUserService::class.java).userSession != null) {
            if (ServiceLocator.getService(IJMUserService::class.java).userSession!!.masterProfile != null) {
                ServiceLocator.getService(IJMUserService::class.java).userSession!!.masterProfile.vipLevel
            } else {
                0
            }
        } else {
            0
        }
        // The VIP event is posted, but the gift is still stored as selected; the send path checks
        // VIP again and blocks there.
        if (event.isUserAction() && vipLevel < giftBean.giftUserVip) {
            EventBus.post(VipLevelNotAvailableEvent(giftBean.giftUserVip))
        }
        var selectGiftChanged = false
        // Counts as a change only on the current page when the stored gift is missing or has
        // another id; the flag only reaches the log.
        if (mCurrentClassify == event.getClassify() && (mSelectGiftMap[event.getClassify()] == null || mSelectGiftMap[event.getClassify()]!!.giftId != giftBean.giftId)){
            selectGiftChanged = true
        }
        mSelectGiftMap[event.getClassify()] = giftBean
        Logger.debug(TAG,"onSetSelectGift---changed="+selectGiftChanged)
        updateSendGiftState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSingleDeleteSelectPlayer(holder: TargetPlayerHolder?) {
        Logger.debug(TAG,"onSingleDeleteSelectPlayer")
        updateSendGiftState()
        if (holder == null || holder.getCandidate() == null) {
            return
        }
        // Clears every receiver, not just the candidate named in the holder.
        mSelectPlayerList.clear()
        this.checkIsAllSelect()
        this.changeReceiverNum()
        updateSelectedList()
    }

    private fun changeReceiverNum() {
    }

    private fun openFirstRechargeIntroH5(bean: JMGiftsBean) {
    }

    private fun sendAction(event: Any) {
        EventBus.post(event)
    }

    private fun sendFreeFlower(ids: LongArray) {
        mGiftService.sendFlower(ids)
    }

    /**
     * Returns the live list, not a copy, so later changes show through.
     */
    fun getChairPlayerList(): List<JMPlayerBean> {
        return mChairPlayerList
    }

    fun getCurrentPage(): Int {
        return this.mCurrentClassify
    }

    fun getGiftBean(): JMGiftsBean? {
        return this.mSelectGiftMap[this.mCurrentClassify]
    }

    fun getSelectPlayerList(): List<JMPlayerBean> {
        return mSelectPlayerList
    }

    fun getSelectPlayerNum(): Int {
        return this.mSelectPlayerList.size
    }

    fun reportSendGiftEvent() {
        val giftBean = getGiftBean() ?: return
        val selectCount = getSelectPlayerList().size
        val micCount = getChairPlayerList().size
        // Codes: 1 for no receiver, 3 for exactly one, 2 when every candidate is selected, 4
        // otherwise. The single check comes first, so one of one candidate gives 3.
        val receiverCount = if (selectCount == 1) 3 else if (selectCount != 0 && selectCount == micCount) 2 else if (selectCount == 0) 1 else 4
        val reportEvent = ReportEvent("gift0104")
        reportEvent.putNumber("k2", giftBean.giftId.toLong())
                .putString("k3", giftBean.name)
                .putNumber("k4", giftBean.categoryId.toLong())
                .putString("k5", receiverCount.toString())
        ServiceLocator.getService(ReportService::class.java).reportEntry(reportEvent)
    }

    fun sendGift(isShowBubble: Boolean = false) {
        val giftBean = this.mSelectGiftMap[this.mCurrentClassify]
        // Only gifts with categoryId 0 are sent; any other category does nothing here.
        if (giftBean != null && giftBean.categoryId == 0) {
            // Always passes batchFlag 0.
            sendNormalGift(isShowBubble,0)
        }
    }

    fun setCurrentClassify(currentClassify: Int) {
        this.mCurrentClassify = currentClassify
    }

    fun setSendGiftType(type: Int) {
        this.mSendGiftType = type
    }

    fun updateSelectedList() {
        storePlayerList.clear()
        storePlayerList.addAll(mSelectPlayerList)
        // Because the beans are shared, this marks the entries of mSelectPlayerList as selected
        // too.
        for (b in storePlayerList) b.isSelected = true
        //刷新上麦用户的选择状态
        ServiceLocator.getService(RoomComponentProvider::class.java)
            .roomSession.micManager
            .setPlayerBeans(mSelectPlayerList)
    }

    fun updateSendGiftState() {
        // For example, three state changes in a row publish 1, 2 and 3, so each one is a distinct
        // value.
        mSendGiftState +=1
        sendGiftStateLiveData.setValue(mSendGiftState)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftSendResultEvent(event: GiftPresentResult) {
        sendGiftResultLiveData.setValue(event)
    }
}
