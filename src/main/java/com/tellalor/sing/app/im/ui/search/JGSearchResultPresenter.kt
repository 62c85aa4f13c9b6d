/*
 * Sends friend searches through the IM friend manager and passes matching results, delivered on
 * the main thread by the event bus, to the attached view.
 */
package com.tellalor.sing.app.im.ui.search

import app.im.ImContext
import app.im.payload.ImPayloads
import app.service.ServiceLocator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import mvp.BasePresenter

class JGSearchResultPresenter : BasePresenter<IJGSearchResultView>() {
    private var searchType = 0

    fun setSearchType(searchType: Int) {
        this.searchType = searchType
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchResult(event: ImPayloads.SearchResultInfo) {
        // Results are matched by the event's total field against the stored type; results for any
        // other type are dropped.
        if (event.total != searchType) {
            return
        }
        view?.showSearchResult(event.results)
    }

    fun search(searchType: Int, content: String) {
        var all = 2
        if(searchType == 1) {
            //查全部
            all = 1
        }
        ServiceLocator.getService(ImContext::class.java).iImBasicMgr.friendMgr.searchFriend(searchType, all, content)
    }
}
