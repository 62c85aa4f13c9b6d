/*
 * Shows a bottom dialog with up to three paged grids: leisure games, room play tools and arcade
 * (H5) games. initViewAndData sets everything up in one pass. It registers for bus events, gets
 * the view model, and, for room owners or admins only, shows the first two sections and requests
 * the play list. That list's LiveData later splits the items by playCategory into pages. Arcade
 * games load separately in a coroutine, and each page is drawn by an adapter that hands a
 * GridLayout to the view model.
 */
package com.tellalor.sing.room

import android.view.MotionEvent
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import event.EventBus
import com.renvovia.base.BottomDialog
import com.renvovia.basic.Ret
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.visable
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.widgets.ScoreContainer
import com.tellalor.sing.login.R
import com.tellalor.sing.room.model.RoomH5GameData
import com.tellalor.sing.room.model.RoomPlayData
import com.tellalor.sing.room.model.RoomPlayToolsViewModel
import com.tellalor.sing.service.room.basicmgr.SwitchRoomPatternEvent
import com.tellalor.sing.service.user.event.UpdatePlayTypeEvent
import com.tellalor.sing.util.BizHelper
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R as CommonR
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import density.dp2px
import org.greenrobot.eventbus.Subscribe
import toast.ToastUtil
import kotlin.math.ceil
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmRoomExt

/**
 * The bus registration made in initViewAndData is matched by the unregister in onDestroyView, so
 * the two subscriber methods only run while the view exists.
 */
class RoomPlayToolsDialog : BottomDialog() {
    private lateinit var h5game_title: View
    private lateinit var sudgame_title: View
    private lateinit var room_model_title: View
    private var roomPlayToolsViewModel: RoomPlayToolsViewModel? = null
    private var sudGameViewpage: BannerViewPager<RoomPlayData>? = null
    private var roomGameViewpage: BannerViewPager<RoomPlayData>? = null
    private var h5GameViewpage: BannerViewPager<RoomH5GameData>? = null

    companion object {
        const val TAG = "RoomPlayToolsDialog"
        /**
         * Shared by every instance through the companion object; this class only ever sets it to
         * null, on open and in both event handlers.
         */
        var curType: JmRoomExt.RoomPlayItem? = null
        /**
         * Base heights passed through dp2px: the smaller value is used when a first page holds at
         * most four items, the larger when it holds more.
         */
        val roomItemHeight1 = 100f
        private val roomItemHeight2 = 220f
        val h5GameItemHeight1 = 95f
        private val h5GameItemHeight2 = 200f
        /**
         * Returns true only when the mode field equals 23 and ScoreContainer.status equals 1; any
         * other combination gives false.
         */
        fun isChairMode(mode: JmRoomExt.RoomPlayItem): Boolean {
            // 23 is the chair mode
            if (mode.mode != 23) {
                return false
            }
            if (ScoreContainer.status == 1) {
                return true
            }
            return false
        }
    }

    override fun initViewAndData() {
        h5game_title = rootView.findViewById(R.id.h5game_title)
        sudgame_title = rootView.findViewById(R.id.sudgame_title)
        room_model_title = rootView.findViewById(R.id.room_model_title)
        EventBus.register(this)
        // Cleared on every open so a value left by an earlier dialog is not carried over.
        curType = null
        roomPlayToolsViewModel = ViewModelHelper.getFragmentModel<RoomPlayToolsViewModel>(this, RoomPlayToolsViewModel::class.java)
        h5game_title.findViewById<TextView>(R.id.titleTV).text = getString(R.string.ArcadeGames)
        sudgame_title.findViewById<TextView>(R.id.titleTV).text = getString(R.string.LeisureGames)
        room_model_title.findViewById<TextView>(R.id.titleTV).text = getString(R.string.RoomPlay)
        sudGameViewpage = view?.findViewById<BannerViewPager<RoomPlayData>>(R.id.sudgame_page)
        roomGameViewpage = view?.findViewById<BannerViewPager<RoomPlayData>>(R.id.room_model_page)
        h5GameViewpage = view?.findViewById<BannerViewPager<RoomH5GameData>>(R.id.h5game_page)
        // For other users these two sections are not made visible here, no play list is requested
        // and no adapter is set below.
        if (roomPlayToolsViewModel?.isRoomOwnerOrAdmin() == true) {
            sudGameViewpage?.let { it.visable() }
            roomGameViewpage?.let { it.visable() }
            sudgame_title.visable()
            room_model_title.visable()
            roomPlayToolsViewModel?.getRoomPlayList()
        }
        // Pages hold up to eight items, and the first page decides the section height. For
        // example, ten leisure games give pages of eight and two; the first has eight, so the
        // height is 220 before dp2px. Three tools give one page of three and a height of 100. An
        // empty category hides both its pager and its title.
        roomPlayToolsViewModel?.playItemListLiveData?.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // category 2: leisure games, category 0: room play tools
            val sudGameList = it.filter { item -> item.playCategory == 2 }.chunked(8) { list ->
                RoomPlayData(list.toMutableList())
            }
            var sudLayoutParams = sudGameViewpage?.layoutParams
            if (sudGameList.isNotEmpty()) {
                if (sudGameList[0].mutableList.size > 4) {
                    sudLayoutParams?.height = roomItemHeight2.dp2px()
                } else {
                    sudLayoutParams?.height = roomItemHeight1.dp2px()
                }
                sudGameViewpage?.refreshData(sudGameList)
            } else {
                sudGameViewpage?.let { it.gone() }
                sudgame_title.gone()
            }
            val roomToolList = it.filter { item -> item.playCategory == 0 }.chunked(8) { list ->
                RoomPlayData(list.toMutableList())
            }
            var roomLayoutParams = roomGameViewpage?.layoutParams
            if (roomToolList.isNotEmpty()) {
                if (roomToolList[0].mutableList.size > 4) {
                    roomLayoutParams?.height = roomItemHeight2.dp2px()
                } else {
                    roomLayoutParams?.height = roomItemHeight1.dp2px()
                }
                roomGameViewpage?.refreshData(roomToolList)
            } else {
                roomGameViewpage?.let { it.gone() }
                room_model_title.gone()
            }
        })
        // Lets the view model close the dialog; the state-loss variant avoids an exception if this
        // fires after the state is saved.
        roomPlayToolsViewModel?.dissmissLiveData?.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            this.dismissAllowingStateLoss()
        })
        // Runs independently of the play list; only a Ret.Success result changes the arcade
        // section, so any other result leaves it as laid out.
        lifecycleScope.launch {
            val ret = roomPlayToolsViewModel?.getH5GameConf()
            if (ret is Ret.Success) {
                // Owners and admins get eight games per page, others get twenty-four.
                val typeNumber = if (roomPlayToolsViewModel?.isRoomOwnerOrAdmin() == true) {
                    8
                } else {
                    24
                }
                val list = ret.value.h5GameConf.toMutableList().chunked(typeNumber) {
                    RoomH5GameData(it.toMutableList())
                }
                var h5LayoutParams = h5GameViewpage?.layoutParams
                // Only the first page is checked: when it has more than four games the section is
                // shown, with a fixed 200 height for owners and admins.
                if (list.isNotEmpty() && list[0].mutableList.size > 4) {
                    h5GameViewpage?.visibility = View.VISIBLE
                    h5game_title.visibility = View.VISIBLE
                    if (roomPlayToolsViewModel?.isRoomOwnerOrAdmin() == true) {
                        h5LayoutParams?.height = h5GameItemHeight2.dp2px()
                    } else {
                        // Non-admins get a height sized to the rows of the first page at four
                        // games per row, plus 30. For example, 13 games give ceil(13 / 4) = 4
                        // rows, so 4 × 95 + 30 = 410 before dp2px.
                        h5LayoutParams?.height = ((ceil((list[0].mutableList.size / 4f)) * h5GameItemHeight1) + 30).dp2px()
                    }
                } else {
                    // One row's height covers a first page of up to four games. An empty list also
                    // hides the pager and title, and only non-admins then see the NoGamePrompts
                    // toast.
                    h5LayoutParams?.height = h5GameItemHeight1.dp2px()
                    if (list.isEmpty()) {
                        h5GameViewpage?.visibility = View.GONE
                        h5game_title.visibility = View.GONE
                        if (roomPlayToolsViewModel?.isRoomOwnerOrAdmin() != true) {
                            ToastUtil.show(R.string.NoGamePrompts)
                        }
                    }
                }
                // Assigning the params back makes the pager apply the new height before the pages
                // are refreshed.
                h5GameViewpage?.layoutParams = h5LayoutParams
                h5GameViewpage?.refreshData(list)
            }
        }
        // Adapters and indicator options are applied only to the two sections shown for owners or
        // admins; create() builds each pager once its options are set.
        if (roomPlayToolsViewModel?.isRoomOwnerOrAdmin() == true) {
            sudGameViewpage?.let {
                it.setAdapter(RoomPlayAdapter(roomPlayToolsViewModel!!))
                it.setLifecycleRegistry(lifecycle)
                    .setIndicatorStyle(0)
                    .setIndicatorSlideMode(0)
                    .setIndicatorSliderGap(4f.dp2px())
                    .setIndicatorGravity(0)
                    .setIndicatorSliderColor(it.resources.getColor(CommonR.color.white20), it.resources.getColor(CommonR.color.white))
                    .create()

            }
            sudGameViewpage?.setAutoPlay(false)
            roomGameViewpage?.let {
                it.setAdapter(RoomPlayAdapter(roomPlayToolsViewModel!!))
                it.setLifecycleRegistry(lifecycle)
                    .setIndicatorStyle(0)
                    .setIndicatorSlideMode(0)
                    .setIndicatorSliderGap(4f.dp2px())
                    .setIndicatorGravity(0)
                    .setIndicatorSliderColor(it.resources.getColor(CommonR.color.white20), it.resources.getColor(CommonR.color.white))
                    .create()
            }
            roomGameViewpage?.setAutoPlay(false)
        }
        // The arcade pager is set up for everyone, with the same indicator options as the other
        // two pagers.
        h5GameViewpage?.let {
            it.setAdapter(H5GameAdapter(roomPlayToolsViewModel!!))
            it.setLifecycleRegistry(lifecycle)
                .setIndicatorStyle(0)
                .setIndicatorSlideMode(0)
                .setIndicatorSliderGap(4f.dp2px())
                .setIndicatorGravity(0)
                .setIndicatorSliderColor(it.resources.getColor(CommonR.color.white20), it.resources.getColor(CommonR.color.white))
                .create()
        }
        h5GameViewpage?.setAutoPlay(false)
        // Tracked once each time the dialog view is set up.
        AnalyticsHelper.trackClickGameEntrance()
    }

    /**
     * Unregisters before the superclass tears the view down, pairing with the register call in
     * initViewAndData.
     */
    override fun onDestroyView() {
        EventBus.unregister(this)
        super.onDestroyView()
    }

    override fun getBackgroundDrawableResId(): Int {
        return CommonR.drawable.transparent_bg
    }

    override fun getHeightWidthRatio(): Float {
        // The non-short-circuit or runs both checks; owners and admins get 0.6, everyone else 0.0.
        return if (BizHelper.isMeRoomOwner() or BizHelper.isRoomAdmin()) 0.6f else 0.0f
    }

    override fun getLayout(): Int {
        return R.layout.room_play_tools_dialog_layout
    }

    /**
     * Both bus events clear the shared curType while the dialog is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchRoomPatternEvent(event: SwitchRoomPatternEvent) {
        curType = null
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdatePlayTypeEvent(event: UpdatePlayTypeEvent) {
        curType = null
    }

    /**
     * Binds one page of room play items by passing the page's GridLayout and data to the view
     * model's getRoomPlayGridView.
     */
    class RoomPlayAdapter(val viewModel: RoomPlayToolsViewModel) :
        BaseBannerAdapter<RoomPlayData>() {

        override fun bindData(
            holder: BaseViewHolder<RoomPlayData>?,
            data: RoomPlayData?,
            position: Int,
            pageSize: Int
        ) {
            // The listener returns true only for ACTION_MOVE, so moves on the grid are consumed
            // there while taps and other actions pass on.
            val layout = holder?.itemView?.findViewById<GridLayout>(R.id.page_grid)
            //interceptor滑动事件
            layout?.setOnTouchListener { v, event -> event.action == MotionEvent.ACTION_MOVE }
            // data is forced non-null, so the banner must supply a page for every bound position.
            layout?.let { viewModel.getRoomPlayGridView(it, data!!) }

        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.room_play_page_item_layout
        }
    }

    /**
     * Works like RoomPlayAdapter, with the same move handling, but hands each page to
     * getH5GameGridView with arcade game data.
     */
    class H5GameAdapter(val viewModel: RoomPlayToolsViewModel) :
        BaseBannerAdapter<RoomH5GameData>() {

        override fun bindData(
            holder: BaseViewHolder<RoomH5GameData>?,
            data: RoomH5GameData?,
            position: Int,
            pageSize: Int
        ) {
            val layout = holder?.itemView?.findViewById<GridLayout>(R.id.page_grid)
            //interceptor滑动事件
            layout?.setOnTouchListener { v, event -> event.action == MotionEvent.ACTION_MOVE }
            layout?.let { viewModel.getH5GameGridView(it, data!!) }

        }

        /**
         * Shares room_play_page_item_layout with RoomPlayAdapter, so both expect a GridLayout with
         * the id page_grid.
         */
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.room_play_page_item_layout
        }

    }
}
