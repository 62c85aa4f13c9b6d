/*
 * Shows a list of the room's online users, leaving out the current user, in a container chosen by
 * the caller. The companion adds the fragment, and initViewAndData binds the views, moves the
 * title bar below the status bar and starts a single load. loadData fetches the rank list through
 * RoomViewModel and pairs each entry with its VIP info. It then fills RoomOnlineUserAdapter or
 * shows the empty-result image. The status bar mode is set to true on setup and reset to false in
 * onDestroyView.
 */
package com.tellalor.sing.room.setting

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.display2.DensityUtil
import app.log.Logger
import app.service.ServiceLocator
import com.renvovia.base.BaseFragment
import com.tellalor.base.kt.visable
import com.tellalor.sing.app.room.data.beans.JXRoomRankWithVipBean
import com.tellalor.sing.login.R
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.util.LocaleHelper
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.viewmodel.RoomViewModel
import com.dravivo.multiadapter.extension.LinearLayoutManagerWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoomOnlineMemberFragment : BaseFragment() {
    private val viewModel by viewModels<RoomViewModel>()

    private val mAdapter by lazy { RoomOnlineUserAdapter(this) }

    private lateinit var recyclerView: RecyclerView
    private lateinit var btnBack: ImageView
    private lateinit var no_result: ImageView
    private lateinit var title_bar: View

    override fun getLayout(): Int {
        return R.layout.room_online_user_list
    }

    override fun initVariable(arguments: Bundle?) {

    }

    override fun initViewAndData() {
        val statusBarHeight = DensityUtil.getStatusBarHeight(requireActivity())

        title_bar = rootView.findViewById(R.id.title_bar)
        recyclerView=rootView.findViewById(R.id.recyclerView)
        btnBack = rootView.findViewById(R.id.btnBack)
        no_result = rootView.findViewById(R.id.no_result)

        // The margin is added only when a status bar height is reported, and the safe cast leaves
        // the title bar unchanged if its parent is not a LinearLayout.
        if (statusBarHeight > 0) {
            val layoutParams = title_bar.layoutParams as? LinearLayout.LayoutParams
            layoutParams?.let {
                it.setMargins(0, statusBarHeight + DensityUtil.dp2px(20f), 0, 0)
                title_bar.layoutParams = it
            }
        }
        StatusBarUtils.setStatusBarMode(requireActivity(), true)

        recyclerView.layoutManager = LinearLayoutManagerWrapper(recyclerView.context)
        recyclerView.adapter = mAdapter
        loadData(true)

        // Flips the back icon horizontally when LocaleHelper reports an Arabic locale.
        if (LocaleHelper.isLocalAr()) {
            btnBack.scaleX = -1f
        }
        btnBack.setOnClickListener {
            dissmissFragment()
        }
    }

    private fun loadData(isRefresh: Boolean) {
        // A refresh empties the adapter before the request, so old rows are gone while it runs.
        if (isRefresh) {
            mAdapter.clear()
        }
        lifecycleScope.launch {
            // getOrNull turns a failed query into null, so nothing is set and the empty image
            // stays hidden too.
            viewModel.queryRoomRankList(1, 2).getOrNull()?.let {
                val dataList = ArrayList<JXRoomRankWithVipBean>()
                val uid = (ServiceLocator.getService(RoomComponentProvider::class.java)).roomSession.getMasterInfo().getId()
                it.roomRankList.forEach { rank ->
                    val rankBean = JXRoomRankWithVipBean()
                    rankBean.rank = rank
                    // If vipList is null or has no entry for this id, userVipInfo is null.
                    val userVip = it.vipList?.get(rank.id)
                    rankBean.userVipInfo = userVip

                    // the current user is left out of the list
                    if (rankBean.rank.id != uid) {
                        dataList.add(rankBean)
                    }
                }
                // If only the current user was returned, dataList is empty, so no_result is shown
                // and the adapter stays cleared.
                withContext(Dispatchers.Main) {
                    if (dataList.isNotEmpty()){
                        mAdapter.setData(dataList)
                    }else{
                        no_result.visable()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * commitAllowingStateLoss lets the removal go through even after the activity has saved its
     * state.
     */
    fun dissmissFragment() {
        Logger.info(TAG, "dissmissFragment")
        activity?.supportFragmentManager?.beginTransaction()
            ?.remove(this)
            ?.commitAllowingStateLoss()
    }

    companion object {
        private const val TAG = "RoomOnlineMemberFragment"
        /**
         * The fragment is added under TAG without a back stack entry, and the new instance is
         * returned to the caller.
         */
        fun gotoRoomOnlineMemberFragment(
            fragmentManager: FragmentManager,
            containId: Int
        ): RoomOnlineMemberFragment { //指定显示的位置
            val fragment = RoomOnlineMemberFragment()

            fragmentManager.beginTransaction()
                .add(containId, fragment, TAG)
                .commitAllowingStateLoss()

            return fragment;
        }
    }

    override fun onDestroyView() {
        // This resets the mode set in initViewAndData; requireActivity throws if the fragment is
        // no longer attached.
        StatusBarUtils.setStatusBarMode(requireActivity(), false)

        super.onDestroyView()
    }
}
