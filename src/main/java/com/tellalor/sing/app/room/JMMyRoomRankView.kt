package com.tellalor.sing.app.room

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.display2.DensityUtil
import app.room.TimedEntry
import com.dalsarel.image.glide.GlideLoader
import com.dravivo.common.R
import com.tellalor.sing.service.app.JMPathData
import event.EventBus
import pb.nano.JmRoomExt

/**
 * The self row under a room rank board: the user's avatar, name and value, and the ranking, or
 * the gap still needed to enter the board when the user is not ranked.
 */
class JMMyRoomRankView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val photo = ImageView(context)
    private val name = TextView(context)
    private val rank = TextView(context)
    private val value = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val size = DensityUtil.dip2px(36f)
        addView(rank)
        addView(photo, LayoutParams(size, size))
        addView(name, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(value)
    }

    /**
     * A response without myRank leaves the previous row on screen.
     */
    fun showSelfRank(res: JmRoomExt.JmGetRoomRankRes) {
        val myRank = res.myRank ?: return
        GlideLoader.loadCircleImage(photo, JMPathData.getHeadImgUrl(myRank.icon),
            Integer.valueOf(R.mipmap.skin_ic_default_round_dark_head))
        photo.setOnClickListener { EventBus.post(TimedEntry(myRank.id, true)) }
        name.text = myRank.name
        value.text = myRank.value.toString()
        rank.text = if (myRank.ranking > 0) "当前榜单第${myRank.ranking}" else "距上榜还需${myRank.gapVal}"
    }
}
