/*
 * Runs the dialog's two room requests: creating the task for an invitee with a relation type, and
 * loading the relation config. Results go back through the attached view with a null-safe call, so
 * after detachView they are dropped.
 */
package com.tellalor.sing.app.room.main.dialog

import app.log.Logger
import app.init.AppEnv
import app.net.request.RoomRequest2
import com.dalsarel.data.SharedData
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.ui.Prompt
import com.tellalor.base.kt.runOnUi
import mvp.BasePresenter
import com.dravivo.common.R
import pb.nano.JmRoomExt

class AuctionRelationPresenter : BasePresenter<IAuctionRelationView>() {
    /**
     * Builds the request from the invitee id and the selected type. A failure is logged and then
     * passed on with its message and code. A response reports success whatever its content.
     */
    fun createPPTask(inviteId: Long,ppType:Int){
        val req = JmRoomExt.CreatePPTaskReq()
        req.inviteId=inviteId
        req.ppType=ppType
        object : RoomRequest2.CreatePPTaskRequest(req) {
            override fun onError(e: DataException?, isMsg: Boolean) {
                super.onError(e, isMsg)
                Logger.errorMessage("WOOHOO_Auction---CreatePPTaskFun失败:${e?.message}, errorCode=${e?.errorCode}")
                // A null exception is only logged, so the view is not told and the dialog stays
                // open.
                e ?: return
                view?.onCreateAuctionTaskFailed(e.message,e.errorCode)
            }
            override fun onResponse(response: JmRoomExt.CreatePPTaskRes?, isMsg: Boolean) {
                super.onResponse(response, isMsg)
                Logger.infoMessage("WOOHOO_Auction---CreatePPTaskFun成功")
                view?.onCreateAuctionTaskSuccess()
            }
        }.execute()
    }
    fun getRoomPPConf(){
        val sDefLocalStringDao = SharedData.getInstance()
        val req = JmRoomExt.GetRoomPPConfReq()
        object : RoomRequest2.GetRoomPPConfRequest(req) {
            override fun onError(e: DataException?, isMsg: Boolean) {
                super.onError(e, isMsg)
                Logger.errorMessage("WOOHOO_Auction---getRoomPPConf失败")
            }
            override fun onResponse(res: JmRoomExt.GetRoomPPConfRes?, isFromCache: Boolean) {
                super.onResponse(res, isFromCache)
                Logger.infoMessage("WOOHOO_Auction---getRoomPPConf成功")
                val conf=res?.conf
                // Without a config the generic failure prompt is shown and the view is not
                // updated, so the list stays empty.
                if(conf==null){
                    Prompt.showDefault(AppEnv.getString(R.string.ToastPrompt_Failed))
                    return
                }
                // Saves the config's md5 in shared data under "RoomPPConf-md5" before handing the
                // config to the view.
                sDefLocalStringDao.putString("RoomPPConf-md5",conf.md5)
                // The view's onGetConfSud builds the adapter and touches views, so it is posted to
                // the UI thread.
                runOnUi {
                    view?.onGetConfSud(conf)
                }
            }
        }.execute()
    }
}
