/*
 * Lets the user pick a room seat style, previewing a background image and eight seat images, and
 * applies the choice through the application-scoped RoomSettingViewModel. initViewAndData binds
 * the views, requests the style list and observes it. Each emission rebuilds _dataList with a
 * built-in default entry at position 0 followed by the server styles, then installs an adapter
 * that draws each entry. Taps on the list change selectedNum and refresh the preview. Confirm
 * checks the room level against the selected entry's needLevel before sending its id, and callback
 * closes the fragment on success.
 */
package com.tellalor.sing.room.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.base.BaseFragment
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.visable
import com.tellalor.sing.app.room.privilege.MyPrivilegeDialog
import com.tellalor.sing.app.room.setting.RoomSettingViewModel
import com.tellalor.sing.login.R
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.multiadapter.extension.LinearLayoutManagerWrapper
import toast.ToastUtil
import pb.nano.JmRoomExt

class RoomSeatStyleSettingFragment : BaseFragment() {

    /**
     * Assigned in initViewAndData and shared with the rest of the app through ViewModelHelper, so
     * curUseSeatStyle and curRoomLevelLiveData reflect state held outside this fragment.
     */
    var roomSettingViewModel: RoomSettingViewModel? = null
    /**
     * Passed to setRoomSeatStyle on confirm. On success it removes this fragment and shows a
     * toast. It is set to null in onDestroy, and confirm sends nothing while it is null.
     */
    var callback: ((Boolean) -> Unit)? = { isSuc ->
        if (isSuc) {
            dissmissFragment(requireActivity().supportFragmentManager)
            ToastUtil.showToast(R.string.player_area_succeed)
        }
    }
    private lateinit var room_bg_list: RecyclerView

    private lateinit var cancel: View
    private lateinit var confirm: View
    private lateinit var room_bg: ImageView
    private lateinit var seat1: ImageView
    private lateinit var seat2: ImageView
    private lateinit var seat3: ImageView
    private lateinit var seat4: ImageView
    private lateinit var seat5: ImageView
    private lateinit var seat6: ImageView
    private lateinit var seat7: ImageView
    private lateinit var seat8: ImageView

    override fun getLayout(): Int {
        return R.layout.room_seat_style_change_fragment_main_layout
    }

    override fun initVariable(arguments: Bundle?) {

    }

    /**
     * Always goes through the activity's supportFragmentManager. commitAllowingStateLoss lets the
     * removal run even after the activity has saved its state, where a plain commit would throw.
     */
    private fun dissmissFragment(fragmentManager: FragmentManager) {
        Logger.info(RoomModelSettingFragment.TAG, "dissmissFragment")
        fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    /**
     * Index into _dataList of the highlighted entry. 0 is the built-in default, and server style i
     * sits at i + 1. Confirm reads _dataList at this index.
     */
    var selectedNum = 0

    /**
     * Rebuilt on each emission of roomSeatStyleInfoLiveData and used directly as the adapter's
     * data.
     */
    private val _dataList = ArrayList<JmRoomExt.RoomChairStyle>()
    val dataList: List<JmRoomExt.RoomChairStyle>
        get() = _dataList

    override fun onDestroy() {
        callback = null
        super.onDestroy()
    }

    /**
     * Restores the local default background and the local chair image on all eight seats. Used
     * when the default entry is chosen or when no server style matches the current one.
     */
    internal fun loadDefaultRoomBg() {
        GlideLoader.loadImage(room_bg, R.drawable.bg_app_default_theme_style)
        GlideLoader.loadImage(seat1, R.mipmap.room_sitdown_chair)
        GlideLoader.loadImage(seat2, R.mipmap.room_sitdown_chair)
        GlideLoader.loadImage(seat3, R.mipmap.room_sitdown_chair)
        GlideLoader.loadImage(seat4, R.mipmap.room_sitdown_chair)
        GlideLoader.loadImage(seat5, R.mipmap.room_sitdown_chair)
        GlideLoader.loadImage(seat6, R.mipmap.room_sitdown_chair)
        GlideLoader.loadImage(seat7, R.mipmap.room_sitdown_chair)
        GlideLoader.loadImage(seat8, R.mipmap.room_sitdown_chair)
    }

    /**
     * Both names are turned into CDN URLs through JMPathData. The same seat image goes on all
     * eight seats.
     */
    internal fun loadRoomBg(backgroundImg: String, seatIconId: String) {
        GlideLoader.load(
            room_bg,
            JMPathData.getOssCdnResourceUrl(backgroundImg)
        )
        GlideLoader.load(
            seat1,
            JMPathData.getOssCdnResourceUrl(seatIconId)
        )
        GlideLoader.load(
            seat2, JMPathData.getOssCdnResourceUrl(seatIconId)
        )
        GlideLoader.load(
            seat3, JMPathData.getOssCdnResourceUrl(seatIconId)
        )
        GlideLoader.load(
            seat4, JMPathData.getOssCdnResourceUrl(seatIconId)
        )
        GlideLoader.load(
            seat5, JMPathData.getOssCdnResourceUrl(seatIconId)
        )
        GlideLoader.load(
            seat6, JMPathData.getOssCdnResourceUrl(seatIconId)
        )
        GlideLoader.load(
            seat7, JMPathData.getOssCdnResourceUrl(seatIconId)
        )
        GlideLoader.load(
            seat8, JMPathData.getOssCdnResourceUrl(seatIconId)
        )
    }

    override fun initViewAndData() {

        room_bg_list = getRootView().findViewById(R.id.room_bg_list)
        cancel = getRootView().findViewById(R.id.cancel)
        confirm = getRootView().findViewById(R.id.confirm)
        room_bg = getRootView().findViewById(R.id.room_bg)
        seat1 = getRootView().findViewById(R.id.seat1)
        seat2 = getRootView().findViewById(R.id.seat2)
        seat3 = getRootView().findViewById(R.id.seat3)
        seat4 = getRootView().findViewById(R.id.seat4)
        seat5 = getRootView().findViewById(R.id.seat5)
        seat6 = getRootView().findViewById(R.id.seat6)
        seat7 = getRootView().findViewById(R.id.seat7)
        seat8 = getRootView().findViewById(R.id.seat8)

        roomSettingViewModel =
            ViewModelHelper.getApplicationModel(RoomSettingViewModel::class.java)
        // The request is sent before the observer is attached. The list arrives later through
        // roomSeatStyleInfoLiveData, and the observer below is tied to the view lifecycle.
        roomSettingViewModel?.reqRoomSeatStyle()
        roomSettingViewModel?.roomSeatStyleInfoLiveData?.observe(viewLifecycleOwner, { list ->
            list?.run {
                // Offset by one because position 0 is taken by the default entry. For example, if
                // curUseSeatStyle matches the server item at index 2, selectedNum becomes 3, which
                // is where that item sits in _dataList.
                list.list.forEachIndexed { index, item ->
                    if (item.id == roomSettingViewModel?.curUseSeatStyle?.id) {
                        selectedNum = index + 1
                        loadRoomBg(item.backgroundImg, item.chairImg)
                    }
                }
                // No server style matched the current one, and selectedNum was never set away from
                // 0, so the default entry stays highlighted.
                if (selectedNum == 0) {
                    loadDefaultRoomBg()
                }
                _dataList.clear()
                // Position 0 is the always unlocked default style
                val first = JmRoomExt.RoomChairStyle()
                first.id = 0
                first.needLevel = 0
                first.isUnlock = true
                _dataList.add(first)
                _dataList.addAll(this.list)
                // A new layout manager and a new adapter are created on every emission, so the
                // list is fully redrawn each time.
                room_bg_list.layoutManager =
                    LinearLayoutManagerWrapper(
                        requireActivity(),
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                room_bg_list.adapter =
                    object : BaseQuickAdapter<JmRoomExt.RoomChairStyle, BaseViewHolder>(
                        R.layout.room_seat_style_item_layout,
                        _dataList
                    ) {
                        override fun convert(helper: BaseViewHolder, item: JmRoomExt.RoomChairStyle) {
                            // The adapter resolves the position from its data and compares it with
                            // selectedNum below to decide whether the selection box is shown.
                            val position = getItemPosition(item)
                            val icon = helper.getView<ImageView>(R.id.seat_style_icon)
                            val lockView = helper.getView<ImageView>(R.id.lock_model)
                            val tvPeriod = helper.getView<TextView>(R.id.tv_period_of_validity)
                            val selectBox = helper.getView<ImageView>(R.id.select_box)
                            val txtView = helper.getView<TextView>(R.id.txt)
                            // Text is set only when from is 1 (the required level) or 2 (the
                            // item's own context). Any other value writes no text.
                            when(item.from){
                                1 -> txtView.text = getString(R.string.RoomUnlocked,item.needLevel.toString())
                                2 -> txtView.text = item.context
                            }
                            // The default entry has id 0 and no CDN image, so it shows the bundled
                            // chair drawable.
                            if (item.id != 0) {
                                GlideLoader.load(
                                    icon,
                                    JMPathData.getOssCdnResourceUrl(item.chairImg)
                                )
                            } else {
                                GlideLoader.loadImage(icon, R.mipmap.room_sitdown_chair)
                            }

                            if (item.isUnlock) {
                                lockView.gone()
                            } else {
                                lockView.visable()
                            }
                            // 使用有效间
                            if (item.isUnlock && item.expireTime > 0L) {
                                tvPeriod.visable()
                                tvPeriod.text =
                                    MyPrivilegeDialog.getTermOfValidityStr(item.expireTime)
                            } else {
                                tvPeriod.gone()
                            }
                            if (position == selectedNum) {
                                selectBox.visable()
                            } else {
                                selectBox.gone()
                            }

                            // The prompt toast appears only while the lock icon is visible. The
                            // selection and preview still move to the tapped item either way.
                            // Whether it can be applied is decided by the level check in confirm.
                            helper.itemView.setOnClickListener {
                                if (lockView.visibility == View.VISIBLE) {
                                    if (!TextUtils.isEmpty(item.prompt)) {
                                        ToastUtil.showTip(item.prompt)
                                    }
                                }
                                selectedNum = position
                                // Redraws every row so the selection box leaves the old position
                                // and appears on the new one.
                                room_bg_list.adapter?.notifyDataSetChanged()
                                if (item.id != 0) {
                                    loadRoomBg(item.backgroundImg.toString(), item.chairImg.toString())
                                } else {
                                    loadDefaultRoomBg()
                                }
                            }
                        }
                    }
            }
        })


        // Closes the fragment without applying anything.
        cancel.setOnClickListener {
            dissmissFragment(requireActivity().supportFragmentManager)
        }

        confirm.setOnClickListener {
            // Guards the index below, since _dataList stays empty until the first list arrives.
            if (_dataList.isEmpty()) {
                return@setOnClickListener
            }
            val data = _dataList[selectedNum]
            var levelNeed:Long = data?.needLevel?.toLong() ?: 0
            // Falls back to level 0 when the level live data holds no value. For example,
            // needLevel 5 with level 3 shows the upgrade tip and stops. The default entry has
            // needLevel 0, so it passes for any level of 0 or more.
            val levelData = roomSettingViewModel?.curRoomLevelLiveData?.value
            val levelValue = levelData?.level ?: 0L
            if (levelValue < levelNeed){
                ToastUtil.showTip(getString(R.string.RoomLevelUpgradeCanUnlocked, data?.needLevel.toString()))
                return@setOnClickListener
            }

            // Sends the selected id only while callback is still set, and passes callback along so
            // a successful call closes this fragment.
            data?.run { callback?.let { roomSettingViewModel?.setRoomSeatStyle(data.id, it) } }
        }
    }

    companion object {
        /**
         * Puts a new instance into the container with the given id, tagged with
         * RoomModelSettingFragment.TAG, and uses commitAllowingStateLoss. The instance is returned
         * right away, before the transaction has run.
         */
        fun gotoRoomSeatStyleSettingFragment(
            fragmentManager: FragmentManager,
            id: Int
        ): RoomSeatStyleSettingFragment {
            val fragment = RoomSeatStyleSettingFragment()
            fragmentManager.beginTransaction().replace(id, fragment, RoomModelSettingFragment.TAG)
                .commitAllowingStateLoss()
            return fragment
        }
    }
}
