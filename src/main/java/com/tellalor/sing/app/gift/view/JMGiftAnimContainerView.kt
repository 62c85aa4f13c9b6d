package com.tellalor.sing.app.gift.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.display2.DensityUtil
import com.tellalor.sing.app.gift.event.UpdateGiftFlowPositionEvent
import event.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The room's gift effect layer, full screen above the room: two gift flow rows at the left middle
 * (each shows one sender's combo at a time, see JQGiftFlowManager) and a full-size container for
 * the big gift animations (see JQBigGiftShowManager). The effect managers find it among the room's
 * children by its type and put the flying gift images just below it. While the gift panel is open,
 * the rows stand above it (UpdateGiftFlowPositionEvent).
 */
class JMGiftAnimContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Big gift animations play here, over the whole room. */
    val bigAnimContainerLayout: FrameLayout = FrameLayout(context)

    /** The upper gift flow row. */
    val giftContainer1Layout: LinearLayout = newFlowRow(context)

    /** The lower gift flow row. */
    val giftContainer2Layout: LinearLayout = newFlowRow(context)

    /** The two flow rows, one above the other. */
    private val flows = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        clipChildren = false
    }

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        clipChildren = false
        addView(
            bigAnimContainerLayout,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )
        flows.addView(giftContainer1Layout)
        flows.addView(giftContainer2Layout, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { topMargin = DensityUtil.dp2px(8f) })
        addView(flows, LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.START or Gravity.CENTER_VERTICAL
        ))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        EventBus.unregister(this)
        super.onDetachedFromWindow()
    }

    /** The gift panel tells how far above the screen's bottom its top stands: the rows end there. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateGiftFlowPosition(event: UpdateGiftFlowPositionEvent) {
        flows.layoutParams = (flows.layoutParams as LayoutParams).apply {
            gravity = Gravity.START or Gravity.BOTTOM
            bottomMargin = event.bottomOffset
        }
    }

    private fun newFlowRow(context: Context): LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        clipChildren = false
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }
}
