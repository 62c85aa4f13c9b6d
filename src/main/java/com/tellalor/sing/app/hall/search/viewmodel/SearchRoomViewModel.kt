/*
 * Runs player search for the room search screen and keeps an ordered in-memory word history that
 * can be written to SharedData under a hot or friend history key. Results and no-result signals
 * arrive as EventBus events on the main thread and become LiveData values for the view. onCreate
 * registers the subscription and initialises the hall search manager, and onCleared must remove
 * it.
 */
package com.tellalor.sing.app.hall.search.viewmodel

import event.EventBus
import com.dalsarel.data.SharedData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.SearchEntryListHolder
import com.tellalor.viewmodel.BaseViewModel
import com.tellalor.viewmodel.SafeLiveData
import search.ShowNoResultEvent
import hall.HallService
import java.util.ArrayList
import java.util.TreeMap
import app.service.ServiceLocator
import app.log.Logger
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmCommonExt
import app.room.TimedEntry
import org.greenrobot.eventbus.Subscribe
import com.tellalor.sing.util.StringUtils

class SearchRoomViewModel : BaseViewModel() {
    companion object {
        const val TAG = "SearchRoomViewModel"
    }

    /**
     * History words in ascending key order. deleteOneHistory searches it by word, and saveWord
     * writes its words in that order.
     */
    val mWordMap = TreeMap<Long, String>()

    val searchResultLiveData = SafeLiveData<List<JmCommonExt.JmSearchPlayerEntry>>()
    /**
     * Carries a reason code: 1 when a search returned an empty list, 2 when a ShowNoResultEvent
     * arrived.
     */
    val searchNoResultLiveData = SafeLiveData<Int>()
    val deleteHistoryItemLiveData = SafeLiveData<Int>()

    fun show(tm: Long) {
        EventBus.post(TimedEntry(tm, false))
    }

    override fun onCreate() {
        EventBus.register(this)
        ServiceLocator.getService(HallService::class.java).getSearchManager().init()
    }


    override fun onCleared() {
        EventBus.unregister(this)
        super.onCleared()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowNoResultEvent){
        Logger.info(TAG, "SearchPresenter showNoResult type=" + event.getType())
        searchNoResultLiveData.setValue(2)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playerSearch(playerSearch: SearchEntryListHolder) {
        val searchPlayerEntities = playerSearch.getValue()
        Logger.info(TAG,"requestSearch SEARCH_FRIEND_TYPE onSuccess size:" + searchPlayerEntities.size)
        // An empty result list is reported as no-result code 1, not as an empty result.
        if (searchPlayerEntities.size > 0) {
            searchResultLiveData.setValue(searchPlayerEntities)
        } else {
            searchNoResultLiveData.setValue(1)
        }
    }

    fun requestSearch(start: Int, size: Int, keyWord: String?) {
        Logger.info(TAG,"requestSearch begin start=" + start + " size==" + size)
        // A null or empty keyword sends no request and leaves every LiveData unchanged.
        if (keyWord != null && keyWord != "") {
            ServiceLocator.getService(RoomComponentProvider::class.java)
                .roomBasicMgr
                .settingCtrl
                .searchPlayer(start, size, keyWord)
        }
    }

    fun deleteOneHistory(value: String, type: Int) {
        var s = 0L
        // Every entry is scanned, so a word stored under several keys loses only its last key: for
        // {5:"a", 9:"a"}, only 9 is removed. With no match, s stays 0L.
        for ((keyItem, word) in mWordMap) {
            if (word == value) {
                s = keyItem
            }
        }
        mWordMap.remove(s)
        // The remaining map is always saved with type 1. The caller's type is then posted so
        // observers can refresh that list.
        saveWord(1, mWordMap)
        deleteHistoryItemLiveData.postValue(type)
    }

    fun deleteHis(type: Int) {
        if (type == 1) {
            SharedData.getInstance().putString("SEARCH_HOT_HISTORY_WORD", "")
        } else {
            SharedData.getInstance().putString("SEARCH_FRIEND_HISTORY_WORD", "")
        }
    }

    fun saveWord(type: Int, wordMap: Map<Long, String>?) {
        // A null map writes nothing. An empty map still overwrites the stored value.
        if (wordMap != null) {
            val list = ArrayList<String>()
            for ((_, value) in wordMap) {
                list.add(value)
            }
            val s = StringUtils.listToString(list)
            if (type == 1) {
                SharedData.getInstance().putString("SEARCH_HOT_HISTORY_WORD", s)
            } else {
                SharedData.getInstance().putString("SEARCH_FRIEND_HISTORY_WORD", s)
            }
        }
    }
}
