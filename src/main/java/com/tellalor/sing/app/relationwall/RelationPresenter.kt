/*
 * Requests the relation list for one player id with a single network request, and passes the
 * returned entries to the attached view once a response arrives.
 */
package com.tellalor.sing.app.relationwall

import com.dalvenix.core.data.exception.DataException
import com.tellalor.base.kt.runOnUi
import app.net.request.UserExtRequest
import mvp.BasePresenter
import pb.nano.JmUserExt

class RelationPresenter : BasePresenter<IViewRelation>() {
    fun queryPPRelList(playerId: Long) {
        val req = JmUserExt.QueryPPRelListReq()
        req.playerId = playerId
        object : UserExtRequest.QueryPPRelListRequest(req) {
            override fun onResponse(response: JmUserExt.QueryPPRelListRes?, isCache: Boolean) {
                super.onResponse(response, isCache)
                runOnUi {
                    // If the response or its list is null, setList is skipped and the view keeps
                    // what it already shows. An empty list still reaches setList.
                    response?.list?.toList()?.let {
                        view?.setList(it)
                    }
                }
            }

            override fun onError(e: DataException?, isCache: Boolean) {
                super.onError(e, isCache)
            }
        }.execute()
    }
}
