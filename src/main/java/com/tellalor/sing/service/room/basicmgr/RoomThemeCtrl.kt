/*
 * Wraps each room decorate operation (buy, list, apply, fetch shared config) in an anonymous
 * request subclass that runs on execute() and reports its outcome by posting event objects on
 * EventBus. The config fetch is the exception: its failures are only logged. Two subscriber
 * methods react to pushed events. A config update of type 18 starts a full config fetch, and a
 * decorate broadcast overwrites the session's in-use decorate entry. The config fetch sends the
 * md5 last stored in JMRoomDecorateConfigManager, and on status 0 writes the new md5 and item list
 * back into that same object.
 */
package com.tellalor.sing.service.room.basicmgr

import event.EventBus
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.http.v2.CacheType
import com.tellalor.sing.service.room.roomdecorateconfig.IJMRoomDecorateConfigManager
import com.tellalor.sing.service.room.roomdecorateconfig.JMRoomDecorateConfigManager
import config.ConfigUpdateEvent
import org.greenrobot.eventbus.Subscribe
import app.log.Logger
import app.model2.AmountHolder
import pb.nano.JmRoomExt
import app.net.request.RoomRequest

/**
 * Handles buying, listing and applying room themes and syncing the shared decorate config. Results
 * reach callers only through EventBus posts, never through return values.
 */
class RoomThemeCtrl : BaseRoomCtrl(), IJMRoomThemeCtrl {
    /**
     * Returns the object itself, so every caller shares the md5 and config list that
     * requestAllDecorateConfig writes.
     */
    override fun getRoomDecorateConfigManager(): IJMRoomDecorateConfigManager {
        return JMRoomDecorateConfigManager
    }

    @Subscribe
    fun broadcastRoomDecorateChange(event: ConfigUpdateEvent) {
        when (event.getMessage().type) {
            // Only message type 18 is acted on; any other type matches no branch and is ignored.
            18 -> {
                requestAllDecorateConfig()
            }
        }
    }

    @Subscribe
    fun broadcastRoomThemeChange(decorate: JmRoomExt.JmBroadcastUseDecorate) {
        // Wraps the single broadcast id in a one-element array and stores it under key 1,
        // replacing any earlier entry for that key, before posting the ClosedStub event.
        val data = JmRoomExt.JmUsingDecorateList()
        data.decorateId = longArrayOf(decorate.decorateId)
        mRoomSession.getRoomInfo().getUsingDecorates().put(1, data)
        EventBus.post(ClosedStub())
    }

    override fun buyRoomTheme(shopId: Long, decorateId: Long, price: Int) {
        Logger.info("RoomService_RoomThemeCtrl", "buyRoomTheme start")
        val req = JmRoomExt.JmBuyDecorateReq()
        req.shopId = shopId
        req.decorateId = decorateId
        object : RoomRequest.BuyDecorateRequest(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                Logger.infoFormat(
                    "RoomService_RoomThemeCtrl",
                    " buyRoomTheme  --error: %s errorCode: %d ",
                    error.message,
                    error.errorCode
                )
                // The failure pair is posted for every error. The AmountHolder follows only for
                // error code 34117 and carries the price that was attempted: for example, price
                // 300 posts AmountHolder(300L).
                EventBus.post(
                    BoolStringPair(
                        false,
                        error.message
                    )
                )
                if (error.errorCode == 34117) {
                    EventBus.post(AmountHolder(price.toLong()))
                }
            }

            /**
             * The response is nullable and is not inspected, so success is posted whatever its
             * contents.
             */
            override fun onResponse(response: JmRoomExt.JmBuyDecorateRes?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.infoFormat("RoomService_RoomThemeCtrl", "buyRoomTheme success shopId:%d", shopId)
                EventBus.post(BoolStringPair(true, null))
            }
        }.execute()
    }

    override fun getAllRoomTheme() {
        Logger.info("RoomService_RoomThemeCtrl", "getAllRoomTheme start")
        val req = JmRoomExt.JmAllDecorateConfReq()
        // Restricts the listing to decorate type 1.
        req.decorateType = 1
        object : RoomRequest.AllDecorateConfRequest(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                Logger.infoFormat(
                    "RoomService_RoomThemeCtrl",
                    " getAllRoomTheme  --error: %s errorCode: %d ",
                    error.message,
                    error.errorCode
                )
                EventBus.post(ThemeListResult(false, null, error.message))
            }

            override fun onResponse(response: JmRoomExt.JmAllDecorateConfRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.infoFormat(
                    "RoomService_RoomThemeCtrl",
                    "getAllRoomTheme success size:%d",
                    response.item.size
                )
                // Converts the item array into a list before posting. An empty array still posts
                // success with an empty list.
                val list = response.item.asList()
                EventBus.post(ThemeListResult(true, list, null))
            }
        }.execute(CacheType.NetFirst)
    }

    override fun requestAllDecorateConfig() {
        val req = JmRoomExt.JmBaseDecorateConfReq()
        // Sends the md5 that the success branch below overwrites, so each call carries the md5
        // from the last status-0 response.
        req.md5 = JMRoomDecorateConfigManager.configMd5
        object : RoomRequest.BaseDecorateConfRequest(req) {
            override fun onResponse(
                response: JmRoomExt.JmBaseDecorateConfRes,
                fromCache: Boolean
            ) {
                super.onResponse(response, fromCache)
                // Any non-zero status is dropped: the md5 and configs stay unchanged and no event
                // is posted.
                if (response.status == 0) {
                    Logger.infoFormat(
                        "RoomService_RoomThemeCtrl",
                        "requestAllDecorateConfig success size:%d md5: %s",
                        response.item.size,
                        response.md5
                    )
                    JMRoomDecorateConfigManager.configMd5 = response.md5
                    // Copies the array into a new mutable list before handing it to the manager.
                    val configs = mutableListOf(*response.item)
                    JMRoomDecorateConfigManager.setAllDecorateConfigs(configs)
                    EventBus.post(EmptyMateRecord())
                }
            }

            /**
             * Errors are only logged and no event is posted, so the manager keeps its previous md5
             * and configs.
             */
            override fun onError(error: DataException, fromCache: Boolean) {
                Logger.infoFormat(
                    "RoomService_RoomThemeCtrl",
                    " requestAllDecorateConfig  --error: %s errorCode: %d ",
                    error.message,
                    error.errorCode
                )
            }
        }.execute(CacheType.NetFirst)
    }

    override fun useRoomTheme(decorateId: Long) {
        Logger.info("RoomService_RoomThemeCtrl", "useRoomTheme start")
        val req = JmRoomExt.JmUseDecorateReq()
        req.decorateId = decorateId
        object : RoomRequest.UseDecorateRequest(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                Logger.infoFormat(
                    "RoomService_RoomThemeCtrl",
                    " useRoomTheme  --error: %s errorCode: %d ",
                    error.message,
                    error.errorCode
                )
                EventBus.post(NoticeToggle(false, error.message))
            }

            override fun onResponse(response: JmRoomExt.JmUseDecorateRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.infoFormat("RoomService_RoomThemeCtrl", "useRoomTheme success decorateId:%d", decorateId)
                // The posted event carries no data; the applied decorateId appears only in the log
                // line.
                EventBus.post(EmptyPlaceholder())
            }

        }.execute()
    }
}
