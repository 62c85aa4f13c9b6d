/*
 * Binds each draw log entry as a row with its time, a draw-count label and a nested list of won
 * gifts. The entry's type maps to a count, and the count picks the singular or plural string. Each
 * gift id is looked up in the gift manager's data and turned into a display row, and the rows are
 * sorted by value before a new sub-adapter receives them.
 */
package com.tellalor.sing.roomplugins.magiccube.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.display2.DensityUtil
import app.gift.GiftManager
import app.init.AppEnv
import app.service.ServiceLocator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellalor.sing.app.hall.RecycleViewDivider
import com.tellalor.sing.roomplugins.bean.MagicCubeSubRecordInfo
import com.dravivo.common.R
import pb.nano.JmCrackEggExt

class MagicCubeMyRecordListAdapter(layoutResId: Int) : BaseQuickAdapter<JmCrackEggExt.LogMsgItem, BaseViewHolder>(layoutResId) {
    /**
     * Each bind builds a new sub-adapter and layout manager, so a recycled row never keeps the
     * previous entry's gift list.
     */
    private fun initRecyclerView(recyclerView: RecyclerView, hisItems: Array<JmCrackEggExt.HisItem>) {
        val adapter = MagicCubeMyRecordSubListAdapter(R.layout.item_magic_cube_my_record_sub_list)

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        // 首先检查RecyclerView的item装饰数量
        if (recyclerView.itemDecorationCount == 0) {
            // 动态添加分割线
            recyclerView.addItemDecoration(RecycleViewDivider(recyclerView.context, LinearLayoutManager.VERTICAL, DensityUtil.dpToPx(10f), 0))
        }
        // A gift id with no match in the gift data is dropped, so the nested list can be shorter
        // than the entry's items or empty.
        val magicCubeSubRecordInfos = mutableListOf<MagicCubeSubRecordInfo>()
        hisItems.forEach { recordItem ->
            val jmGiftsBean = ServiceLocator.getService(GiftManager::class.java).giftDataManager.getGiftById(recordItem.giftId)
            jmGiftsBean?.let {
                magicCubeSubRecordInfos.add(MagicCubeSubRecordInfo(it.giftIcon, it.name, recordItem.giftNum, it.price))
            }
        }

        // Rows are ordered by giftValue, highest first. For example, values 50 and 500 put the 500
        // row on top.
        if (magicCubeSubRecordInfos.size > 1) {
            magicCubeSubRecordInfos.sortByDescending { magicCubeSubRecordInfo ->
                magicCubeSubRecordInfo.giftValue
            }
        }

        (adapter as BaseQuickAdapter<MagicCubeSubRecordInfo, *>).setNewInstance(magicCubeSubRecordInfos)
    }

    override fun convert(holder: BaseViewHolder, item: JmCrackEggExt.LogMsgItem) {
        holder.setText(R.id.dateTimeTV, item.crackTime)
        val runTimes = getRunTimesByType(item.crackType)
        // Only a count of exactly 1 uses the singular string. Counts of 10 and 100 use the plural
        // one.
        if (runTimes == 1) {
            holder.setText(R.id.runTimesTV, AppEnv.getFormattedString(R.string.MagicCube_UseNumber1, runTimes.toString()))
        } else {
            holder.setText(R.id.runTimesTV, AppEnv.getFormattedString(R.string.MagicCube_UseNumber, runTimes.toString()))
        }
        val recyclerView = holder.getView<RecyclerView>(R.id.subRecordRV)
        val hisItems = item.items
        initRecyclerView(recyclerView, hisItems)
    }

    /**
     * crackType 1 gives 10 and 2 gives 100. Every other value, including 0 or an unknown type,
     * gives 1.
     */
    private fun getRunTimesByType(cubeType: Int): Int {
        return when (cubeType) {
            1 -> {
                10
            }

            2 -> {
                100
            }

            else -> {
                1
            }
        }
    }
}
