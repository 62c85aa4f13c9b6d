/*
 * Builds a hall card that skips the base RecyclerView setup and shows rooms in a sliding layout
 * from its own layout resource. initContentView finds the slide view and sets its click handler,
 * and bindContentData passes the module's list to it. A click on a RoomInfo5 goes to enterRoom,
 * which throttles, navigates according to the module's routerType and then reports the selection.
 */
package com.tellalor.sing.app.hall.hall.viewpool

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.proto.RoomInfo5

import app.hall.card2.HallMoreCardFactory

import app.router.RouterHelper

import com.alibaba.android.arouter.facade.Postcard

import com.alibaba.android.arouter.facade.callback.NavCallback

import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemViewHolder
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseHallCardFactory
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModParam
import com.tellalor.sing.app.hall.view.slide.JKSlideLayout
import com.tellalor.sing.util.FrequencyLimiter
import com.dravivo.common.R

import app.hall.util.HallModReporter

import app.room.RoomNavigator

import app.service.ServiceLocator

import config.ConstantsHolder

class JVHallCardListRoomSlideFactory : HallMoreCardFactory() {
    /**
     * Replaced on every initContentView call, so the factory holds whichever slide view was set up
     * last.
     */
    private var mSlideLayout: JKSlideLayout? = null
    private var mLimitClickUtils: FrequencyLimiter = FrequencyLimiter()

    private fun enterRoom(playId: Long, roomId: Long, roomName: String) {
        // When checkThrottle reports a call within its 1000 window for this factory, the click is
        // dropped before any navigation or reporting.
        if (mLimitClickUtils.checkThrottle( this,1000)) {
            return
        }
        // A routerType of 1 opens the module's router URI, 0 enters the room through
        // RoomNavigator, and any other value, including a null bean, navigates nowhere but still
        // reports.
        val isRouter = if (mHallModBean?.routerType == 1) true else false
        if (isRouter) {
            var route = mHallModBean?.router
            // Fills the template with the play id: with playId 42, each "_playid_" in the router
            // string becomes "42".
            route = route?.replace("_playid_", playId.toString() + "")
            val uri = Uri.parse(route)
            RouterHelper.openUriWithoutTitle(uri, mContext, object : NavCallback() {
                override fun onArrival(postcard: Postcard) {
                }
            })
        } else {
            if (mHallModBean?.routerType == 0) { //房间
                // Passes source 1 and the false flag as given; the room is entered by playId.
                val bundle = Bundle()
                bundle.putInt("source", 1)
                ServiceLocator.getService(RoomNavigator::class.java).enterRoom(playId, false, bundle)
            }
        }
        // Runs for every click that passes the throttle, tagging the module title with the two
        // ConstantsHolder values under "selected".
        HallModReporter.reportModel(
            "selected",
            JMHallModParam(
                ConstantsHolder.primary,
                ConstantsHolder.secondary,
                mHallModBean?.title
            )
        )
    }

    override fun getAdapter(): JMBaseCardItemAdapter<out JMBaseCardItemViewHolder<*>, *>? {
        // No adapter, so the card's items come only from the slide layout.
        return null
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.hall_card_item_room_list_slide
    }

    override fun onRecyvlerAttach(view: RecyclerView?) {
    }

    override fun initContentView(itemView: View, holder: JMBaseHallCardFactory.HallCardAbstractViewHolder?) {
        mSlideLayout = itemView.findViewById(R.id.hall_card_room_slide_view)
        // The `!!` throws if the inflated layout lacks hall_card_room_slide_view.
        mSlideLayout!!.setOnSlideListener(object : JKSlideLayout.OnSlideListener {
            override fun onClickItem(item: Any) {
                // Items that are not RoomInfo5 are ignored; the room's id is what enterRoom uses
                // as the play id.
                if (item is RoomInfo5) {
                    enterRoom(item.id,item.roomId,item.name)
                }
            }
        })
    }

    override fun bindContentData(bean: JMHallModBean?, holder: JMBaseHallCardFactory.HallCardAbstractViewHolder?) {
          // Unlike the banner factories, this does not call the base bindContentData; a null bean
          // leaves the slide layout showing its previous data.
          bean?.apply {
              mSlideLayout?.bindData(this.list)
          }
      }
}
