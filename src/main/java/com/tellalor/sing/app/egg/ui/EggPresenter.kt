/*
 * Presents the egg-cracking panel by turning the shared EggManagerHost session state and the user,
 * bag and gift services into calls on the MagicCubeCallback view. Requests go out through eggMgr
 * methods such as onEggLevel, onEggStart, onEggResult and onEggCount. The @Subscribe methods here
 * handle EventBus events on the main thread and only then update the view. Many getters and
 * setters read and write eggSession.state directly, so that state lives in the host service rather
 * than in this presenter. Events arrive only after onCreateView registers the presenter, and every
 * handler null-checks view or calls it with ?. because it may be absent.
 */
package com.tellalor.sing.app.egg.ui

import android.view.View
import session.AppSessionProvider
import appsession.OnOffEvent
import app.init.AppEnv
import bag.BagChangeEvent
import bag.BagService
import com.dalvenix.core.ui.Prompt
import com.tellalor.sing.roomplugins.bean.MagicCubeRewardsGiftInfo
import com.tellalor.sing.service.assets.AssetsEvents
import com.tellalor.sing.service.gift.data.JMGiftsBean
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R
import egg.EggAwards
import app.egg.contract.BuyResult
import app.egg.contract.EggHitStartEvent
import app.egg.contract.EggRankHolder
import app.egg.contract.EggResult
import app.egg.contract.HammerUsedOutEvent
import app.egg.contract.HistoryLogHolder
import app.egg.contract.EggManagerHost
import app.egg.contract.LuckGainHolder
import app.egg.contract.LuckHolder
import app.egg.contract.ShiftHolder
import app.egg.contract.ShiftInfo
import app.egg.contract.ShiftNoticeHolder
import app.egg.contract.StartMinimizeEvent
import eggcore.StopMinimizeEvent
import app.egg.contract.TimeRange
import app.egg.contract.ToggleState
import event.EventBus
import app.gift.GiftManager
import app.log.Logger
import gift.magiccube.MagicCubeCallback
import mvp.BasePresenter
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmCrackEggExt
import app.service.ServiceLocator
import org.greenrobot.eventbus.Subscribe

class EggPresenter : BasePresenter<MagicCubeCallback>() {

    /**
     * Resolved once at construction and used by the init block; the other methods look the host up
     * again through ServiceLocator rather than using this field.
     */
    private val mEggService = ServiceLocator.getService(EggManagerHost::class.java)

    init {
        // Themes are requested only while the host holds none, so a new presenter does not request
        // them again once the host has them.
        if (mEggService.eggThemes == null) {
            mEggService.queryEggThemes()
        }
    }

    /**
     * Returns -1 for an empty list or when no award qualifies. A single award gives its gift id
     * even if it is free, while a longer list returns the first non-free award's id. Example:
     * [free 5, paid 9] gives 9, and [free 5, free 7] gives -1 and logs it. onMagicCubeResult uses
     * only the -1 result, as a gate.
     */
    private fun getGiftId(list: List<JmCrackEggExt.JmAward?>): Int {
        var giftid = -1
        if (list.size == 1) {
            giftid = list[0]?.giftId ?: -1
        } else if (list.size > 1) {
            // the first award that is not free decides the gift
            for (jmAward in list) {
                if (!jmAward!!.isFree) {
                    return jmAward.giftId
                }
            }
        }
        if (giftid == -1) {
            Logger.info("EggView", "giftid=-1")
        }
        return giftid
    }

    /**
     * Keeps the awards' order, so index i of the result matches awards[i]; onMagicCubeResult
     * relies on this to pair each id with awards[i].giftNum.
     */
    private fun getGiftIds(list: List<JmCrackEggExt.JmAward>): ArrayList<Int> {
        var num: Int
        val gindId = ArrayList<Int>()
        for (jmAward in list) {
            num = jmAward.giftId
            // an award without gift id falls back to gift 33
            if (num == 0) {
                num = 33
            }
            gindId.add(num)
        }
        return gindId
    }

    /**
     * Each gift id is looked up in the gift data manager and paired with its count, and ids with
     * no gift data are skipped, so the list can be shorter than the awards. When getGiftId gives
     * -1 the list stays empty, yet the view is still called with it and the hit index.
     */
    private fun onMagicCubeResult(awardInfo: EggAwards, index: Int) {
        Logger.infoMessage("WOOHOO_MAGIC_CUBE---onMagicCubeResult size=${awardInfo.awards.size}")
        val rewardsGiftLists = ArrayList<MagicCubeRewardsGiftInfo>()
        if (awardInfo.awards != null && awardInfo.awards.isNotEmpty() && getGiftId(awardInfo.awards) != -1) {
            val ids: List<Int> = getGiftIds(awardInfo.awards)
            for (i in ids.indices) {
                val giftId: Int = ids[i].toInt()
                val getGift: JMGiftsBean? =
                    ServiceLocator.getService(GiftManager::class.java).getGiftDataManager()
                        .getGiftById(giftId)
                getGift?.let {
                    rewardsGiftLists.add(MagicCubeRewardsGiftInfo(getGift,
                        awardInfo.awards[i].giftNum))
                }
            }
        }

        view?.onSetHitResult(rewardsGiftLists, index)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnOffStatusAction(event: OnOffEvent) {
        // switch 27 controls the wealth pool
        if (event.switchId == 27 && view != null) {
            // Any other switch id is ignored; isBonusPoolOpen reads switch 27 from the app session
            // on demand instead of from this event.
            view!!.onShowWealthPool(if (event.isOn) View.VISIBLE else View.GONE)
        }
    }

    /**
     * Checks gold on the client before asking the host. A count of 3 needs at least 60, so with 50
     * gold the view shows the no-money prompt and nothing is sent. A missing profile counts as 0
     * gold, and with no view attached the request goes out whatever the balance.
     */
    fun buyHammer(count: Int) {

        Logger.info("EggPresenter", "Egg hammer >> buyHummer num = $count")

        val userProfile =
            ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile
        val currentdiamond: Long = userProfile?.gold ?: 0

        val targetdiamond = 20 * count
        if ((currentdiamond < targetdiamond) && (view != null)) {
            view!!.onShowNoMoney()
        } else {
            ServiceLocator.getService(EggManagerHost::class.java).eggMgr.onEggCount(count)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun buyHammerRsp(event: BuyResult) {
        // Shows a fixed success string, or the event's own message on failure; no state changes
        // here.
        if (event.isSuccess) {
            Prompt.showDefault(AppEnv.getString(R.string.buy_successed))
        } else {
            Prompt.showDefault(event.message)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeGold(event: AssetsEvents.GoldEvent?) {
        if (event != null && view != null) {
            // Asset events push the new gold here, while getGoldBalance reads the profile; both
            // paths end in setGoldCount.
            Logger.infoMessage("WOOHOO_MAGIC_CUBE---changeGold  = ${event.gold}")
            view!!.setGoldCount(event.gold.toLong())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changingSpecialTick(event: TimeRange) {
        if (view != null) {
            // Start and end are forwarded unchanged.
            view!!.changingSpecialTick(event.start, event.end)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eggShiftProgress(event: ShiftHolder?) {
        if (event == null || event.shift == null || view == null) {
            // Logs which of event, shift and view was missing before giving up, so a silent skip
            // can be traced.
            Logger.warnFormatted(
                "EggPresenter",
                "eggShiftEvent() event = %b, getEggShift = %b, view = %b.",
                event != null,
                event?.shift != null,
                view != null
            )
            return
        }

        // Newlines in the shift's text are flattened to spaces so it stays on one log line.
        Logger.info(
            "EggPresenter",
            "eggShiftEvent() event " + event.shift.toString().replace("\n", " ")
        )
        view!!.updateShiftProgress(event.shift)
    }

    /**
     * Scans the bag for the first item with giftId 305 and reports its amount, or 0 if the bag is
     * null, empty or lacks it. This differs from getHammerNum, which reads the bag service's
     * hummerNum.
     */
    fun getFreeHummerNum() {
        val bagService = ServiceLocator.getService(BagService::class.java)
        val bag = bagService.bag

        var hummerNum = 0
        if (bag != null && bag.size() > 0) {
            for (i in 0 until bag.size()) {
                val item = bag.valueAt(i)
                // 305 is the free hammer item
                if (item != null && item.giftId == 305) {
                    hummerNum = item.amount
                    break
                }
            }
        }
        Logger.infoMessage("WOOHOO_MAGIC_CUBE---免费锤子数量:$hummerNum")
        view?.onUpdateHammer(hummerNum)
    }

    fun getGoldBalance() {
        // Also called from onResume, so the view shows the profile's gold each time the screen
        // resumes.
        getGoldBalance_2()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hamerUsedOut(event: HammerUsedOutEvent?) {
        if (view != null) {
            // The hit button is refreshed before the dialog is shown; without a view nothing
            // happens.
            view!!.updateHitEggButton()
            view!!.showNoHammerDialog()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hitEggGiftResult(event: EggResult?) {
        Logger.infoMessage("WOOHOO_MAGIC_CUBE---hitEggGiftResult")
        if (event == null) {
            Logger.warn("EggPresenter", "hitEggResult - EggRecordEvent is null")
            return
        }

        if (view == null) {
            Logger.warn("EggPresenter", "hitEggResult - getView is null")
            return
        }

        // A success builds and shows rewards for event.index; any failure only resets the egg
        // status in the view.
        if (event.isSuccess) {
            val awardInfo = event.info
            awardInfo.let {
                onMagicCubeResult(awardInfo, event.index)
            }
        } else {
            view?.onResetEggStatus()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun magicCubeShiftNoticeEvent(event: ShiftNoticeHolder?) {
        Logger.infoMessage("WOOHOO_MAGIC_CUBE---魔方变身通知")
        // The view shows the changing state first, then the rules are requested again through
        // getRuleMagic.
        if (view != null) {
            view?.showEggShiftChanging()
            getRuleMagic()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.info("EggPresenter", "onDestroyView()")
    }


    override fun onCreate() {

    }

    override fun onCreateView() {
        EventBus.register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.info("EggPresenter", "onDestroyView()")
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEggLukePrize(event: LuckGainHolder?) {
        val userProfile =
            ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile
        val playerId: Long? = userProfile?.id

        if (event == null || event.luckGain == null || view == null) {
            return
        }

        // The animation plays only when the gain belongs to the signed-in user; a missing profile
        // gives a null playerId and no animation.
        if (playerId != null && playerId == event.luckGain.playerId) {
            Logger.debugFormatted("EggPush", "onEggLukePrize %s", event.luckGain.toString())
            view!!.onShowLuckyAnim()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEggRankData(event: EggRankHolder) {
        val rankRes = event.rankRes
        val shiftRanks = rankRes.list
        // Nothing reaches the view when the rank list is null or empty; otherwise it is copied
        // into a new ArrayList before being handed over.
        if (shiftRanks != null && shiftRanks.isNotEmpty()) {
            val rankList = ArrayList<JmCrackEggExt.JmCrackEggRank>()
            val rankRes1 = event.rankRes
            val rankList1 = rankRes1.list
            if (rankList1 != null && rankList1.isNotEmpty()) {
                rankList.addAll(rankList1)
            }
            view?.onGetMagicCubeRankSuccess(rankList)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMagicCubeRecord(event: HistoryLogHolder) {
        val msgItems = ArrayList<JmCrackEggExt.LogMsgItem>()

        val msg = event.historyLog.msg
        if (msg != null && msg.isNotEmpty()) {
            msgItems.addAll(msg)
        }
        // Unlike ranks, the view is always called, with an empty list when msg is null or empty,
        // together with the event's logType.
        view?.onGetMagicCubeRecordSuccess(event.logType, msgItems)
    }

    /**
     * Resolves normal and shift gift ids to gift beans, dropping ids without gift data, and sorts
     * each list by price, highest first. Example: normalGift [4, 8] with prices 10 and 50 arrives
     * as [8, 4]. The two-argument call gets the shift list only when the state index is 1 and the
     * normal list otherwise, and the three-argument call then gets both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetRuleMagic(event: JmCrackEggExt.GetRuleMagicRes) {
        val gifts: java.util.ArrayList<JMGiftsBean> = java.util.ArrayList<JMGiftsBean>()
        val shiftGifts: java.util.ArrayList<JMGiftsBean> = java.util.ArrayList<JMGiftsBean>()
        val status = ServiceLocator.getService(EggManagerHost::class.java).eggSession.state.index
        Logger.infoMessage("WOOHOO_MAGIC_CUBE---onGetRuleMagic 当前状态$status")
        if (event.normalGift != null && event.normalGift.isNotEmpty()) {
            for (giftId in event.normalGift) {
                val getGift =
                    ServiceLocator.getService(GiftManager::class.java).getGiftDataManager()
                        .getGiftById(giftId)
                if (getGift != null) {
                    gifts.add(getGift)
                }
            }
        }

        if (event.shiftGift != null && event.shiftGift.isNotEmpty()) {
            for (giftId in event.shiftGift) {
                val getGift =
                    ServiceLocator.getService(GiftManager::class.java).getGiftDataManager()
                        .getGiftById(giftId)
                if (getGift != null) {
                    shiftGifts.add(getGift)
                }
            }
        }

        if (shiftGifts.size > 1) {
            shiftGifts.sortByDescending {
                it.price
            }
        }

        if (gifts.size > 1) {
            gifts.sortByDescending {
                it.price
            }
        }

        if (status == 1){
            view?.onGetRuleMagicSuccess(event.everyGold,shiftGifts)
        }else {
            view?.onGetRuleMagicSuccess(event.everyGold,gifts)
        }
        view?.onGetRuleMagicSuccess(event.everyGold, gifts, shiftGifts)

    }

    override fun onResume() {
        super.onResume()
        // Each resume refreshes gold from the profile and requests egg status with enterType 1.
        getGoldBalance()
        queryEggStatus(1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEggWealthPool(event: LuckHolder?) {
        // A missing luck payload is dropped silently, and only luck.gold reaches the view.
        if (event == null || event.luck == null) {
            return
        }
        Logger.debugFormatted("EggPush", "onUpdateEggWealthPool %s", event.luck.toString())
        if (view != null) {
            view!!.onUpdateWealthPool(event.luck.gold)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun queryEggStatusEvent(event: ShiftInfo?) {
        if (event == null || event.shift == null || !event.isEnabled || view == null) {
            Logger.warnFormatted(
                "EggPresenter",
                "queryEggStatusEvent() event = %b, getEggLuck = %b, isSuccess = %b, view = %b.",
                event != null,
                event != null && event.shift != null,
                event?.isEnabled ?: false,
                view != null
            )
            // Only an explicit failure shows a prompt, using event.name as its text. A missing
            // event, missing shift or missing view is just logged.
            if (event != null && !event.isEnabled) {
                Prompt.showDefault(event.name)
            }
            return
        }

        // On a valid status the rules are requested again before the view gets the new shift.
        getRuleMagic()
        view?.updateEggStatus(event.shift)
    }

    fun setEggPanelVisibility(isVisibility: Boolean) {
        val eggService = ServiceLocator.getService(EggManagerHost::class.java)
        // Stores visibility in the shared session state, which getPanelVisible reads back, then
        // posts ToggleState so other subscribers learn of it.
        eggService.eggSession.state.setDone(isVisibility)
        EventBus.post(ToggleState(isVisibility))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateHammerEvent(event: BagChangeEvent?) {
        if (view == null) {
            Logger.warnFormatted("EggPresenter", "updateHammerEvent() view = %b.", view != null)
            return
        }

        val hammerNum = getHammerNum()
        view!!.onUpdateHammer(hammerNum)
        Logger.infoFormatted("EggPresenter", "updateHammerEvent() hammerNum = %b.", hammerNum)
    }

    private fun getGoldBalance_2() {
        val userProfile =
            ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile
        // Falls back to 0 when there is no session or profile, so the view shows 0 rather than
        // keeping an older value.
        val goldBalance = userProfile?.gold ?: 0L
        if (view != null) {
            view?.setGoldCount(goldBalance);
        }
    }

    fun geChaningSpecialTick(): String {
        return ServiceLocator.getService(EggManagerHost::class.java).eggSession.state.code
    }

    /**
     * Returns the same state.award object as getCrackEggRecord.
     */
    fun getAwardBean(): EggAwards {
        val eggService = ServiceLocator.getService(EggManagerHost::class.java)
        return eggService.eggSession.state.award
    }

    fun getCrackEggRecord(): EggAwards {
        val eggService = ServiceLocator.getService(EggManagerHost::class.java)
        return eggService.eggSession.state.award
    }

    fun getCurrentStatus(): Int {
        return ServiceLocator.getService(EggManagerHost::class.java).eggSession.state.index
    }

    fun getHammerNum(): Int {
        val bagService = ServiceLocator.getService(BagService::class.java)
        return bagService.hummerNum
    }

    fun getMagicCubeRank() {
        ServiceLocator.getService(EggManagerHost::class.java).eggMgr.onEggProgress(0)
    }

    fun getMagicCubeRecord(realmType: Int, roomId: Int) {
        ServiceLocator.getService(EggManagerHost::class.java).eggMgr.onEggUpdate(realmType, roomId)
    }

    fun getPanelVisible(): Boolean {
        return ServiceLocator.getService(EggManagerHost::class.java).eggSession.state.isDone
    }

    /**
     * The maximum comes from state.startTime and the current value from state.endTime, each
     * converted with toInt.
     */
    fun getProgressMaxValue(): Int {
        return ServiceLocator.getService(EggManagerHost::class.java).eggSession.state
            .startTime.toInt()
    }

    fun getProgressValue(): Int {
        return ServiceLocator.getService(EggManagerHost::class.java).eggSession.state.endTime.toInt()
    }

    fun getRuleMagic() {
        ServiceLocator.getService(EggManagerHost::class.java).eggMgr.onEggStart()
    }

    fun hitEgg(index: Int, giftId: Int) {
        val eggService = ServiceLocator.getService(EggManagerHost::class.java)
        // Passes index and giftId unchanged to the host; no local state is updated here.
        eggService.eggMgr.onEggResult(index, giftId)
    }

    fun isAutoEggHit(): Boolean {
        return ServiceLocator.getService(EggManagerHost::class.java).eggSession.state.isOpened
    }

    fun isBonusPoolOpen(): Boolean {
        val sessionProvider = ServiceLocator.getService(AppSessionProvider::class.java)
        // Reads switch 27 on every call, the same id OnOffStatusAction reacts to.
        return sessionProvider.appSession.isSwitchOn(27)
    }

    fun isEggHitting(): Boolean {
        return ServiceLocator.getService(EggManagerHost::class.java).eggSession.state.isCracked
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBagGiftChange(event: BagChangeEvent) {
        getFreeHummerNum()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playEggAnim(event: EggHitStartEvent?) {
        view?.playEggAnim()
    }

    fun queryEggStatus(enterType: Int) {
        ServiceLocator.getService(EggManagerHost::class.java).eggMgr.onEggLevel(enterType)
    }

    fun requstBonusPoolValue() {
        ServiceLocator.getService(EggManagerHost::class.java).eggMgr.onEggStatus(-1)
    }

    fun setAutoHitEgg(flag: Boolean) {
        // These setters write straight into the shared eggSession.state, so isAutoEggHit,
        // getCurrentStatus and isEggHitting read back whatever was last set here or by the host.
        ServiceLocator.getService(EggManagerHost::class.java).eggSession.state.setOpened(flag)
    }

    fun setCurrentStatus(currentStatus: Int) {
        ServiceLocator.getService(EggManagerHost::class.java).eggSession.state.setIndex(currentStatus)
    }

    fun setEggHitting(isEggHitting: Boolean) {
        ServiceLocator.getService(EggManagerHost::class.java).eggSession.state
            .setCracked(isEggHitting)
    }

    fun startMinimizeHitEgg() {
        // Minimizing is only signalled over EventBus; this presenter keeps no minimized flag of
        // its own.
        EventBus.post(StartMinimizeEvent())
    }

    fun stopMinimizeHitEgg() {
        EventBus.post(StopMinimizeEvent())
    }
}
