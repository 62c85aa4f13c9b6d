package com.tellalor.sing.app.hall.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.log.Logger
import app.proto.MainTab
import com.dalsarel.image.glide.GlideLoader
import com.dravivo.common.R
import com.tellalor.sing.app.hall.hall.HallViewCallback

/**
 * The hall's bottom bar: one tab per hall page (keys "ent", "follow", "community", "message",
 * "rank", "person"), unread badges on the message and me tabs. Checking a tab tells the listener,
 * which shows that tab's page; tapping the checked tab again reports a repeat with the tab's view
 * id. The server may restyle and restrict the tabs (showTabs).
 */
class HallBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnBottomCheckListener {
        fun onCheck(tag: String?)

        fun onRepeatCheck(id: Int)
    }

    private val mTabs = ArrayList<HallBottomTabBean>()
    private var mListener: OnBottomCheckListener? = null
    private var mCheckedTab: HallBottomTabBean? = null
    private val mMsgUnreadView: TextView
    private val mInfoUnreadView: TextView

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.hall_bottom_view, this, true)
        addTab(R.id.ll_hall_ent, R.id.iv_hall_ent, R.id.iv_hall_ent_selected, R.id.tv_hall_ent, TAB_ENT)
        addTab(R.id.ll_hall_follow, R.id.iv_hall_follow, R.id.iv_hall_follow_selected, R.id.tv_hall_follow, TAB_FOLLOW)
        addTab(R.id.ll_hall_video, R.id.iv_hall_video, R.id.iv_hall_video_selected, R.id.tv_hall_video, TAB_COMMUNITY)
        addTab(R.id.ll_hall_msg, R.id.iv_hall_msg, R.id.iv_hall_msg_selected, R.id.tv_hall_msg, TAB_MSG)
        addTab(R.id.ll_hall_rank, R.id.iv_hall_rank, R.id.iv_hall_rank_selected, R.id.tv_hall_rank, TAB_RANK)
        addTab(R.id.ll_hall_info, R.id.iv_hall_info, R.id.iv_hall_info_selected, R.id.tv_hall_info, TAB_INFO)
        mMsgUnreadView = findViewById(R.id.tv_hall_msg_unread)
        mInfoUnreadView = findViewById(R.id.tv_hall_info_unread)
        // The community tab shows only once the hall says the community is open.
        setCommunityVisible(false)
    }

    private fun addTab(viewId: Int, imageId: Int, selectedImageId: Int, textId: Int, tabName: String) {
        val bean = HallBottomTabBean(
            viewId,
            findViewById(imageId),
            findViewById(selectedImageId),
            findViewById(textId),
            tabName,
            null, null, null, null, null,
            // 0: the icons the layout gives the tab
            0, 0, 0
        )
        mTabs.add(bean)
        findViewById<View>(viewId).setOnClickListener {
            if (mCheckedTab === bean) {
                mListener?.onRepeatCheck(viewId)
            } else {
                check(tabName)
            }
        }
    }

    fun setOnBottomCheckListener(listener: OnBottomCheckListener?) {
        mListener = listener
    }

    /**
     * Checks the tab with this key and tells the listener, also when it was checked already. An
     * unknown key changes nothing.
     */
    fun check(tabName: String) {
        val bean = mTabs.firstOrNull { it.tabName == tabName }
        if (bean == null) {
            Logger.info(TAG, "check: no tab $tabName")
            return
        }
        mCheckedTab = bean
        for (tab in mTabs) {
            showTabState(tab, tab === bean)
        }
        mListener?.onCheck(tabName)
    }

    private fun showTabState(tab: HallBottomTabBean, checked: Boolean) {
        tab.imageViewSelected.visibility = if (checked) View.VISIBLE else View.GONE
        tab.imageView.visibility = if (checked) View.GONE else View.VISIBLE
        val color = if (checked) tab.tabSelectedTextColor else tab.tabUnSelectedTextColor
        if (!TextUtils.isEmpty(color)) {
            try {
                tab.textView.setTextColor(Color.parseColor(color))
                return
            } catch (e: IllegalArgumentException) {
                Logger.error(TAG, "bad tab text colour $color")
            }
        }
        tab.textView.setTextColor(resources.getColor(
            if (checked) R.color.bottom_view_tab_text_color_selected else R.color.bottom_view_tab_text_color_unselected))
    }

    fun setCommunityVisible(visible: Boolean) {
        findViewById<View>(R.id.ll_hall_video).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The message tab's badge; 0 or less hides it.
     */
    fun setUnreadMsgCount(count: Long) {
        showBadge(mMsgUnreadView, count)
    }

    /**
     * The me tab's badge; 0 or less hides it.
     */
    fun setInfoTabUnreadMsgCount(count: Int) {
        showBadge(mInfoUnreadView, count.toLong())
    }

    private fun showBadge(badge: TextView, count: Long) {
        if (count > 0) {
            badge.text = if (count > 99) "99+" else count.toString()
            badge.visibility = View.VISIBLE
        } else {
            badge.visibility = View.GONE
        }
    }

    /**
     * Shows the tabs the server configured, in the bar's order, with the server's text, icons and
     * colours, hides the others, and checks the hall's selected tab (or the first shown one when
     * that is hidden).
     */
    fun showTabs(mainTabs: Array<MainTab>) {
        for (tab in mTabs) {
            val conf = mainTabs.firstOrNull { it.tabName == tab.tabName }
            findViewById<View>(tab.viewId).visibility = if (conf != null) View.VISIBLE else View.GONE
            if (conf == null) {
                continue
            }
            tab.tabText = conf.tabText
            tab.tabSelectedImg = conf.tabSelectedImg
            tab.tabUnSelectedImg = conf.tabUnSelectedImg
            tab.tabSelectedTextColor = conf.tabSelectedTextColor
            tab.tabUnSelectedTextColor = conf.tabUnSelectedTextColor
            if (!TextUtils.isEmpty(conf.tabText)) {
                tab.textView.text = conf.tabText
            }
            if (!TextUtils.isEmpty(conf.tabUnSelectedImg)) {
                GlideLoader.loadImage(tab.imageView, conf.tabUnSelectedImg)
            }
            if (!TextUtils.isEmpty(conf.tabSelectedImg)) {
                GlideLoader.loadImage(tab.imageViewSelected, conf.tabSelectedImg)
            }
        }
        val shown = mTabs.filter { findViewById<View>(it.viewId).visibility == View.VISIBLE }
        if (shown.isEmpty()) {
            return
        }
        val selected = (context as? HallViewCallback)?.getSelectTab()
        check(shown.firstOrNull { it.tabName == selected }?.tabName ?: shown[0].tabName)
    }

    companion object {
        private const val TAG = "HallBottomView"

        // The hall's tab keys (JYHallActivity's YULE, FOLLOW, COMMUNITY, MSG, RANK, INFO).
        const val TAB_ENT = "ent"
        const val TAB_FOLLOW = "follow"
        const val TAB_COMMUNITY = "community"
        const val TAB_MSG = "message"
        const val TAB_RANK = "rank"
        const val TAB_INFO = "person"
    }
}
