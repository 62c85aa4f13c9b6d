/*
 * Shows a room's charm ranking as a list with four period tabs (day, week, month, total). A tab
 * click calls the matching onXShow method, which stores the period code in mSelectRankFlag and
 * calls refreshRankData. That method asks the presenter for data with the fixed rank type and the
 * stored code, then highlights the tab. The reply comes back through showRankData, which keeps it
 * only for the presenter's room and passes it to the adapter and to the self-rank view. findView
 * fills the lateinit views that every other view method reads, so it has to run before them.
 */
package com.tellalor.sing.app.room.rank

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvenix.core.ui.mvp.MVPBaseLinearLayout
import com.tellalor.sing.app.room.JMMyRoomRankView
import com.tellalor.sing.app.room.data.beans.JXRoomRankWithVipBean
import com.tellalor.sing.util.ResourceUtils
import com.dravivo.common.R

import app.log.Logger

import pb.nano.JmCommonExt
import pb.nano.JmRoomExt

/**
 * 房间魅力榜视图
 */
class JKRoomCharmRankView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    MVPBaseLinearLayout<RankView, JKRoomRankPresenter>(context, attributeSet), RankView {

    /**
     * Built on first access. setView and showData both use this one instance, so the list keeps
     * the same adapter.
     */
    private val mRoomRankAdapter: JKRoomCharmAdapter by lazy {
        JKRoomCharmAdapter(context, null)
    }
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvRankDay: TextView
    private lateinit var tvRankWeek: TextView
    private lateinit var tvRankMonth: TextView
    private lateinit var tvRankTotal: TextView
    private lateinit var rlMyRankView: JMMyRoomRankView

    /**
     * This is a val, so every request sends rank type 2.
     */
    private val mSelectRankType = 2
    /**
     * Month is code 4 and total is code 3, so the codes do not follow the tab order. The onXShow
     * methods set this before refreshing, and the showXRank methods set it again.
     */
    private var mSelectRankFlag = 1 // 1日榜 2周榜 3总榜 4月榜
    override fun getContentViewId(): Int {
        return R.layout.room_charm_rank_view
    }

    fun open() {

    }
    override fun close() {
    }

    /**
     * 显示数据
     */
    private fun showData(res: JmRoomExt.JmGetRoomRankRes, rankType: Int) {
        // A fresh list is built on each reply, and setItems replaces the previous rows with it.
        var list = mutableListOf<JXRoomRankWithVipBean>()

        for (rank: JmCommonExt.JmRank in res.roomRankList) {
            val rankWithVipBean = JXRoomRankWithVipBean()
            rankWithVipBean.setRank(rank)
            // When vipList is null, the safe call passes null as the VIP info for this row.
            rankWithVipBean.setUserVipInfo(res.vipList?.get(rank.id))
            list.add(rankWithVipBean)
        }

        // The rank type comes from the reply's type field, which replaces the value 1 set in
        // setView.
        mRoomRankAdapter.setRankType(rankType)
        mRoomRankAdapter.setItems(list)
    }

    /**
     * Each showXRank method works the same way: it gives one tab the main colour and the indicator
     * background, and sets the other three to white80 with no background.
     */
    private fun showDayRank() {
        Logger.debug(TAG, "showDayRank")
        mSelectRankFlag = 1
        tvRankDay.setTextColor(ResourceUtils.getAppColor(R.color.lana_color_main))
        tvRankWeek.setTextColor(ResourceUtils.getAppColor(R.color.white80))
        tvRankMonth.setTextColor(ResourceUtils.getAppColor(R.color.white80))
        tvRankTotal.setTextColor(ResourceUtils.getAppColor(R.color.white80))
        tvRankDay.setBackground(ResourceUtils.getAppDrawable(R.drawable.room_rank_indictor_text_bg))
        tvRankWeek.setBackground(null)
        tvRankMonth.setBackground(null)
        tvRankTotal.setBackground(null)
    }



    private fun showMonthRank() {
        mSelectRankFlag = 4
        tvRankDay.setTextColor(ResourceUtils.getAppColor(R.color.white80))
        tvRankWeek.setTextColor(ResourceUtils.getAppColor(R.color.white80))
        tvRankMonth.setTextColor(ResourceUtils.getAppColor(R.color.lana_color_main))
        tvRankTotal.setTextColor(ResourceUtils.getAppColor(R.color.white80))
        tvRankDay.setBackground(null)
        tvRankWeek.setBackground(null)
        tvRankMonth.setBackground(ResourceUtils.getAppDrawable(R.drawable.room_rank_indictor_text_bg))
        tvRankTotal.setBackground(null)
    }

    /**
     * A flag outside 1 to 4 matches no branch, so the tab styling stays as it was.
     */
    private fun showRankFlagUi(flag: Int) {
        when (flag) {
            1 -> {
                showDayRank()
            }
            2 -> {
                showWeekRank()
            }
            3 -> {
                showTotalRank()
            }
            4 -> {
                showMonthRank()
            }
        }
    }

    private fun showTotalRank() {
        Logger.debug(TAG, "showTotalRank")
        mSelectRankFlag = 3

        tvRankDay.setTextColor(ResourceUtils.getAppColor(R.color.white80))
        tvRankWeek.setTextColor(ResourceUtils.getAppColor(R.color.white80))
        tvRankMonth.setTextColor(ResourceUtils.getAppColor(R.color.white80))
        tvRankTotal.setTextColor(ResourceUtils.getAppColor(R.color.lana_color_main))
        tvRankDay.setBackground(null)
        tvRankWeek.setBackground(null)
        tvRankMonth.setBackground(null)
        tvRankTotal.setBackground(ResourceUtils.getAppDrawable(R.drawable.room_rank_indictor_text_bg))
    }

    private fun showWeekRank() {
        Logger.debug(TAG, "showWeekRank")
        mSelectRankFlag = 2

        tvRankDay.setTextColor(ResourceUtils.getAppColor(R.color.white80))
        tvRankWeek.setTextColor(ResourceUtils.getAppColor(R.color.lana_color_main))
        tvRankMonth.setTextColor(ResourceUtils.getAppColor(R.color.white80))
        tvRankTotal.setTextColor(ResourceUtils.getAppColor(R.color.white80))
        tvRankDay.setBackground(null)
        tvRankWeek.setBackground(ResourceUtils.getAppDrawable(R.drawable.room_rank_indictor_text_bg))
        tvRankMonth.setBackground(null)
        tvRankTotal.setBackground(null)
    }

    override fun findView() {
        recyclerView = findViewById(R.id.recyclerView)
        tvRankDay = findViewById(R.id.tvRankDay)
        tvRankWeek = findViewById(R.id.tvRankWeek)
        tvRankMonth = findViewById(R.id.tvRankMonth)
        tvRankTotal = findViewById(R.id.tvRankTotal)
        rlMyRankView = findViewById(R.id.rlMyRankView)
    }

    fun initData() {
        // Loads the day board first. mSelectRankFlag already starts at 1, so tapping the day tab
        // before any other tab does nothing.
        presenter!!.requestRankData(mSelectRankType, 1)
        showRankFlagUi(1)
    }

    /**
     * 显示日榜
     */
    fun onDayShow() {
        // Tapping the tab that is already selected sends no new request. The same guard is in each
        // onXShow method.
        if (mSelectRankFlag == 1) {
            return
        }
        mSelectRankFlag = 1
        refreshRankData()
    }

    /**
     * 显示本月榜
     */
    fun onMonthShow() {
        Logger.infoFormatted(
            TAG,
            "onTotalShow mSelectRankFlag: %d--onTotalShow mSelectRankType: %d",
            mSelectRankFlag,
            mSelectRankType
        )
        if (mSelectRankFlag == 4) {
            return
        }
        mSelectRankFlag = 4
        refreshRankData()
    }

    /**
     * 显示总榜
     */
    fun onTotalShow() {
        if (mSelectRankFlag == 3) {
            return
        }
        mSelectRankFlag = 3
        refreshRankData()
    }

    /**
     * 显示周榜
     */
    fun onWeekShow() {
        Logger.infoFormatted(
            TAG,
            "onWeekShow mSelectRankFlag: %d--onTotalShow mSelectRankType: %d",
            mSelectRankFlag,
            mSelectRankType
        )
        if (mSelectRankFlag == 2) {
            return
        }
        mSelectRankFlag = 2
        refreshRankData()
    }

    /**
     * The request and the tab highlight happen right away. The list changes only when the
     * presenter later calls showRankData, so the old rows stay on screen until then.
     */
    fun refreshRankData() {
        presenter!!.requestRankData(mSelectRankType, mSelectRankFlag)
        showRankFlagUi(mSelectRankFlag)
    }

    override fun setListener() {
        // Each tab is wired to its own onXShow method, which handles the flag and the refresh.
        tvRankDay.setOnClickListener { onDayShow() }
        tvRankWeek.setOnClickListener { onWeekShow() }
        tvRankMonth.setOnClickListener { onMonthShow() }
        tvRankTotal.setOnClickListener { onTotalShow() }
    }

    override fun setView() {
        // Sets a starting rank type before any data arrives. The first reply overrides it.
        mRoomRankAdapter.setRankType(1)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The layout manager and the adapter are attached once here. Later data changes go only
        // through the adapter.
        recyclerView.adapter = mRoomRankAdapter
    }

    override fun updateAdapterView() {
        // Redraws every row without changing the items.
        mRoomRankAdapter.notifyDataSetChanged()
    }

    override fun showRankData(response: JmRoomExt.JmGetRoomRankRes) {
        val rankType = response.type
        val roomId = response.roomId
        // A reply whose roomId does not match the presenter's roomId is dropped. In that case
        // neither the list nor the self-rank view changes.
        if (roomId == presenter!!.roomId) {
            showData(response, rankType)
            // The whole response is passed on, so the self-rank view reads its own entry from the
            // same reply the list uses.
            rlMyRankView.showSelfRank(response)
        }
    }

    override fun createPresenter(): JKRoomRankPresenter {
        return JKRoomRankPresenter()
    }

    companion object {
        private const val TAG = "RoomRankView"
    }
}
