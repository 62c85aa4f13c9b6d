/*
 * Bottom-sheet dialog that lists room themes in a horizontal row and applies the one tapped
 * through the presenter. setView attaches the adapter with only the default entry, then asks the
 * presenter for the list. The presenter answers through setData, which filters by room pattern,
 * sorts, puts the default entry first and selects the theme in use. A tap stores its position, and
 * the highlight moves there only when onUseRoomBgSuccess runs, so an apply that never succeeds
 * leaves the old selection. Locked cells open a VIP tips dialog instead.
 */
package com.tellalor.sing.app.room.main.theme

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.service.ServiceLocator
import com.dalsarel.core.SysEnv
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment
import com.tellalor.sing.app.vip.VipPrivilegeTipsDialog
import com.tellalor.sing.service.room.RoomComponentProvider
import com.dravivo.common.R
import pb.nano.JmRoomExt

class RoomThemeDialogFragmentV2 : MVPBaseDialogFragment<IJTRoomThemeViewV2,JTRoomThemePresenterV2>(),IJTRoomThemeViewV2 {

    private val mAdapter : RoomThemeAdapter by lazy {
        RoomThemeAdapter(R.layout.item_room_theme_v2)
    }
    /**
     * Position of the last tap, waiting for the success callback.
     */
    private var mSelectedPosition = 0
    /**
     * Kept so an earlier tips dialog is dismissed before a new one is shown.
     */
    private var mVipPrivilegeTipsDialog : VipPrivilegeTipsDialog? = null
    private lateinit var roomThemeRV: RecyclerView

    /**
     * Source order is kept. In a pattern-20 room, items with no config are dropped; in other rooms
     * they are kept.
     */
    private fun convertData(list: List<JmRoomExt.JmRoomAllDecorateItem>):ArrayList<RoomThemeInfo> {
        val result = ArrayList<RoomThemeInfo>()
        if (list.isNotEmpty()){
            if (mPresenter.getRoomPattern() == 20){
                val filter = list.filter {
                    val info =
                        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.roomThemeCtrl.roomDecorateConfigManager.getDecorateConfigById(
                            it.decorateId
                        )
                    info != null && info.mode == 20 //只展示明星房的皮肤
                }
                filter.forEach {
                    result.add(RoomThemeInfo(it))
                }
            }else{
                val filter = list.filter {
                    val info =
                        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.roomThemeCtrl.roomDecorateConfigManager.getDecorateConfigById(
                            it.decorateId
                        )
                    info == null || info.mode != 20 //过滤明星房的皮肤
                }
                filter.forEach {
                    result.add(RoomThemeInfo(it))
                }
            }
        }
        return result
    }

    /**
     * Returns the index of the first item in use, or 0 (the default entry) when none is in use or
     * the list is empty.
     */
    private fun getSelectedPosition(list: ArrayList<RoomThemeInfo>) =
        if (list.size > 0){
            var result = 0
            for (i in list.indices){
                if (list[i].isUse) {
                    result = i
                    break
                }
            }
            result
        }else{
            0
        }
    /**
     * Runs in onStart so the dialog window exists: full screen width, pinned to the bottom, with
     * no dimming behind.
     */
    private fun initDialog(){
        dialog?.apply {
            window?.apply {
                attributes = attributes.apply {
                    gravity = Gravity.BOTTOM
                    width = SysEnv.SCREEN_WIDTH
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
                setWindowAnimations(R.style.visitingAnim)
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                setBackgroundDrawableResource(R.drawable.room_tools_bg)
            }
        }
    }

    private fun initRecyclerView(){
        roomThemeRV.adapter = mAdapter
        roomThemeRV.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
        // A cell counts as locked when its lock_icon view is visible; the tip then shows the
        // item's vipLevel. Position 0 applies id 0, the default theme.
        mAdapter.setOnItemClickListener { _, view, position ->
            mSelectedPosition = position
            val vip_icon = view.findViewById<ImageView>(R.id.lock_icon)
            if (vip_icon.visibility==View.VISIBLE){
                mVipPrivilegeTipsDialog?.dismissAllowingStateLoss()
                mVipPrivilegeTipsDialog = VipPrivilegeTipsDialog.newInstance(getString(R.string.AvailableToVip,"${mAdapter.getItem(position)?.vipLevel}"))
                mVipPrivilegeTipsDialog?.show(parentFragmentManager, "VipPrivilegeTipsDialog")
            }else{
                if (position == 0){
                    mPresenter.useRoomTheme(0)
                }else{
                    //使用
                    val roomThemeInfo = mAdapter.getItem(position)
                    mPresenter.useRoomTheme(roomThemeInfo.decorateId)
                }
            }
        }
        // A one-item list, so the default entry shows before the data arrives.
        val list = ArrayList<RoomThemeInfo>()
        list.add(RoomThemeInfo(null))
        mAdapter.setNewInstance(list)
    }

    override fun onStart() {
        super.onStart()
        initDialog()
    }

    /**
     * The only place where a tap's position becomes the adapter's selection.
     */
    override fun onUseRoomBgSuccess() {
        mAdapter.setSelectedPosition(mSelectedPosition)
    }

    /**
     * Empty data leaves just the default entry, selected.
     */
    override fun setData(data: MutableList<JmRoomExt.JmRoomAllDecorateItem>) {
        if (data.isEmpty()){
            val list = ArrayList<RoomThemeInfo>()
            list.add(RoomThemeInfo(null))
            mAdapter.setNewInstance(list)
            mAdapter.setSelectedPosition(0)
        }else{
            val items = convertData(data)
            // Themes in use come first, then higher weight. Example: A(not used, w5), B(used, w1),
            // C(not used, w9) sort to B, C, A. After the default entry is added, the list is
            // default, B, C, A and index 1 is selected.
            items.sortWith { o1, o2 ->
                if (o1.isUse != o2.isUse){
                    o2.isUse.compareTo(o1.isUse)
                }else{
                    o2.weight.compareTo(o1.weight)
                }
            }
            items.add(0, RoomThemeInfo(null))
            // Worked out after the default entry is inserted, so the index matches the adapter's
            // data.
            val selectedPosition = getSelectedPosition(items)
            mAdapter.setNewInstance(items)
            mAdapter.setSelectedPosition(selectedPosition)
        }
    }

    override fun initBefore() {
    }

    override fun setView() {
        initRecyclerView()
        // The request goes out after the adapter is attached, so setData always has a bound list.
        mPresenter.getAllRoomThemeList()
    }

    override fun setListener() {

    }

    override fun createPresenter(): JTRoomThemePresenterV2 {
        return JTRoomThemePresenterV2()
    }

    override fun findView() {
        // roomThemeRV is lateinit, so initRecyclerView throws if this has not run before it.
        roomThemeRV = findViewById(R.id.roomThemeRV) as RecyclerView
    }

    override fun setGold(gold: Long) {

    }

    override fun showQuickRechargeView(quickMoney: Long) {

    }

    override fun getContentViewId(): Int {
        return R.layout.dialog_room_theme_v2
    }

}
