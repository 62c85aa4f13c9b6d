/*
 * Loads emoji lists per category for the emoji fragment and sends a chosen emoji. getMicFaceList
 * runs in the view's lifecycleScope. It first uses a non-empty list cached in the room session's
 * micFaceListMap, and otherwise fetches from the room basic manager. A non-empty fetched result is
 * cached under its category before the view gets a copy. Empty or failed results are never
 * reported to the view.
 */
package com.tellalor.sing.app.room.main.talk.talkinput

import androidx.lifecycle.lifecycleScope

import mvp.BasePresenter

import com.tellalor.sing.service.room.RoomComponentProvider

import app.service.ServiceLocator

import kotlinx.coroutines.launch

import pb.nano.JmRoomExt

class EmojiPresenter : BasePresenter<IEmojiFragmentView>() {
    /**
     * 获取表情列表
     */
    fun getMicFaceList(categoryId: Int) {
        // Does nothing while no view is attached. The view is cast to EmojiFragment to reach its
        // lifecycleScope.
        view?.let {
            val lifecycleScope = (it as EmojiFragment).lifecycleScope
            // The coroutine is bound to the fragment's lifecycle and is cancelled when that
            // lifecycle is destroyed.
            lifecycleScope?.launch {
                val curList = ServiceLocator.getService(RoomComponentProvider::class.java)
                    .getRoomSession().micFaceListMap[categoryId]
                // A cached, non-empty list is served without a network call, and the early return
                // skips the fetch.
                if (null != curList && curList.list.isNotEmpty()) {
                    //有缓存的数据可以显示
                    val micFaceList = ArrayList<JmRoomExt.MicFaceListRes.MicFace>()
                    curList.list?.forEach { item ->
                        micFaceList.add(item)
                    }
                    view?.onGetMicFaceListSuccess(micFaceList)
                    return@launch
                }
                val result = ServiceLocator.getService(RoomComponentProvider::class.java)
                    .getRoomBasicMgr().getMicFaceListKT(categoryId)
                // getOrNull turns a failed Result into null, so a failure shows nothing.
                val res = result!!.getOrNull()
                if (null != res && res.list.isNotEmpty()) {
                    //成功得到数据并且列表不为空
                    val allList = ServiceLocator.getService(RoomComponentProvider::class.java)
                        .getRoomSession().micFaceListMap
                    // Stores the whole response, so later calls for this category take the cached
                    // branch.
                    allList[categoryId] = res

                    // Copies the items into a new ArrayList, the type the view callback takes.
                    val micFaceList = ArrayList<JmRoomExt.MicFaceListRes.MicFace>()
                    res.list?.let {
                        if(it.isNotEmpty()){
                            for (item in it) {
                                micFaceList.add(item)
                            }
                        }
                    }
                    view?.onGetMicFaceListSuccess(micFaceList)
                }
            }
        }
    }

    /**
     * 发送表情
     */
    fun sendMicFace(micFaceId: Int) {
        ServiceLocator.getService(RoomComponentProvider::class.java)
            .getRoomBasicMgr().sendMicFace(micFaceId)
    }

}
