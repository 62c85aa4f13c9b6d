/*
 * Tab title for the emoji category pager: an icon inside a container whose selected state follows
 * the pager. onSelected and onDeselected only flip isSelected on the container, so the selected
 * look comes from the layout's resources. onEnter and onLeave are empty, so nothing changes during
 * a swipe.
 */
package com.tellalor.sing.app.room.main.talk.talkinput

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R

import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerTitleView

class EmojiPagerTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0 ) : LinearLayout(context, attrs, defStyleAttr), IPagerTitleView {

    private lateinit var mTabIconIV: ImageView
    private lateinit var mTabContainer: LinearLayout

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_room_chat_input_emoji_tab_item, this, true)
        mTabIconIV = findViewById(R.id.tabIconIV)
        mTabContainer = findViewById(R.id.tabContainer)
    }

    /**
     * The index and totalCount arguments are ignored, and the same holds in onSelected.
     */
    override fun onDeselected(index: Int, totalCount: Int) {
        mTabContainer.isSelected = false
    }

    /**
     * Empty, as is onLeave, so the tab does not animate while the pager scrolls.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun onSelected(index: Int, totalCount: Int) {
        mTabContainer.isSelected = true
    }

    /**
     * icon is a path that JMPathData turns into a CDN url before loading.
     */
    fun setTabIcon(icon: String) {
        val url = JMPathData.getOssCdnUrl(icon)
        GlideLoader.loadImage(mTabIconIV, url)
    }
}
