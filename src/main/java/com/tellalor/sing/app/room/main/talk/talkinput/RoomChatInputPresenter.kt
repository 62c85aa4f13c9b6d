/*
 * Returns the room's mic face categories. It reads them from the room session first, and only on a
 * miss requests them through roomBasicMgr. A non-null result from that request is written back to
 * the session.
 */
package com.tellalor.sing.app.room.main.talk.talkinput

import com.renvovia.basic.Ret
import com.tellalor.sing.service.room.RoomComponentProvider
import app.service.ServiceLocator
import pb.nano.JmRoomExt
import mvp.BasePresenter

class RoomChatInputPresenter : BasePresenter<Any>() {

    /**
     * 优先使用房间会话中缓存的麦位表情分类，缓存为空时再请求并写入缓存
     */
     suspend fun getPlayerMicFaceCategory(): Ret<JmRoomExt.PlayerMicFaceCategoryRes>? {
        val micFaceCategories =
            ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getMicFaceCategory()
        // A null cache, a null list or an empty list all count as a miss.
        if (micFaceCategories?.list?.isNotEmpty() == true) {
            return Ret.Success(micFaceCategories)
        }
        val getPlayerMicFaceCategory =
            ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.getPlayerMicFaceCategoryKT()
        getPlayerMicFaceCategory?.getOrNull()?.let {
            ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.setMicFaceCategory(it)
        }
        return getPlayerMicFaceCategory
    }

}
