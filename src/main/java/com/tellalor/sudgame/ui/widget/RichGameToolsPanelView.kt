/*
 * Shows the current game's props in a paged tools panel built from the props list of the
 * activity-scoped AppGameViewModel, with an arrow that folds and unfolds a bottom block. On attach
 * it splits the props into ordinary tools, screen-trigger tips and role tools (type 1), gives the
 * ViewPager a PagerAdapter and starts observing prop-use broadcasts. For game number 29 the first
 * page holds two tip slots and four tools, middle pages hold eight tools each and the last page
 * holds the role tools. For game number 28 every page is a grid of ordinary tools. Tip slots count
 * down through FrequencyWorker jobs tagged with TAG, which onDetachedFromWindow removes along with
 * the observer.
 */
package com.tellalor.sudgame.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.singleClick
import com.tellalor.base.kt.visable
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.util.FrequencyWorker
import com.tellalor.sing.util.LocaleHelper
import com.tellalor.sing.widget.viewpagerindicator.CirclePageIndicator
import com.tellalor.sudgame.R
import com.tellalor.sudgame.gamelogic.model.AppGameViewModel
import com.tellalor.sudgame.ui.dialog.SudGamePropStoreDialog
import com.tellalor.viewmodel.ViewModelHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import pb.nano.JmRoomExt

class RichGameToolsPanelView : ConstraintLayout {

    /**
     * Both countdown workers are registered under this one tag, so a single removeJob(TAG) on
     * detach stops both.
     */
    private val TAG = "RichGameToolsPanelView"

    /**
     * Every access goes through ?., so a null model gives getPageSize a count of 0 and one page,
     * and instantiateItem then builds no page.
     */
    private var appGameViewModel: AppGameViewModel? = null

    private var top_block: View? = null

    private var bottom_block: View? = null

    private var tools_pages: ViewPager? = null
    private var tools_indicator: CirclePageIndicator? = null

    /**
     * Rebuilt on every attach from the props read at that moment.
     */
    private var pageAdapter: PagerAdapter? = null

    /**
     * Holds page 0 of the game-29 layout so startTimer and the worker ticks can find tips1 and
     * tips2; for other games it stays null, so startTimer finds no tag and matches nothing.
     */
    private var firstPageView: ViewGroup? = null

    /**
     * True means folded: the next arrow tap shows bottom_block and swaps to the up arrow.
     */
    private var isFold = true

    /**
     * Only the single-Context constructor exists, so the view is meant to be created in code;
     * inflating it from XML would need a (Context, AttributeSet) constructor.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.rich_game_tools_panel_layout, this)

        appGameViewModel =
            ViewModelHelper.getActivityModel(context, AppGameViewModel::class.java)

        top_block = findViewById(R.id.top_block)
        bottom_block = findViewById(R.id.bottom_block)

        tools_pages = findViewById(R.id.tools_pages)
        tools_indicator = findViewById(R.id.tools_indicator)
        isFold = true
    }

    /**
     * The count uses the whole props list, including tips and role tools, and is re-read on every
     * call through getCount.
     */
    private fun getPageSize(): Int {
        var size = appGameViewModel?.curGameInfoLiveData?.value?.props?.size ?: 0
        var pageSize = 1
        if (appGameViewModel != null && appGameViewModel?.gameNumber == 29) {
            // Seven props are taken off before counting pages of eight, and the added 2 or 3
            // covers the first and last pages; e.g. 15 props leave 8, giving 8/8 + 2 = 3 pages,
            // and 16 props leave 9, giving 1 + 3 = 4.
            size -= 7
            pageSize = size / 8 + if (size % 8 == 0) 2 else 3
        } else {
            // the first page holds 4 tools, every further page 8
            if (size > 4) {
                // E.g. 13 props leave 9, giving 9/8 + 1 + 1 = 3 pages (4, 8, 1); 12 props leave 8,
                // giving 1 + 1 + 0 = 2 pages; 4 or fewer keep a single page.
                size -= 4
                pageSize = size / 8 + 1 + if (size % 8 == 0) 0 else 1
            }
        }
        return pageSize
    }

    /**
     * Seconds left for tip slots 1 and 2; worker ticks decrement them on the main thread, and
     * startTimer overwrites them.
     */
    private var toolLeftTime1 = 0
    private var toolLeftTime2 = 0

    @Volatile
    private var timerRunning1 = false
    @Volatile
    private var timerRunning2 = false

    /**
     * Matches prop id s against the game_prop_Id tags that loadTipsData put on tips1 and tips2,
     * and restarts the countdown of each matching slot with time seconds.
     */
    private fun startTimer(s: String, time: Int) {
        val tips1 = firstPageView?.findViewById<LinearLayout>(R.id.tips1)
        val tips2 = firstPageView?.findViewById<LinearLayout>(R.id.tips2)
        val lasstId1 = tips1?.getTag(R.id.game_prop_Id)
        val lasstId2 = tips2?.getTag(R.id.game_prop_Id)
        if (lasstId1 == s) {
            this.toolLeftTime1 = time
            if (!timerRunning1) {
                timerRunning1 = true
                // Each tick first checks whether the count has run out and, if so, clears the flag
                // and cancels the worker's scope, then launches the decrement and redraw on the
                // main thread; e.g. time 3 shows 2s, then 1s, then clears the text at 0, and the
                // next tick sees 0 and cancels.
                FrequencyWorker.addWorker(1L, TAG) {
                    if (this@RichGameToolsPanelView.toolLeftTime1 <= 0) {
                        timerRunning1 = false
                        it.cancel()
                    }

                    it.launch(Dispatchers.Main) {
                        // The text view is looked up again on every tick rather than captured, so
                        // whatever firstPageView holds at that tick is updated.
                        this@RichGameToolsPanelView.toolLeftTime1--

                        val countdown1 = firstPageView?.findViewById<LinearLayout>(R.id.tips1)
                            ?.findViewById<TextView>(R.id.count_down)

                        if (this@RichGameToolsPanelView.toolLeftTime1 > 0) {

                            // In an Arabic locale the number comes before the Countdown label ("5s
                            // label"); otherwise the label comes first ("label 5s").
                            countdown1?.text = if (LocaleHelper.isLocalAr()) {
                                "${this@RichGameToolsPanelView.toolLeftTime1.toString()}${"s"} ${this@RichGameToolsPanelView.resources.getString(
                                    R.string.Countdown
                                )}"
                            } else {
                                "${this@RichGameToolsPanelView.resources.getString(R.string.Countdown)} ${this@RichGameToolsPanelView.toolLeftTime1.toString()}${"s"}"

                            }

                        } else {
                            countdown1?.text = ""
                        }
                    }
                }
            }
        }


        // Slot 2 repeats slot 1's steps with its own time, flag and text view; both checks always
        // run, so an id tagged on both slots starts both countdowns.
        if (lasstId2 == s) {
            this.toolLeftTime2 = time
            if (!timerRunning2) {
                timerRunning2 = true
                FrequencyWorker.addWorker(1L, TAG) {
                    if (this@RichGameToolsPanelView.toolLeftTime2 <= 0) {
                        timerRunning2 = false
                        it.cancel()
                    }

                    it.launch(Dispatchers.Main) {
                        this@RichGameToolsPanelView.toolLeftTime2--

                        val countdown2 = firstPageView?.findViewById<LinearLayout>(R.id.tips2)
                            ?.findViewById<TextView>(R.id.count_down)

                        if (this@RichGameToolsPanelView.toolLeftTime2 > 0) {
                            countdown2?.text = if (LocaleHelper.isLocalAr()) {
                                "${this@RichGameToolsPanelView.toolLeftTime2.toString()}${"s"} ${this@RichGameToolsPanelView.resources.getString(
                                    R.string.Countdown
                                )}"
                            } else {
                                "${this@RichGameToolsPanelView.resources.getString(R.string.Countdown)} ${this@RichGameToolsPanelView.toolLeftTime2.toString()}${"s"}"

                            }
                        } else {
                            countdown2?.text = ""
                        }
                    }
                }
            }

        }
    }

    /**
     * Listeners and the adapter are rebuilt on each attach; dataList and midList are snapshots
     * taken here, while getCount and loadTipsData re-read the live props value.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        top_block?.setOnClickListener(toToolsStoreListener)

        val top_arrow = this.findViewById<ImageView>(R.id.top_arrow)
        // Both drawables are loaded once and swapped on each arrow tap; the arrow is reset to
        // point down on every attach.
        val down_inrrow = resources.getDrawable(R.drawable.down_arrow)
        val up_arrow = resources.getDrawable(R.drawable.up_arrow)
        top_arrow.setImageDrawable(down_inrrow)

        top_arrow.singleClick {
            if (isFold) {
                bottom_block?.visable()
                top_arrow.setImageDrawable(up_arrow)
            } else {
                bottom_block?.gone()
                top_arrow.setImageDrawable(down_inrrow)
            }
            isFold = !isFold
        }

        val dataList = appGameViewModel?.curGameInfoLiveData?.value?.props

        // ordinary tools: no screen trigger keyword and not a role tool
        val midList = dataList?.let {
            val result = ArrayList<JmRoomExt.SudGameProp>()
            for (element in it) {
                if (element.screenTriggerKeyword.length <= 0 && element.type != 1) {
                    result.add(element)
                }
            }
            result
        }

        // Each page object is its own view, so isViewFromObject compares the view with the object
        // and destroyItem only removes it from the container.
        pageAdapter = object : PagerAdapter() {
            override fun isViewFromObject(view: View, any: Any): Boolean {
                return view == any
            }

            @SuppressLint("SetTextI18n")
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                var view: View? = null
                // Game 29 layout: page 0 is the fixed first page, the page at getPageSize() - 1
                // holds the role tools, and every page in between is a grid of ordinary tools.
                if (appGameViewModel != null && appGameViewModel?.gameNumber == 29) {
                    if (position == 0) {
                        view = LayoutInflater.from(this@RichGameToolsPanelView.context)
                            .inflate(
                                R.layout.rich_game_tools_first_page_layout,
                                container,
                                false
                            )
                        // Kept so countdowns can later reach the tip slots on this page.
                        firstPageView = view as? ViewGroup
                        view?.findViewById<LinearLayout>(R.id.tips1)?.let {
                            loadTipsData(it, 0)
                        }
                        view?.findViewById<LinearLayout>(R.id.tips2)?.let {
                            loadTipsData(it, 1)
                        }

                        // midList[0] to midList[3] are read without a size check, so this page
                        // needs at least four ordinary tools; a shorter list throws
                        // IndexOutOfBoundsException.
                        midList?.let {
                            view?.findViewById<LinearLayout>(R.id.tools_1)?.let {
                                loadToolsData(it, midList[0])
                            }
                            view?.findViewById<LinearLayout>(R.id.tools_2)?.let {
                                loadToolsData(it, midList[1])
                            }
                            view?.findViewById<LinearLayout>(R.id.tools_3)?.let {
                                loadToolsData(it, midList[2])
                            }
                            view?.findViewById<LinearLayout>(R.id.tools_4)?.let {
                                loadToolsData(it, midList[3])
                            }
                        }
                    } else if (position != this@RichGameToolsPanelView.getPageSize() - 1) {
                        view = LayoutInflater.from(this@RichGameToolsPanelView.context)
                            .inflate(R.layout.rich_game_tools_mid_page_layout, container, false)
                        var startIndex = 0
                        if (view != null && midList != null) {
                            // Indices continue after the four first-page tools: page 1 covers 4 to
                            // 11 and page 2 covers 12 to 19; endIndex is clamped to midList.size,
                            // so a short page gets fewer items and a start past the end adds none.
                            startIndex = 4 + (position - 1) * 8
                            var endIndex = startIndex + 8

                            if (endIndex > midList.size) {
                                endIndex = midList.size
                            }
                            for (i in startIndex until endIndex) {
                                val item = LayoutInflater.from(this@RichGameToolsPanelView.context)
                                    .inflate(
                                        R.layout.rich_game_tools_item_layout,
                                        view as ViewGroup,
                                        false
                                    )
                                // The item is inflated against the page so it gets that page's
                                // layout params, but is not attached, so it is added here
                                // explicitly.
                                view.addView(item)
                                loadToolsData(item as LinearLayout, midList[i])
                            }
                        }

                    } else {
                        view = LayoutInflater.from(this@RichGameToolsPanelView.context)
                            .inflate(R.layout.rich_game_tools_last_page_layout, container, false)
                        // role tools are shown on the last page
                        val list = dataList?.let {
                            val result = ArrayList<JmRoomExt.SudGameProp>()
                            for (element in it) {
                                if (element.type == 1) {
                                    result.add(element)
                                }
                            }
                            result
                        }

                        // list is null only when dataList is, and then the size is 0, so list!!
                        // below runs only when the list exists.
                        val dataListSize = list?.size ?: 0

                        if (view != null) {
                            for (i in 0 until dataListSize) {
                                val item = LayoutInflater.from(this@RichGameToolsPanelView.context)
                                    .inflate(
                                        R.layout.rich_game_role_tools_item_layout,
                                        view as ViewGroup,
                                        false
                                    )
                                view.addView(item)
                                loadRoleToolsData(item as LinearLayout, list!![i])
                            }
                        }
                    }
                } else if (appGameViewModel != null && appGameViewModel?.gameNumber == 28) {
                    // Game 28: every page is a grid; page 0 takes midList indices 0 to 3, and page
                    // p from 1 on starts at 4 + (p - 1) * 8 and takes up to eight, e.g. page 2
                    // covers 12 to 19.
                    view = LayoutInflater.from(this@RichGameToolsPanelView.context)
                        .inflate(R.layout.rich_game_tools_mid_page_layout, container, false)

                    var startIndex = 0
                    if (view != null && midList != null) {
                        var endIndex = 4
                        if (position == 0) {
                            startIndex = 0
                        } else {
                            startIndex = 4 + (position - 1) * 8
                            endIndex = startIndex + 8
                        }

                        if (endIndex > midList.size) {
                            endIndex = midList.size
                        }
                        for (i in startIndex until endIndex) {
                            val item = LayoutInflater.from(this@RichGameToolsPanelView.context)
                                .inflate(
                                    R.layout.rich_game_tools_item_layout,
                                    view as ViewGroup,
                                    false
                                )
                            view.addView(item)
                            loadToolsData(item as LinearLayout, midList[i])
                        }
                    }
                }


                // Built pages fill the pager; when no branch built one, as with a null model or a
                // game number other than 28 or 29, a blank View is returned without being added to
                // the container.
                if (view != null) {
                    container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    return view
                } else {
                    view = View(this@RichGameToolsPanelView.context)
                    return view
                }

            }

            override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
                container.removeView(any as View)
            }

            // Follows getPageSize on every call, not the lists captured at attach.
            override fun getCount() = getPageSize()

            // Shows the tool's name and its icon, whose path JMPathData.getOssCdnUrl turns into a
            // full address, and makes the tile open the prop store.
            private fun loadToolsData(view: LinearLayout, tool: JmRoomExt.SudGameProp) {
                val imgView = view.findViewById<ImageView>(R.id.tool_img)
                val toolNameTV = view.findViewById<TextView>(R.id.name)
                toolNameTV.setText("${tool.name}")
                GlideLoader.loadImage(imgView, JMPathData.getOssCdnUrl(tool.icon))
                view.setOnClickListener(toToolsStoreListener)
            }

            @SuppressLint("SetTextI18n")
            private fun loadRoleToolsData(view: LinearLayout, tool: JmRoomExt.SudGameProp) {
                val imgView = view.findViewById<ImageView>(R.id.tool_img)
                val toolNameTV = view.findViewById<TextView>(R.id.name)
                toolNameTV.setText("${tool.name}")
                GlideLoader.loadImage(imgView, JMPathData.getOssCdnUrl(tool.icon))
                view.setOnClickListener(toToolsStoreListener)
            }


            @SuppressLint("SetTextI18n")
            private fun loadTipsData(view: LinearLayout, index: Int) {
                val dataList = appGameViewModel?.curGameInfoLiveData?.value?.props?.let {
                    val result = ArrayList<JmRoomExt.SudGameProp>()
                    for (element in it) {
                        if (element.screenTriggerKeyword.length > 0)
                            result.add(element)
                    }
                    result
                }

                // With no keyword props the slot is left unfilled; index 1 also needs a second
                // such prop, as dataList[1] is read without a size check.
                if (dataList.isNullOrEmpty()) return

                // startTimer and the prop-use observer compare incoming ids against this tag.
                view.setTag(R.id.game_prop_Id, dataList[index].id)
                val screen_content = view.findViewById<TextView>(R.id.screen_content)
                val screen_action = view.findViewById<TextView>(R.id.screen_action)
                val countdown = view.findViewById<TextView>(R.id.count_down)
                val res = this@RichGameToolsPanelView.resources
                // An index other than 0 or 1 leaves the action text as the layout has it.
                when (index) {
                    0 -> {
                        screen_action.text =
                            "${res.getString(R.string.SkyfallScreen_two)} ${res.getString(R.string.MonopolyCard_Sixteen)}"
                    }
                    1 -> {
                        screen_action.text =
                            "${res.getString(R.string.SkyfallScreen_two)} ${res.getString(R.string.MonopolyCard_Seventeen)}"
                    }
                }
                screen_content.text = "${dataList[index].screenTriggerKeyword}"
                if (dataList[index].screenTriggerSeconds > 0) {
                    startTimer(
                        "${dataList[index].id}",
                        dataList[index].screenTriggerSeconds
                    )
                } else {
                    // Clears countdown text left in the slot when there is no countdown to run.
                    countdown.text = ""
                }

                view.setOnClickListener(toToolsStoreListener)
            }
        }

        // The adapter is set before setViewPager so the indicator is bound to a pager that already
        // has its pages.
        tools_pages?.adapter = pageAdapter
        tools_indicator?.setViewPager(tools_pages)

        // The activity is the lifecycle owner, so the context must be a FragmentActivity or the
        // cast throws; the observer is also removed on detach, so an off-screen panel stops
        // restarting countdowns.
        appGameViewModel?.notifyNewPropUse?.observe(
            context as FragmentActivity,
            propUseObserver
        )
    }

    /**
     * Stops both countdown workers through the shared TAG and clears the running flags, so a
     * countdown started after the next attach registers a new worker instead of only resetting the
     * time of a removed one.
     */
    override fun onDetachedFromWindow() {
        appGameViewModel?.notifyNewPropUse?.removeObserver(propUseObserver)

        FrequencyWorker.removeJob(TAG)
        timerRunning1 = false
        timerRunning2 = false
        super.onDetachedFromWindow()
    }

    /**
     * Shared by the top block, every tool and role tile and both tip slots; does nothing when the
     * context is not a FragmentActivity.
     */
    val toToolsStoreListener: OnClickListener = OnClickListener {
        (context as? FragmentActivity)?.let {
            SudGamePropStoreDialog.newInstance()
                .show(it.supportFragmentManager, "SudGamePropStoreDialog")
        }
    }

    /**
     * Each prop-use broadcast restarts the countdown of the tip slot tagged with propId, using
     * remainSeconds; an id matching neither slot is ignored.
     */
    private val propUseObserver = Observer<JmRoomExt.BroadcastSudGameEvent.SudGameScreenProp> {
        startTimer(it.propId, it.remainSeconds)
    }
}
