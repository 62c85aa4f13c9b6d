/*
 * Gives the magic cube's pages a shared base that answers the MagicCubeCallback methods listed
 * here with empty bodies, so a page overrides only the callbacks it shows, as the ranking page
 * does with the rank result. It binds each page to an EggPresenter, returns 0 for the container
 * view id and false for in-memory caching, and adds navigateUp for going back one step in the
 * navigation graph that the dialog builds.
 */
package com.tellalor.sing.roomplugins.magiccube

import androidx.navigation.fragment.findNavController

import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.tellalor.sing.app.egg.ui.EggPresenter
import com.tellalor.sing.roomplugins.bean.MagicCubeRewardsGiftInfo
import com.tellalor.sing.service.gift.data.JMGiftsBean

import gift.magiccube.MagicCubeCallback

import pb.nano.JmCrackEggExt

abstract class BaseMagicCubeFragment : MVPBaseFragment<MagicCubeCallback, EggPresenter>(),
    MagicCubeCallback {
    override fun changingSpecialTick(tick: Long, allTick: Long) {
    }

    override fun showNoHammerDialog() {

    }

    override fun updateHitEggButton() {

    }

    override fun playEggAnim() {

    }

    override fun setGoldCount(count: Long) {

    }

    override fun onShowLuckyAnim() {

    }

    override fun onShowNoMoney() {

    }

    override fun onResetEggStatus() {
    }

    override fun onSetHitResult(rewardGiftList: ArrayList<MagicCubeRewardsGiftInfo>, countShow: Int) {

    }

    override fun onShowWealthPool(wealthPoolScore: Int) {

    }

    override fun onUpdateHammer(hammerCount: Int) {

    }

    override fun onBackPressed() = false

    override fun onBackPressedSupport() = super.onBackPressedSupport()

    override fun updateEggStatus(eggShift: JmCrackEggExt.JmCrackEggShift?) {

    }

    override fun updateShiftProgress(eggShift: JmCrackEggExt.JmCrackEggShift) {

    }

    override fun showEggShiftChanging() {

    }

    override fun getContainerViewId() = 0

    override fun needCacheInMemory() = false

    /**
     * Subclasses get this EggPresenter as mPresenter, so a call such as getMagicCubeRank on the
     * ranking page goes to EggPresenter.
     */
    override fun createPresenter() = EggPresenter()


    // Navigates back within the parent fragment's navigation host
    fun navigateUp() {
        // The parent is the navigation host, and if there is no parent fragment this does nothing.
        parentFragment?.findNavController()?.navigateUp()
    }

    override fun onGetRuleMagicSuccess(type: Int, list: ArrayList<JMGiftsBean>?) {

    }

    override fun onGetMagicCubeRankSuccess(list: ArrayList<JmCrackEggExt.JmCrackEggRank>?) {

    }

    override fun onGetMagicCubeRecordSuccess(totalAllGrade: Int, list: ArrayList<JmCrackEggExt.LogMsgItem>?) {

    }

    /**
     * This three-list overload sits beside the single-list one above, and a subclass must override
     * whichever one its presenter calls.
     */
    override fun onGetRuleMagicSuccess(
        type: Int,
        presentList: ArrayList<JMGiftsBean>?,
        eggList: ArrayList<JMGiftsBean>?
    ) {

    }

    override fun onUpdateWealthPool(wealthPoolScore: Int) {

    }
}
