/*
 * Defines the contract that every room-mode seat area implements: item access, mode switching,
 * updating from JMChairBean data, a presenter and a click listener. The nested Factory maps a room
 * pattern code to a concrete implementation. Some implementations are built directly; others come
 * from Koin's GlobalContext or ServiceLocator. Callers must handle a null result for unmapped
 * codes.
 */
package com.tellalor.sing.app.room.main.chair.userchair

import android.content.Context
import android.view.View
import app.service.ServiceLocator
import com.tellalor.sing.app.room.sudgame.ISudGameLogicInterface
import com.tellalor.sing.app.room.videogame.IVideoGameLogicInterface
import com.tellalor.sing.provider.roompk.IRoomPKBizProvider
import com.tellalor.sing.service.room.bean.JMChairBean
import org.koin.core.context.GlobalContext

/**
 * @class IRoomModeChairView
 */
interface IRoomModeChairView {
    /**
     * The returned list is an ArrayList of JXRoomChairItemView, so callers can index the seat item
     * views directly.
     */
    fun getChairsItemViews(): ArrayList<JXRoomChairItemView>

    //房间模式
    fun getRoomPattern(): Int

    //获取麦位view
    fun getView(): View

    //初始化CP房间
    fun initCPConnect()

    //设置房间模式
    fun switchWithRoomMode(roomPattern: Int, chairs: List<JMChairBean>)

    //根据数据更新麦位
    fun updateChairsWithData(chairs: List<JMChairBean>)

    //设置麦位展示presenter
    fun setRoomChairViewPresenter(presenter: JXRoomChairViewPresent)

    //设置麦位的点击事件
    fun setClickChairItemListener(listener: OnClickChairItemListener)


    //点击麦位
    interface OnClickChairItemListener {
        fun onClickChairItem(type: Int)
        fun updateCharmViewByPosition(chairItem: JXRoomChairItemView, type: Int)
    }

    class Factory {
        companion object {

            /**
             * Codes 20, 21 and 22 are built directly. Code 10 comes from an IRoomPKBizProvider
             * resolved through Koin. Code 24 comes from the video game service in ServiceLocator.
             * Codes 25 through 31 share one Koin-resolved provider. Any other code returns null;
             * for example, create(ctx, 23) yields null.
             */
            @JvmStatic
            fun create(context: Context, roomPattern: Int): IRoomModeChairView? {
                return when (roomPattern) {
                    10 -> {
                        val roomPKBizProvider = GlobalContext.get().get<IRoomPKBizProvider>()
                        roomPKBizProvider.getRoomModeChairView(context)
                    }
                    20 -> StarModeChairView(context)
                    21 -> PKModeChairView(context)
                    22 -> AuctionModeChairView(context)
                    24 -> {
                        val service = ServiceLocator.getService(IVideoGameLogicInterface::class.java)
                        service.getRoomModeChairView(context)
                    }
                    25,
                    26,
                    27,
                    28,
                    29,
                    30,
                    31,
                    -> {
                        // The pattern is passed through so the single provider for codes 25 to 31
                        // can tell them apart.
                        GlobalContext.get().get<ISudGameLogicInterface>().getRoomModeChairView(context, roomPattern)
                    }
                    else -> null
                }
            }
        }
    }
}
