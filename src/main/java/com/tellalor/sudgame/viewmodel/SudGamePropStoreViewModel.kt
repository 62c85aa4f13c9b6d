/*
 * Holds the state of a game prop store screen: the selected item's position and prop, the user's
 * gold balance, a prop shown in detail, and a list of seat beans picked as receivers. onCreate
 * must run before the receiver methods are used, because it installs the empty list that they
 * change in place; before that, each of them only logs. Gold is read once from the user session at
 * creation and then updated by main-thread EventBus gold events until onCleared unregisters the
 * model. The selected position is restored from shared storage, defaulting to 0.
 */
package com.tellalor.sudgame.viewmodel

import androidx.fragment.app.Fragment

import com.dalsarel.data.SharedData
import com.tellalor.sing.service.assets.AssetsEvents
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sudgame.bean.SudGameSeatBean
import com.tellalor.sudgame.ui.viewholder.SudGamePropStoreItemViewHolder
import com.tellalor.viewmodel.BaseViewModel
import com.tellalor.viewmodel.SafeLiveData
import com.dravivo.multiadapter.MultipleViewTypeAdapter

import org.greenrobot.eventbus.Subscribe
import event.EventBus
import app.log.Logger
import app.service.ServiceLocator

import org.greenrobot.eventbus.ThreadMode

import pb.nano.JmRoomExt

class SudGamePropStoreViewModel : BaseViewModel() {
    companion object {
        const val TAG = "SudGamePropStoreViewModel"
        const val PAYLOAD_UPDATE_SELECTED="UPDATE_SELECTED"
    }

    val currSelectedItemPosLiveData = SafeLiveData<Int>()

    val currSelectedItemLiveData = SafeLiveData<JmRoomExt.SudGameProp>()

    val goldBalanceLiveData = SafeLiveData<Long>()

    val propDetailLiveData = SafeLiveData<JmRoomExt.SudGameProp>()

    /**
     * Receiver methods change this list in place and never reassign value.
     */
    val selectedReceiverListLiveData = SafeLiveData<ArrayList<SudGameSeatBean>>()

    /**
     * Skips a bean the list already contains by equality, so this method never adds a duplicate.
     */
    fun addReceiver(bean: SudGameSeatBean) {
        selectedReceiverListLiveData?.value?.also {
            if (!it.contains(bean))
                it.add(bean)
        }
        Logger.debug(TAG, "addReceiver---size=${selectedReceiverListLiveData.value?.size
                ?: 0}")
    }

    /**
     * A bean that is not in the list leaves it unchanged; otherwise its first equal entry is
     * removed.
     */
    fun deleteReceiver(bean: SudGameSeatBean) {
        selectedReceiverListLiveData?.value?.also {
            if (it.contains(bean))
                it.remove(bean)
        }
        Logger.debug(TAG, "deleteReceiver---size=${selectedReceiverListLiveData.value?.size 
                ?: 0}")
    }

    /**
     * Matches by id instead of by equality, and only the first match is removed; for ids [5, 9, 9]
     * and uid 9, index 1 goes and [5, 9] remains.
     */
    fun deleteReceiverById(uid:Long){
        val findPos = selectedReceiverListLiveData.value?.indexOfFirst { it.id == uid } ?: -1
        if (findPos != -1){
            selectedReceiverListLiveData.value?.removeAt(findPos)
        }
        Logger.debug(TAG, "deleteReceiver---size=${selectedReceiverListLiveData.value?.size 
                ?: 0}")
    }

    /**
     * Replaces the whole selection: earlier receivers are cleared, and duplicates inside the
     * argument are kept.
     */
    fun addAllReceiver(mSudGameSeatBeanList: ArrayList<SudGameSeatBean>) {
        selectedReceiverListLiveData?.value?.also {
            it.clear()
            it.addAll(mSudGameSeatBeanList)
        }
        Logger.debug(TAG, "addAllReceiver---size=${selectedReceiverListLiveData.value?.size ?: 0}")
    }

    /**
     * Returns the stored list itself, so callers that change it change the selection; a fresh
     * empty list is returned only when none was set.
     */
    fun getAllSelectedReceiver(): ArrayList<SudGameSeatBean> {
        return selectedReceiverListLiveData?.value ?: arrayListOf()
    }

    fun removeAllReceiver() {
        selectedReceiverListLiveData?.value?.also {
            it.clear()
        }
        Logger.debug(TAG, "removeAllReceiver---size=${selectedReceiverListLiveData.value?.size
                ?: 0}")
    }

    override fun onCreate() {
        EventBus.register(this)
        val gold =
            ServiceLocator.getService(com.tellalor.sing.service.user.IJMUserService::class.java).userSession?.masterProfile?.gold
                ?: 0L
        goldBalanceLiveData.value = gold
        // Restores the last selected position saved under this key, or 0 when nothing was saved.
        currSelectedItemPosLiveData.value = SharedData.getInstance().getInt("SUD_GAME_PROP_SELECTED", 0)
        // The receiver methods rely on this non-null list.
        selectedReceiverListLiveData.value = arrayListOf()
    }

    override fun onCleared() {
        EventBus.unregister(this)
        super.onCleared()
    }

    /**
     * The adapter has a single binder, for store items, and is tied to the given fragment.
     */
    fun generateAdapter(fragment: Fragment): MultipleViewTypeAdapter {
        return MultipleViewTypeAdapter.Builder()
            .ofFragment(fragment)
            .addItemViewBinder(SudGamePropStoreItemViewHolder(fragment))
            .build()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldChange(bean: AssetsEvents.GoldEvent?) {
        // A null event is ignored; otherwise the gold is widened to Long before it is published.
        if (bean == null) return
        Logger.debug(TAG, "changeGold  = ${bean.gold}")
        goldBalanceLiveData.value = bean.gold.toLong()
    }
}
