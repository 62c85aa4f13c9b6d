/*
 * Shows a room's guest slots in a list. On setup the fragment asks the shared RoomSettingViewModel
 * to fetch guest info. When the request reports success, it builds the adapter and fills it from
 * the view model's guestList. Each BroadcastRoomNewGuestChangePush event that arrives through
 * EventBus refreshes the adapter from that same list after a short pause. The adapter draws each
 * slot as locked, unlocked but empty, or assigned to a guest. The fragment also pushes its title
 * bar below the status bar and switches the status bar mode, restoring it when the view is
 * destroyed.
 */
package com.tellalor.sing.room.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.base.BaseFragment
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.visable
import com.tellalor.sing.app.room.privilege.MyPrivilegeDialog
import com.tellalor.sing.app.room.setting.RoomSettingViewModel
import com.tellalor.sing.login.R
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.util.LocaleHelper
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.util.ktutils.setDrawableLeft
import com.tellalor.viewmodel.ViewModelHelper
import app.display2.DensityUtil
import app.init.AppEnv
import app.log.Logger
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmRoomExt
import com.dravivo.multiadapter.extension.LinearLayoutManagerWrapper

class RoomGuestListFragment : BaseFragment() {
    private lateinit var title_bar: View
    internal lateinit var guest_list: RecyclerView
    private lateinit var btnBack: ImageView

    internal var mAdapter: RoomGuestListAdapter? = null

    private var callback: ((Boolean) -> Unit)? = null

    /**
     * Obtained through ViewModelHelper.getApplicationModel. The request callback only receives a
     * success flag, so the rows are always read from guestList here.
     */
    private val roomSettingViewModel =
            ViewModelHelper.getApplicationModel(RoomSettingViewModel::class.java)

    companion object {
        val TAG = "RoomGuestListFragment"

        // Replaces whatever fragment sits in contentId and tags the new one with TAG.
        // commitAllowingStateLoss lets the commit run even after state is saved, at the cost that
        // the change may be lost on restore.
        fun gotoRoomGuestListFragment(fragmentManager: FragmentManager, contentId: Int): RoomGuestListFragment {
            val discoverFragment = RoomGuestListFragment()
            fragmentManager.beginTransaction()
                    .replace(contentId, discoverFragment, TAG)
                    .commitAllowingStateLoss()
            return discoverFragment
        }
    }

    override fun initVariable(arguments: Bundle?) {
    }

    /**
     * Removal goes through the activity's support fragment manager, so it undoes
     * gotoRoomGuestListFragment only when that was called with the same manager.
     */
    fun dissmissFragment() {
        Logger.info(TAG, "dissmissFragment")
        requireActivity().supportFragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
    }

    override fun initViewAndData() {
        title_bar = rootView.findViewById(R.id.title_bar);
        guest_list = rootView.findViewById(R.id.guest_list)
        btnBack = rootView.findViewById(R.id.btnBack)
        // Registered here and unregistered in onDestroyView, so onRoomGuestChange fires only while
        // the view exists.
        EventBus.register(this)
        // On false nothing is built. The list then has no adapter, and later push events find
        // mAdapter null and do nothing.
        callback = { result ->
            if (result) {
                lifecycleScope.launch {
                    // context is null once the fragment is detached, and in that case the result
                    // is dropped.
                    context?.let { context ->
                        guest_list.layoutManager = LinearLayoutManagerWrapper(context)
                        mAdapter = RoomGuestListAdapter(this@RoomGuestListFragment)
                        guest_list.adapter = mAdapter
                        mAdapter?.setData(roomSettingViewModel.guestList)
                    }
                }
            }

        }
        // callback was assigned just above, so the !! cannot fail here.
        roomSettingViewModel.reqRoomGuestListInfo(callback!!)
        val isRtl = LocaleHelper.isLocalAr()
        if (isRtl) {
            // Mirrors the back arrow horizontally when LocaleHelper.isLocalAr reports true.
            btnBack.scaleX = -1f
        }
        btnBack.setOnClickListener {
            dissmissFragment()
        }
    }

    override fun onDestroyView() {
        EventBus.unregister(this)
        callback = null
        // Restores the status bar mode that onViewCreated switched to false.
        StatusBarUtils.setStatusBarMode(requireActivity(), true)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomGuestChange(event: JmRoomExt.BroadcastRoomNewGuestChangePush) {
        Logger.info(TAG, "onRoomGuestChange $event")
        lifecycleScope.launch {
            // Waits 100 ms before reading guestList. The event's own content is only logged, and
            // it serves just as a trigger.
            delay(100)
            mAdapter?.setData(roomSettingViewModel.guestList)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val statusBarHeight = DensityUtil.getStatusBarHeight(requireActivity())
        if (statusBarHeight > 0) {
            // The margin is applied only when the title bar's params are ConstraintLayout params.
            // For example, with a 24 px status bar and dp2px turning 10 dp into 30 px, the top
            // margin is 54 px.
            val lp = title_bar.layoutParams as? ConstraintLayout.LayoutParams
            lp?.let {
                it.setMargins(0, statusBarHeight + DensityUtil.dp2px(10f), 0, 0)
                title_bar.layoutParams = it
            }
        }
        StatusBarUtils.setStatusBarMode(requireActivity(), false)
    }

    override fun getLayout(): Int {
        return R.layout.room_guest_list_main_layout
    }

    class RoomGuestListAdapter(val fragment: RoomGuestListFragment) :
            RecyclerView.Adapter<RoomGuestItemViewHolder>() {
        private var dataList: MutableList<JmRoomExt.GuestInfo> = ArrayList()

        /**
         * Copies the items into the adapter's own list, so later changes to the passed list don't
         * appear until setData runs again. notifyDataSetChanged redraws every row.
         */
        fun setData(datas: List<JmRoomExt.GuestInfo>) {
            dataList.clear()
            dataList.addAll(datas)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RoomGuestItemViewHolder, position: Int) {
            val guestInfo = dataList[position]
            // Three states. isUnlock with expireTime > 0 shows the assigned guest with avatar and
            // validity text. isUnlock with expireTime of 0 or less shows an empty seat with a
            // setting button. Not unlocked shows the lock and the required unlockLevel.
            if (guestInfo.isUnlock) {
                holder.tvName.visable()
                if (guestInfo.expireTime > 0) {
                    // Each branch sets the visibility of every view it touches, because a recycled
                    // holder may still carry the look of another state.
                    holder.lockIcon.gone()
                    holder.seatIcon.gone()
                    holder.ivAvatar.visable()
                    holder.settingBtn.gone()
                    holder.settingTime.visable()
                    holder.tvName.setDrawableLeft(R.mipmap.room_guest_name_icon)
                    holder.tvName.text = guestInfo.name
                    GlideLoader.loadCircleAvatar(holder.ivAvatar, JMPathData.getHeadImgUrl(guestInfo.icon))
                    holder.settingTime.text = MyPrivilegeDialog.getTermOfValidityStr(guestInfo.expireTime)
                } else {
                    holder.seatIcon.visable()
                    holder.lockIcon.gone()
                    holder.ivAvatar.gone()
                    holder.settingTime.gone()
                    holder.settingBtn.visable()
                    // Clears the name icon that a recycled assigned-guest row may have left
                    // behind.
                    holder.tvName.setCompoundDrawables(null, null, null, null)
                    holder.tvName.text = AppEnv.getString(R.string.ToBeSet)
                    holder.settingBtn.setOnClickListener {
                        // Opens RoomOnlineMemberFragment in the hosting activity's
                        // R.id.root_content container.
                        RoomOnlineMemberFragment.gotoRoomOnlineMemberFragment(fragment.requireActivity().supportFragmentManager, R.id.root_content)
                    }
                }
                holder.lockTips.gone()
                holder.lockTitle.gone()
            } else {
                holder.ivAvatar.gone()
                holder.lockIcon.visable()
                holder.seatIcon.visable()
                holder.tvName.gone()
                holder.lockTips.visable()
                holder.lockTitle.visable()
                holder.lockTips.text = AppEnv.getFormattedString(R.string.RoomUnlocked, guestInfo.unlockLevel).toString()
                holder.settingTime.gone()
                holder.settingBtn.gone()
            }
        }

        override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
        ): RoomGuestItemViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.room_guest_list_item_layout, parent, false)
            return RoomGuestItemViewHolder(view)
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        /**
         * Empties the list without notifying the RecyclerView, so the shown rows stay until the
         * next notify call.
         */
        fun clear() {
            dataList.clear()
        }
    }

    /**
     * Looks up the item layout's views once per created row, so onBindViewHolder can reuse them on
     * every bind.
     */
    class RoomGuestItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivAvatar: ImageView = itemView.findViewById(R.id.header)
        var lockIcon: ImageView = itemView.findViewById(R.id.guest_lock_icon)
        var seatIcon: ImageView = itemView.findViewById(R.id.guest_seat_icon)
        var tvName: TextView = itemView.findViewById(R.id.guest_name)

        var lockTitle: TextView = itemView.findViewById(R.id.lock_title)
        var lockTips: TextView = itemView.findViewById(R.id.lock_tips)
        var settingBtn: TextView = itemView.findViewById(R.id.setting_btn)
        var settingTime: TextView = itemView.findViewById(R.id.setting_time)
    }
}
