/*
 * Shows a room rank list for one rank type, taken from the fragment arguments, with four period
 * tabs above it. initViewAndData binds the views, picks the header background by type, wires each
 * tab to onRankShow with its period flag and loads the starting period. onRankShow fetches that
 * period through RoomViewModel in the lifecycle scope, joins each rank entry with its VIP info,
 * and hands the rows to the adapter and the whole result to the self-rank view. The tab highlight
 * switches at once through updateRankUi. Only the newest request is kept, because each tab click
 * cancels the one still running.
 */
package com.tellalor.sing.app.room.rank.style

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.base.BaseFragment
import com.tellalor.sing.app.room.JMMyRoomRankView
import com.tellalor.sing.app.room.data.beans.JXRoomRankWithVipBean
import com.tellalor.sing.app.room.rank.JKRoomCharmAdapter
import com.tellalor.sing.util.ResourceUtils
import com.tellalor.sing.viewmodel.RoomViewModel
import com.dravivo.common.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class JKRoomRankFragmentStyle : BaseFragment() {
    private val viewModel by viewModels<RoomViewModel>()
    private lateinit var flHeader: android.widget.FrameLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvRankDay: TextView
    private lateinit var tvRankWeek: TextView
    private lateinit var tvRankMonth: TextView
    private lateinit var tvRankTotal: TextView
    private lateinit var rlMyRankView: JMMyRoomRankView
    /**
     * Created on first use, which is in initViewAndData, so the host activity is already attached
     * when the adapter gets it.
     */
    private val roomRankAdapter by lazy {
        JKRoomCharmAdapter(activity(), this@JKRoomRankFragmentStyle)
    }

    private var rankType = 2//财富榜：1,魅力榜：2
    /**
     * Starts at the daily flag, so the first load in initViewAndData shows the daily list.
     */
    private var rankFlag = 1//日榜: 1,7日榜: 2,月榜: 4,总榜: 3
    /**
     * Holds the request that is still running, so a later tab click can cancel it before starting
     * its own.
     */
    private var rankJob: Job? = null

    override fun getLayout(): Int = R.layout.room_charm_rank_view
    override fun initVariable(bundle: Bundle?) {

    }

    private fun findView() {
        flHeader = rootView.findViewById(R.id.flHeader)
        recyclerView = rootView.findViewById(R.id.recyclerView)
        tvRankDay = rootView.findViewById(R.id.tvRankDay)
        tvRankWeek = rootView.findViewById(R.id.tvRankWeek)
        tvRankMonth = rootView.findViewById(R.id.tvRankMonth)
        tvRankTotal = rootView.findViewById(R.id.tvRankTotal)
        rlMyRankView = rootView.findViewById(R.id.rlMyRankView)
    }

    override fun initViewAndData() {
        findView()
        // Type 2 selects the charm header and accent colour, and any other value selects the
        // wealth ones. The fallback of 2 is used only when the fragment has no arguments bundle.
        rankType = arguments?.getInt("rankType") ?: 2
        roomRankAdapter.setRankType(rankType)
        if (rankType == 2) {
            flHeader.setBackgroundResource(R.mipmap.bg_room_charm_header)
        } else {
            flHeader.setBackgroundResource(R.mipmap.bg_room_wealth_header)
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = roomRankAdapter

        // The tab flags are not in screen order: month is 4 and total is 3, matching the flag
        // values noted on rankFlag.
        tvRankDay.setOnClickListener { onRankShow(1) }
        tvRankWeek.setOnClickListener { onRankShow(2) }
        tvRankMonth.setOnClickListener { onRankShow(4) }
        tvRankTotal.setOnClickListener { onRankShow(3) }
        onRankShow(rankFlag)
    }

    fun onRankShow(rankFlag: Int) {
        this.rankFlag = rankFlag
        // Cancelling first stops a slow earlier response from overwriting a newer tab. For
        // example, if the user taps week and then month, only the month rows reach the adapter.
        rankJob?.cancel()
        rankJob = lifecycleScope.launch {
            // A failed query becomes null here, so the list and self-rank view keep whatever they
            // showed before.
            val data = viewModel.queryRoomRankList(rankType, rankFlag).getOrNull()
            // Re-checks for cancellation after the suspending query, so a superseded job returns
            // without touching the views.
            if (!isActive) return@launch
            data?.let {
                val transform = it.roomRankList.map { rank ->
                    JXRoomRankWithVipBean().apply {
                        this.setRank(rank)
                        // Looks up VIP info by the rank entry's id. An entry with no match, or a
                        // response with no VIP list, gets null.
                        this.setUserVipInfo(it.vipList?.get(rank.id))
                    }
                }
                roomRankAdapter.setItems(transform)
                rlMyRankView.showSelfRank(it)
            }

        }
        //顺便切换UI
        updateRankUi(rankFlag)
    }

    /**
     * 切换UI选中项
     */
    fun updateRankUi(flag: Int) {
        // Each branch highlights one tab and resets the other three to white80 with no background.
        // A flag outside 1 to 4 leaves every tab unchanged.
        when (flag) {
            1 -> {
                if (rankType == 2) {
                    // The charm type (2) uses the main colour for the selected tab, and the wealth
                    // type uses yellow; the three other branches repeat this rule.
                    tvRankDay.setTextColor(ResourceUtils.getAppColor(R.color.lana_color_main))
                } else {
                    tvRankDay.setTextColor(ResourceUtils.getAppColor(R.color.lana_color_yellow))
                }
                tvRankWeek.setTextColor(ResourceUtils.getAppColor(R.color.white80))
                tvRankMonth.setTextColor(ResourceUtils.getAppColor(R.color.white80))
                tvRankTotal.setTextColor(ResourceUtils.getAppColor(R.color.white80))

                tvRankDay.background = ResourceUtils.getAppDrawable(R.drawable.room_rank_indictor_text_bg)
                tvRankWeek.background = null
                tvRankMonth.background = null
                tvRankTotal.background = null
            }
            2 -> {
                tvRankDay.setTextColor(ResourceUtils.getAppColor(R.color.white80))
                if (rankType == 2) {
                    tvRankWeek.setTextColor(ResourceUtils.getAppColor(R.color.lana_color_main))
                } else {
                    tvRankWeek.setTextColor(ResourceUtils.getAppColor(R.color.lana_color_yellow))
                }
                tvRankMonth.setTextColor(ResourceUtils.getAppColor(R.color.white80))
                tvRankTotal.setTextColor(ResourceUtils.getAppColor(R.color.white80))

                tvRankDay.background = null
                tvRankWeek.background = ResourceUtils.getAppDrawable(R.drawable.room_rank_indictor_text_bg)
                tvRankMonth.background = null
                tvRankTotal.background = null
            }
            3 -> {
                tvRankDay.setTextColor(ResourceUtils.getAppColor(R.color.white80))
                tvRankWeek.setTextColor(ResourceUtils.getAppColor(R.color.white80))
                tvRankMonth.setTextColor(ResourceUtils.getAppColor(R.color.white80))
                if (rankType == 2) {
                    tvRankTotal.setTextColor(ResourceUtils.getAppColor(R.color.lana_color_main))
                } else {
                    tvRankTotal.setTextColor(ResourceUtils.getAppColor(R.color.lana_color_yellow))
                }

                tvRankDay.background = null
                tvRankWeek.background = null
                tvRankMonth.background = null
                tvRankTotal.background = ResourceUtils.getAppDrawable(R.drawable.room_rank_indictor_text_bg)

            }
            // Flag 4 is the month tab, even though this branch comes after the total tab's flag 3.
            4 -> {
                tvRankDay.setTextColor(ResourceUtils.getAppColor(R.color.white80))
                tvRankWeek.setTextColor(ResourceUtils.getAppColor(R.color.white80))
                if (rankType == 2) {
                    tvRankMonth.setTextColor(ResourceUtils.getAppColor(R.color.lana_color_main))
                } else {
                    tvRankMonth.setTextColor(ResourceUtils.getAppColor(R.color.lana_color_yellow))
                }
                tvRankTotal.setTextColor(ResourceUtils.getAppColor(R.color.white80))

                tvRankDay.background = null
                tvRankWeek.background = null
                tvRankMonth.background = ResourceUtils.getAppDrawable(R.drawable.room_rank_indictor_text_bg)
                tvRankTotal.background = null
            }
        }
    }
}
