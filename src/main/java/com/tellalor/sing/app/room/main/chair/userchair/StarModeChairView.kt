/*
 * Shows a host seat and eight chairs, inflating one of two layouts depending on whether the room
 * is in normal or game mode. initView inflates the layout and tags each seat view with a 1-based
 * seat id (host 1, chairs 2 to 9). It collects the seats into mStarModeChairsItems in that order
 * and gives them one click listener that reports the tag. updateChairsWithData runs initView
 * lazily and pairs each list entry with the seat view at the same index. Links between CP partners
 * in neighbouring seats are drawn by cpConnectedView when EventBus events arrive; the view is
 * registered in initView and unregistered when it is detached from the window.
 */
package com.tellalor.sing.app.room.main.chair.userchair

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tellalor.sing.app.room.main.chair.CPConnectedView
import com.tellalor.sing.service.room.basicmgr.CpConnectChairUpdateEvent
import com.tellalor.sing.service.room.basicmgr.IdPair
import com.tellalor.sing.service.room.bean.JMChairBean
import com.dravivo.common.R
import app.display2.DensityUtil
import event.EventBus
import app.log.Logger
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

/**
 * 自定义布局（8个麦位+一个房主位置）
 */
class StarModeChairView : ConstraintLayout, IRoomModeChairView {

    private val TAG = "StarModeChairView"

    companion object {
        const val MODE_NORMAL = 0
        const val MODE_GAME = 1

        /**
         * Computed once from the screen width when the companion is first used. For example, a
         * 1080 px wide screen gives 169, 155 and 83 px.
         */
        private var mItem1SEMargin = (DensityUtil.getScreenWidth() * 0.157f).toInt() ///< chair1与两边view的配置
        private var mItem2SEMargin = (DensityUtil.getScreenWidth() * 0.144f).toInt() ///< chair2与两边view的配置
        private var mItem3SEMargin = (DensityUtil.getScreenWidth() * 0.077f).toInt() ///< chair3与两边view的配置

        /**
         * Chairs 1–3 get an end margin and chairs 8, 7 and 6 get a start margin of the same size,
         * so the pairs (1,8), (2,7) and (3,6) mirror each other.
         */
        fun applyChairMargins(chairView: StarModeChairView, chairItem1: JXRoomChairItemView, chairItem2: JXRoomChairItemView,
                              chairItem3: JXRoomChairItemView, chairItem8: JXRoomChairItemView, chairItem7: JXRoomChairItemView, chairItem6: JXRoomChairItemView) {
            chairView.setMargin(chairItem1, mItem1SEMargin,true)
            chairView.setMargin(chairItem2, mItem2SEMargin,true)
            chairView.setMargin(chairItem3, mItem3SEMargin,true)
            chairView.setMargin(chairItem8, mItem1SEMargin,false)
            chairView.setMargin(chairItem7, mItem2SEMargin,false)
            chairView.setMargin(chairItem6, mItem3SEMargin,false)
        }
    }

    /**
     * Supplies the chair data and handles taps. updateCPConnect and initCPConnect dereference it
     * with !!, so it must be set before either runs.
     */
    var mPresenter: JXRoomChairViewPresent? = null

    private var mOnClickChairItemListener: IRoomModeChairView.OnClickChairItemListener? = null


    /**
     * Compared with the requested mode so that setRoomMode and switchWithRoomMode do nothing when
     * the mode is unchanged.
     */
    private var mRoomMode = MODE_NORMAL

    /**
     * Index equals seat tag minus one: the host is at 0 and chairs 1–8 are at 1–8.
     */
    var mStarModeChairsItems: ArrayList<JXRoomChairItemView> = ArrayList()

    private var cpConnectedView: CPConnectedView? = null

    /**
     * Cleared by setRoomMode so the next updateChairsWithData inflates the layout again.
     */
    private var mViewInitialized = false

    private var goldMicContainer: View? = null
    /**
     * Takes 1-based seat ids and orders them. The host (1) pairs with any seat. Chair id 2 pairs
     * only with 3, and ids 3 to 9 pair only with the next or previous id. For example, (5,4) gives
     * min 4, max 5, which is true; (2,9) and (3,3) are false.
     */
    private fun checkIfCPConnect(from: Int, to: Int): Boolean {
        val min = from.coerceAtMost(to)
        val max = from.coerceAtLeast(to)

        return when (min) {
            1 -> true
            2 -> max == 3
            3 -> max == 2 || max == 4
            4 -> max == 3 || max == 5
            5 -> max == 4 || max == 6
            6 -> max == 5 || max == 7
            7 -> max == 6 || max == 8
            8 -> max == 7 || max == 9
            else -> false
        }
    }

    private fun getLayoutResId(): Int {
        return if (mRoomMode == MODE_GAME) R.layout.layout_star_mode_chairview_game_mode else R.layout.layout_star_mode_chairview
    }

    private fun initView() {
        // Starts delivery to the @Subscribe methods below; the matching unregister is in
        // onDetachedFromWindow.
        EventBus.register(this)
        mViewInitialized = true
        // Clears the previous children so that inflating again on a mode switch replaces the
        // layout instead of adding to it.
        removeAllViews()
        LayoutInflater.from(context).inflate(getLayoutResId(), this)

        // Rebuilt below with the newly inflated views, so stale references from the old layout are
        // dropped.
        mStarModeChairsItems.clear()
        cpConnectedView = findViewById(R.id.cp_connect_view)
        val item1 = findViewById<JXRoomChairItemView>(R.id.chairItem1)
        val item2 = findViewById<JXRoomChairItemView>(R.id.chairItem2)
        val item3 = findViewById<JXRoomChairItemView>(R.id.chairItem3)
        val item4 = findViewById<JXRoomChairItemView>(R.id.chairItem4)
        val item5 = findViewById<JXRoomChairItemView>(R.id.chairItem5)
        val item6 = findViewById<JXRoomChairItemView>(R.id.chairItem6)
        val item7 = findViewById<JXRoomChairItemView>(R.id.chairItem7)
        val item8 = findViewById<JXRoomChairItemView>(R.id.chairItem8)
        val chairHostItem = findViewById<JXRoomChairItemView>(R.id.chairHostItem)
        goldMicContainer = findViewById<View>(R.id.goldMicContainerLL)
        val svgaImageView = findViewById<SVGAImageView>(R.id.svgaImageView)
        if (mRoomMode == MODE_GAME) {
            goldMicContainer?.visibility = GONE
            // Posted so it runs after layout, when measuredWidth, which setWidthHeightSameValue
            // relies on, is known.
            item1?.post {
                setWidthHeightSameValue(chairHostItem)
                setWidthHeightSameValue(item1)
                setWidthHeightSameValue(item2)
                setWidthHeightSameValue(item3)
                setWidthHeightSameValue(item4)
                setWidthHeightSameValue(item5)
                setWidthHeightSameValue(item6)
                setWidthHeightSameValue(item7)
            }
        } else {
            goldMicContainer?.visibility = VISIBLE

            // Also posted, so the margins are applied after the freshly inflated children have
            // layout params from the first pass.
            item1?.post {
                applyChairMargins(this, item1, item2, item3,item8,item7,item6)
            }
        }

        // The gold mic container shares the host's tag 1, so a tap on it is reported as a tap on
        // the host seat. These tags are the seat ids used by checkIfCPConnect and updateCPConnect.
        chairHostItem.setTag(1)
        goldMicContainer?.setTag(1)
        item1.setTag(2)
        item2.setTag(3)
        item3.setTag(4)
        item4.setTag(5)
        item5.setTag(6)
        item6.setTag(7)
        item7.setTag(8)
        item8.setTag(9)

        // The order here must match the tags: index = tag − 1. updateChairsWithData relies on this
        // to map chairList[i] to the right seat.
        mStarModeChairsItems.add(chairHostItem)
        mStarModeChairsItems.add(item1)
        mStarModeChairsItems.add(item2)
        mStarModeChairsItems.add(item3)
        mStarModeChairsItems.add(item4)
        mStarModeChairsItems.add(item5)
        mStarModeChairsItems.add(item6)
        mStarModeChairsItems.add(item7)
        mStarModeChairsItems.add(item8)

        // A view without a tag reports position −1 to both the presenter and the listener.
        val clickListener = OnClickListener { v ->
            val position = (if (v.tag != null) v.tag as Int else -1)

            mPresenter?.UIGvItemClickAction(position)
            mOnClickChairItemListener?.onClickChairItem(position)
        }

        item1.setOnClickListener(clickListener)
        item2.setOnClickListener(clickListener)
        item3.setOnClickListener(clickListener)
        item4.setOnClickListener(clickListener)
        item5.setOnClickListener(clickListener)
        item6.setOnClickListener(clickListener)
        item7.setOnClickListener(clickListener)
        item8.setOnClickListener(clickListener)
        chairHostItem.setOnClickListener(clickListener)

        goldMicContainer?.setOnClickListener(clickListener)


        loadAnimation(svgaImageView)
    }


    /**
     * Decodes the golden mic asset with the shared parser. On success it shows frame 0 and starts
     * playback; on failure it only logs, and the view stays empty.
     */
    private fun loadAnimation(svgaImageView: SVGAImageView) {
        val svgaParser = SVGAParser.shareParser()
        svgaParser.decodeFromAssets(
            "star_mode_golden_mic.svga",
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    svgaImageView.videoItem = videoItem
                    svgaImageView.stepToFrame(0, true)
                }

                override fun onError() {
                    Logger.errorMessage("WOOHOO_StarModeChairView---SVGAImageView play onError")
                }
            },
            null
        )
    }

    /**
     * True sets only the end margin and false sets only the start margin. Assigning the params
     * back triggers a new layout. The cast assumes the parent's params support margins.
     */
    private fun setMargin(view: JXRoomChairItemView, margin: Int,isStartEnd:Boolean) {
        val layout = view.layoutParams as ViewGroup.MarginLayoutParams
        if (isStartEnd) {
            layout.marginEnd = margin
        } else {
            layout.marginStart = margin
        }
        view.layoutParams = layout

    }

    private fun setWidthHeightSameValue(view: JXRoomChairItemView) {
        // Fits eight square items across the width minus 16 dp. For example, 1080 px wide at
        // density 3 gives (1080 − 48) / 8 = 129 px.
        val itemSize = (measuredWidth - DensityUtil.dp2px(16f)) / 8
        val layoutPrams = view.layoutParams
        layoutPrams.width = itemSize
        layoutPrams.height = itemSize
        view.layoutParams = layoutPrams
    }

    /**
     * chairId is the 1-based seat id. The method looks up that seat and, if its player has CP ids,
     * scans the other seats for a player whose id is in that list. The pair must be adjacent per
     * checkIfCPConnect and not already linked in cpConnectedView; then the link is drawn between
     * their views. For example, seat 4 partnered with seat 5 uses views 3 and 4. The last argument
     * is true when either view is at index 1.
     */
    private fun updateCPConnect(chairId: Int) {
        val currentViewIndex = chairId - 1
        val chairInfo = mPresenter!!.getChairInfo(currentViewIndex + 1)!!
        val chairInfoBean = chairInfo.chair
        if (chairInfoBean.cpId != null && chairInfoBean.cpId.isNotEmpty()) {

            for (chair in mPresenter!!.getOnlyChairList()) {
                if (chair.chair.id == chairId) continue
                for (i in chairInfoBean.cpId.indices) {
                    if (chair.chair.player?.id == chairInfoBean.cpId[i]
                        && chairInfo.chair.player != null
                        && checkIfCPConnect(chairId, chair.chair.id)
                    ) {

                        if (cpConnectedView?.checkIfHasConnect(
                                chairInfo.chair.player.id,
                                chair.chair.player!!.id
                            ) == false
                        ) {
                            val otherViewIndex = chair.chair.id - 1
                            if (currentViewIndex >= 0 && otherViewIndex >= 0) {
                                val startView = mStarModeChairsItems[currentViewIndex]
                                val endView = mStarModeChairsItems[otherViewIndex]
                                cpConnectedView?.showCPEffect(
                                    chairInfo.chair.player.id,
                                    chair.chair.player!!.id,
                                    startView,
                                    endView,
                                    otherViewIndex == 1 || currentViewIndex == 1
                                )
                                // Stops after the first link drawn, so each call adds at most one
                                // connection.
                                return@updateCPConnect
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Re-checks every seat in the presenter's list, drawing each missing link that updateCPConnect
     * can find.
     */
    override fun initCPConnect() {
        for (chair in mPresenter!!.getOnlyChairList()) {
            updateCPConnect(chair.chair.id)
        }
    }

    /**
     * Delivered on the main thread because it changes views. The two ids are the player ids that
     * were passed to showCPEffect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyCheckClearCPConnect(notify: IdPair) {
        Logger.info(TAG, "notifyCheckClearCPConnect $notify" )
        clearCPConnect(notify.first, notify.second)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyCheckUpdateCPConnect(notify: CpConnectChairUpdateEvent) {
        Logger.info(TAG, "notifyCheckUpdateCPConnect $notify" )
        // Only the seat named in the event is re-evaluated; other seats keep their existing links.
        updateCPConnect(notify.chairId)
    }

    private fun clearCPConnect(firstId: Long, secondId: Long) {
        cpConnectedView?.removeCPEffect(firstId, secondId)
    }

    /**
     * 注销事件订阅。
     */
    override fun onDetachedFromWindow() {
        // Unregisters on detach so the bus no longer delivers events to this view.
        EventBus.unregister(this)
        super.onDetachedFromWindow()
    }


    /**
     * Both shorter constructors chain to the three-argument one, which passes through to
     * ConstraintLayout.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        @AttrRes defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Returns the live list, not a copy, so the caller sees it refilled when initView runs again.
     */
    override fun getChairsItemViews(): ArrayList<JXRoomChairItemView> {
        return mStarModeChairsItems
    }

    override fun getRoomPattern(): Int {
        return 20
    }

    override fun setClickChairItemListener(listener: IRoomModeChairView.OnClickChairItemListener) {
        mOnClickChairItemListener = listener
    }

    /**
     * Unlike switchWithRoomMode, this does not inflate the layout. It marks the view as
     * uninitialized so the next updateChairsWithData inflates the matching layout. Until then,
     * only the gold mic container's visibility changes.
     */
    fun setRoomMode(roomMode: Int) {
        if (mRoomMode == roomMode) {
            return
        }
        mRoomMode = roomMode
        mViewInitialized = false
        goldMicContainer?.visibility = if (mRoomMode == MODE_GAME) GONE else VISIBLE
    }

    /**
     * In game mode the container stays hidden whatever show is.
     */
    fun showGoldMicContainer(show: Boolean) {
        if (mRoomMode == MODE_GAME) {
            goldMicContainer?.visibility = GONE
        } else {
            goldMicContainer?.visibility = if (show) VISIBLE else GONE
        }
    }

    override fun setRoomChairViewPresenter(presenter: JXRoomChairViewPresent) {
        mPresenter = presenter
    }

    /**
     * No-op for the current mode, so a first call with MODE_NORMAL leaves inflation to
     * updateChairsWithData. Otherwise it inflates at once and refills the seats.
     */
    override fun switchWithRoomMode(roomMode: Int, chairList: List<JMChairBean>) {
        if (mRoomMode == roomMode) {
            return
        }

        mRoomMode = roomMode
        initView()
        updateChairsWithData(chairList)
    }

    /**
     * An empty list returns before any inflation. Entries beyond the nine seats are ignored, and
     * seats beyond a shorter list keep their previous content. The charm view is updated before
     * showChairInfo for each seat.
     */
    override fun updateChairsWithData(chairList: List<JMChairBean>) {
        if (chairList.isEmpty()) {
            return
        }

        if (!mViewInitialized) {
            initView()
        }

        val listSize = chairList.size
        for (i in 0 until listSize) {
            if (i < mStarModeChairsItems.size) {
                val view = mStarModeChairsItems[i]

                mOnClickChairItemListener?.updateCharmViewByPosition(view, i)
                mPresenter?.showChairInfo(view, chairList[i], i)
            }
        }
    }

    override fun getView(): View{
        return this
    }
}
