/*
 * Shows a bottom-anchored room tools panel: it builds a list of room entries and a list of
 * personal entries, shows them in two JTRoomFunctionView widgets and a 4-column grid, and sends
 * every tap to handleClick by the entry's numeric id. initBefore seeds the room list. setView
 * trims it by presenter permissions and a room flag, then calls setupDataList, which rebuilds the
 * personal list and wires the views and click listeners. onStart sizes the window and onResume
 * asks the presenter for the draw stage. showDrawLayout, setRoomBubbleView and setRoomThemeUnread
 * later change the same lists in place and notify the views that show them.
 */
package com.tellalor.sing.app.room.main.toolboxpopup

import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalsarel.core.SysEnv
import com.dalsarel.data.SharedData
import com.renvovia.app.BaseApplication
import com.dalvenix.core.ui.baseview.SupportActivity
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.room.data.beans.JXRoomFunctionBean
import com.tellalor.sing.app.room.main.toolboxpopup.function.JTRoomFunctionView
import com.tellalor.sing.app.room.setting.RoomSettingViewModel
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.RoomClearScreenEvent
import com.tellalor.sing.service.room.basicmgr.BooleanHolder
import com.tellalor.sing.util.RouteHelper
import com.tellalor.sing.util.TimeFormatUtils
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R

import com.dalvenix.core.ui.Prompt
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.init.AppEnv
import app.service.ServiceLocator
import app.solvirio.SolviRioDialog
import live.LiveService

import java.util.Calendar

import pb.nano.JmRoomExt

import event.EventBus
import toast.ToastUtil

/**
 * Description : 房间里按钮对应的弹框
 */
class RoomToolsDialogFragment : MVPBaseDialogFragment<IJTRoomToolsView, JTRoomToolsPresenter>(),
    IJTRoomToolsView {

    private lateinit var room_function: JTRoomFunctionView
    private lateinit var room_function_person: JTRoomFunctionView
    /**
     * Rebuilt by setupDataList and cleared there first, so a second call does not duplicate
     * entries; it also holds the title rows built with id -1, which no branch of handleClick acts
     * on.
     */
    private val mPersonFunction: ArrayList<JXRoomFunctionBean> = arrayListOf()
    /**
     * Seeded in initBefore, then trimmed or extended by setView, setRoomBubbleView and
     * showDrawLayout; each id is added only after a lookup finds it absent, so an id appears at
     * most once.
     */
    private val mRoomFunction: ArrayList<JXRoomFunctionBean> = arrayListOf()
    /**
     * Replaced by a new dialog on each click of entry 0.
     */
    private var mRoomSolviRioDialog: SolviRioDialog? = null
    /**
     * Application-scoped model; only its room level is read, to gate the lucky bag entry.
     */
    private val roomSettingViewModel = ViewModelHelper.getApplicationModel(RoomSettingViewModel::class.java)
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Created on first use, either in setupDataList or when setRoomThemeUnread refreshes it.
     */
    private val mRoomToolsAdapter: RoomToolsAdapter by lazy {
        RoomToolsAdapter()
    }


    override fun setListener() {

    }

    override fun initBefore() {
        // The room's own entries: the vote, and the red envelopes, which setView keeps only where
        // the room has them on.
        mRoomFunction.add(JXRoomFunctionBean(3, 2, R.drawable.room_vote, getString(R.string.vote_launch_title), false))
        mRoomFunction.add(JXRoomFunctionBean(6, 2, R.drawable.icon_bubble_redpacket, getString(R.string.room_bubble_entrance), false))
    }

    override fun findView() {
        room_function = findViewById(R.id.room_function) as JTRoomFunctionView
        room_function_person = findViewById(R.id.room_function_person) as JTRoomFunctionView
        mRecyclerView = findViewById(R.id.mRecyclerView) as RecyclerView
    }

    /**
     * Dismisses only while the host activity is alive and this fragment is not hidden; the
     * state-loss variant does not throw if the activity has already saved its state.
     */
    override fun hideTools() {
        val activity = activity
        if (activity != null && !activity.isFinishing) {
            if (!isHidden) {
                this.dismissAllowingStateLoss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the draw entry is re-checked each time the panel comes back;
        // showDrawLayout is the view method that takes a lucky draw stage response.
        mPresenter.requestDrawStage()
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window is styled after super.onStart, and again on each start.
        initDialog()
    }

    override fun setRoomBubbleView(visible: Boolean) {
        if (visible) {
            // Re-adds the bubble entry only if it is missing and the presenter allows it, and puts
            // it at index 0 so it leads the room list.
            if (findRoomFunctionById(6) == null && mPresenter.isShowBubble()) {
                mRoomFunction.add(
                    0, JXRoomFunctionBean(
                        6,
                        2,
                        R.drawable.icon_bubble_redpacket,
                        getString(R.string.room_bubble_entrance),
                        false
                    )
                )
                room_function.notifyDataSetChanged()
            }
        } else {
            // Removal goes through the lookup, so nothing happens when the entry is already gone.
            val bean = findRoomFunctionById(6)
            if (null != bean) {
                mRoomFunction.remove(bean)
                room_function.notifyDataSetChanged()
            }
        }
    }

    override fun setRoomThemeUnread(isUnread: Boolean) {
        // Entry 5 is the room theme, which setupDataList adds only for owners and admins; for
        // other users the lookup returns null and this call does nothing.
        val bean = findPersonFunctionById(5)
        if (null != bean) {
            bean.isShowUnread = isUnread
            room_function_person.notifyDataSetChanged()
            // Both views are notified because the grid adapter was given the same mPersonFunction
            // list.
            mRoomToolsAdapter.notifyDataSetChanged()
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.room_tools_dialog
    }

    override fun setView() {
        // The theme is marked as read before the list is trimmed and built.
        mPresenter.setRoomThemeReaded()
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        var bean = findRoomFunctionById(5)
        if (null != bean) {
            // With theme rights, entry 5 keeps its unread badge from the presenter; without them
            // it is removed.
            if (mPresenter.canSetRoomTheme()) {
                bean.isShowUnread = mPresenter.isRoomThemeUnRead()
            } else {
                mRoomFunction.remove(bean)
            }
        }
        bean = findRoomFunctionById(7)
        if (null != bean) {
            // Entry 7 is removed from the room list when the user can set the room theme.
            if (mPresenter.canSetRoomTheme()) {
                mRoomFunction.remove(bean)
            }
        }
        bean = findRoomFunctionById(6)
        if (null != bean) {
            // Entry 6 stays only when both checks pass: for example, room flag 4 set but
            // isShowBubble false still removes it.
            if (!ServiceLocator.getService(RoomComponentProvider::class.java)
                    .getRoomSession().getRoomBaseInfo().getFlag(4)
            ) {
                mRoomFunction.remove(bean)
            } else if (!mPresenter.isShowBubble()) {
                mRoomFunction.remove(bean)
            }
        }
        setupDataList()
    }

    private fun initDialog() {
        // Does nothing if the dialog or its window does not exist yet.
        val window = dialog?.window ?: return
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        params.width = SysEnv.SCREEN_WIDTH
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Clearing the dim flag leaves the room behind the panel at full brightness.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = params
        window.setBackgroundDrawableResource(R.drawable.vgame_controll_layout_bg)
    }

    /**
     * Example: an owner on a chair gets a tools title, music 1, theme 5, a second title, privilege
     * 9 and lucky bag 12, then sound 15 and clear screen 16 when their conditions hold. A plain
     * member gets only the second title, 9, 12, report 7, and then 15 and 16 under the same
     * conditions.
     */
    private fun setupDataList() {
        // 个人功能表
        mPersonFunction.clear()
        val dataList: ArrayList<JXRoomFunctionBean> = arrayListOf()
        // Any of the three owner/admin flags opens the admin entries; music also needs the user to
        // be on a chair.
        if (mPresenter.isMeRoomOwner || mPresenter.isMeAdmin || mPresenter.isRoomAdmin) {
            if (mPresenter.isOnChair) {
                dataList.add(
                    JXRoomFunctionBean(
                        1,
                        2,
                        R.mipmap.ic_room_tools_music,
                        getString(R.string.hall_music),
                        false
                    )
                )
            }
            dataList.add(
                JXRoomFunctionBean(
                    5,
                    2,
                    R.mipmap.ic_room_tools_room_theme,
                    getString(R.string.RoomTheme_EntranceButton),
                    false
                )
            )
        }
        // The tools title row is put in front only when at least one admin entry was added, so a
        // plain member sees no empty section.
        if (dataList.size > 0) {
            dataList.add(
                0, JXRoomFunctionBean(
                    -1,
                    0,
                    0,
                    getString(R.string.Room_MorePanel_ToolTitle),
                    false
                )
            )
            mPersonFunction.addAll(dataList)
        }
        mPersonFunction.add(
            JXRoomFunctionBean(
                -1,
                0,
                0,
                getString(R.string.Room_MorePanel_),
                false
            )
        )

        mPersonFunction.add(
            JXRoomFunctionBean(
                9,
                2,
                R.mipmap.ic_my_privilege,
                getString(R.string.UserPrivilege_EntranceButton),
                false
            )
        )
        mPersonFunction.add(
            JXRoomFunctionBean(
                12,
                2,
                R.mipmap.ic_room_tools_fortune_bag,
                getString(R.string.LuckyBag),
                false
            )
        )

        // Report is offered only to users with none of the owner/admin flags, the opposite
        // condition of the admin block above.
        if (!mPresenter.isMeRoomOwner && !mPresenter.isMeAdmin && !mPresenter.isRoomAdmin) {
            mPersonFunction.add(
                JXRoomFunctionBean(
                    7,
                    2,
                    R.drawable.room_report_console,
                    getString(R.string.console_report),
                    false
                )
            )
        }

        val microphoneEnável = ServiceLocator.getService(LiveService::class.java)
            .liveSession
            .state
            .micEnabled
        val mixingEnável = ServiceLocator.getService(LiveService::class.java)
            .liveSession
            .state
            .accompanying
        // The sound entry appears while the microphone is on or accompaniment is playing; its icon
        // reflects the current mute-all state, which handleClick flips.
        if (microphoneEnável || mixingEnável) {
            val resId = if (ServiceLocator.getService(LiveService::class.java)
                    .liveSession.isAllRemoteMuted
            ) R.drawable.ic_sound_close else R.drawable.ic_sound_open
            mPersonFunction.add(
                JXRoomFunctionBean(
                    15,
                    2,
                    resId,
                    AppEnv.getString(R.string.RoomSound),
                    false
                )
            )
        }
        // Once ROOM_CLEAR_SCREEN_ON is true the clear-screen entry is left out, so it reappears
        // only after that stored flag turns false again.
        if (!SharedData.getInstance().getBoolean("ROOM_CLEAR_SCREEN_ON")) {
            mPersonFunction.add(
                JXRoomFunctionBean(
                    16,
                    2,
                    R.mipmap.ic_room_tools_clear_room,
                    getString(R.string.ClearScreen),
                    false
                )
            )
        }

        // The widgets take the field lists themselves, so later add/remove calls plus
        // notifyDataSetChanged update them without setting mData again.
        room_function_person.mData = mPersonFunction
        room_function.mData = mRoomFunction
        room_function_person.setOnItemClickListener(object :
            JTRoomFunctionView.OnItemClickListener {
            override fun onItemClick(roomFunctionBean: JXRoomFunctionBean) {
                handleClick(roomFunctionBean)
            }
        })

        room_function.setOnItemClickListener(object : JTRoomFunctionView.OnItemClickListener {
            override fun onItemClick(roomFunctionBean: JXRoomFunctionBean) {
                handleClick(roomFunctionBean)
            }
        })

        mRecyclerView.adapter = mRoomToolsAdapter
        // The grid shares mPersonFunction with room_function_person, which is why changes to one
        // list show in both.
        mRoomToolsAdapter.setNewInstance(mPersonFunction)
        val layoutManager = GridLayoutManager(requireContext(), 4)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = mRoomToolsAdapter.getItem(position)
                // title rows take the whole line
                return if (item.itemType == 0) {
                    4
                } else 1
            }
        }
        mRecyclerView.layoutManager = layoutManager
        // Grid taps pass the adapter and position, which lets handleClick redraw one cell; taps
        // from the two function views pass neither.
        mRoomToolsAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = mRoomToolsAdapter.getItem(position)
                handleClick(item, adapter, position)
            }
        })
    }

    /**
     * Linear search that returns the first entry with the id, or null when none has it.
     */
    private fun findPersonFunctionById(id: Int): JXRoomFunctionBean? {
        for (b in mPersonFunction) {
            if (b.id == id) {
                return b
            }
        }
        return null
    }

    private fun findRoomFunctionById(id: Int): JXRoomFunctionBean? {
        for (b in mRoomFunction) {
            if (b.id == id) {
                return b
            }
        }
        return null
    }

    override fun createPresenter(): JTRoomToolsPresenter {
        return JTRoomToolsPresenter()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Adding only when not yet added stops a repeated show from throwing; commitNow runs the
        // add at once, and the state-loss variant does not throw after state is saved.
        if (!isAdded) {
            val ft = manager.beginTransaction()
            ft?.add(this, tag)?.commitNowAllowingStateLoss()
        }
    }

    override fun showDrawLayout(res: JmRoomExt.JmLuckyDrawStageRes) {
        // When authorized, the draw entry (id 4) is appended once; when not, it is removed if
        // present.
        if (res.isAuth) {
            var bean = findRoomFunctionById(4)
            if (null == bean) {
                mRoomFunction.add(
                    JXRoomFunctionBean(
                        4,
                        2,
                        R.drawable.room_vote,
                        getString(R.string.room_draw),
                        false
                    )
                )
                room_function.notifyDataSetChanged()
            }
        } else {
            val bean = findRoomFunctionById(4)
            if (null != bean) {
                mRoomFunction.remove(bean)
                room_function.notifyDataSetChanged()
            }
        }
    }

    private fun handleClick(
        bean: JXRoomFunctionBean,
        adapter: BaseQuickAdapter<*, *>? = null,
        position: Int = -1
    ) {
        // Dispatches on the entry id; each id maps to one presenter action or one local action.
        when (bean.id) {
            1 -> {
                mPresenter.uiMusicPlayClickAction()
            }
            2 -> {
                mPresenter.uiGiftBillClickAction()
            }
            3 -> {
                mPresenter.uiVoteClickAction(activity as SupportActivity)
            }
            4 -> {
                mPresenter.uiDrawClickAction()
            }
            7 -> {
                mPresenter.uiReportClickAction()
            }
            5 -> {
                mPresenter.uiRoomThemeClickAction(activity as SupportActivity)
            }
            0 -> {
                mPresenter.uiSolviRioClickAction()
                mRoomSolviRioDialog = SolviRioDialog(context).apply {
                    show()
                }
            }
            6 -> {
                mPresenter.uiBubbleClickAction()
            }
            9 -> {
                mPresenter.onClickMyPrivilege(activity as SupportActivity)
            }
            12 -> {
                // The level counts as 0 while the LiveData has no value, so the lucky bag opens
                // only once a level of 1 or more is known; otherwise a toast explains the rule.
                val level = roomSettingViewModel.curRoomLevelLiveData.value?.level ?: 0L
                if (level >= 1) {
                    mPresenter.onClickFortuneBag(activity as SupportActivity)
                } else {
                    ToastUtil.show(BaseApplication.getApplication().getString(R.string.RoomLevelOneCanUseLuckyBag))
                }
            }
            14 -> {
                mPresenter.onClickMagicCube(activity as SupportActivity)
            }
            15 -> {
                AnalyticsHelper.trackClickSoundButton()
                // The engine mute and the session flag are always set together, and the icon on
                // the bean is swapped to match; a tap from the grid then redraws just that cell.
                if (!ServiceLocator.getService(LiveService::class.java).liveSession
                        .isAllRemoteMuted
                ) {
                    ServiceLocator.getService(LiveService::class.java).muteAllRemoteAudioStreams(true)
                    ServiceLocator.getService(LiveService::class.java).liveSession
                        .setAllRemoteMuted(true)
                    bean.drawableRes = (R.drawable.ic_sound_close)
                } else {
                    ServiceLocator.getService(LiveService::class.java).muteAllRemoteAudioStreams(false)
                    ServiceLocator.getService(LiveService::class.java).liveSession
                        .setAllRemoteMuted(false)
                    bean.drawableRes = (R.drawable.ic_sound_open)
                }
                // Without a valid grid position, such as a tap from a function view, the icon
                // changes on the bean but no cell is redrawn here.
                if (adapter != null && position >= 0) {
                    adapter.notifyItemChanged(position)
                }
            }

            16 -> {
                // The first clear-screen click only posts a BooleanHolder and clears the
                // first-time flag. Only later clicks set ROOM_CLEAR_SCREEN_ON and post
                // RoomClearScreenEvent. Once that flag is set, setupDataList leaves out entry 16.
                if (SharedData.getInstance()
                        .getBoolean("KEY_ROOM_CLEAR_FIRST_CLEAN", true)
                ) {
                    SharedData.getInstance().putBoolean("KEY_ROOM_CLEAR_FIRST_CLEAN", false)
                    EventBus.post(BooleanHolder().apply {
                        value = true
                    })
                } else {
                    SharedData.getInstance().putBoolean("ROOM_CLEAR_SCREEN_ON", true)
                    EventBus.post(RoomClearScreenEvent(true))
                }
                AnalyticsHelper.trackEnterCleanScreen(1)
                hideTools()
            }


            else -> {
                // Entries with a URL may carry an hour window, with start inclusive and end
                // exclusive: for start 20 and end 23, a tap at 22 opens the URL, while a tap at 23
                // shows a prompt with the time range. If the start is below 0 or the end is 0 or
                // less, the URL opens at any hour.
                if (bean.url.isNotEmpty()) {
                    val hourOfDay = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
                    if (bean.startHour > -1 && bean.endHour > 0) {
                        if (bean.startHour <= hourOfDay && bean.endHour > hourOfDay) {
                            RouteHelper.go(bean.url)
                            hideTools()
                        } else {
                            val timeText = TimeFormatUtils.formatHourOfDay(bean.startHour) +
                                    " - " + TimeFormatUtils.formatHourOfDay(bean.endHour)
                            val msgTemplate = AppEnv.getFormattedString(R.string.Game_TimeLimit, timeText)
                            Prompt.showDefault(msgTemplate)
                        }
                    } else {
                        RouteHelper.go(bean.url)
                        hideTools()
                    }
                }
            }
        }
    }

}
