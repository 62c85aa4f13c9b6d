/*
 * Shows a grid of privilege items and reports the chosen one to a listener, allowing selection
 * only when the user's VIP level is high enough. Callers create it through newInstance, which
 * fills the private list and stores the listener before any view exists. findView then hands that
 * same list to the adapter. Later changes go through updatePrivilegeList, which changes the list
 * in place and refreshes it. checkNoData runs when the page becomes visible or after an update; it
 * shows or hides the empty image and re-sends the adapter's current selection, or null, to the
 * listener.
 */
package com.tellalor.sing.app.room.privilege

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalvenix.core.ui.baseview.BaseFragment
import com.tellalor.sing.app.room.privilege.bean.PrivilegeItemInfo
import com.tellalor.sing.app.vip.VipPrivilegeTipsDialog
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.display2.DensityUtil
import app.log.Logger
import app.service.ServiceLocator

open class PrivilegeFragment : BaseFragment() {

	private var mRecyclerView: RecyclerView? = null

	private var mNoDataIV: ImageView? = null

	private val mAdapter: PrivilegeAdapter by lazy {
		PrivilegeAdapter(R.layout.layout_my_privilege_list_item)
	}

	/**
	 * The adapter is given this exact list at the end of findView, so clear and addAll change its
	 * data directly, but it still needs notifyDataSetChanged to redraw.
	 */
	private val mPrivilegeList = arrayListOf<PrivilegeItemInfo>()

	private var mOnSelectPrivilegeItemListener: OnSelectPrivilegeItemListener? = null

	// VIP等级不足时弹出的提示弹窗
	private var mVipPrivilegeTipsDialog: VipPrivilegeTipsDialog? = null

	override fun findView() {
		mRecyclerView = findViewById(R.id.mRecyclerView) as RecyclerView
		mNoDataIV = findViewById(R.id.mNoDataIV) as ImageView

		mRecyclerView?.adapter = mAdapter
		mRecyclerView?.addItemDecoration(
			JMGridSpacingItemDecoration(
				DensityUtil.dp2px(10.5f),
				DensityUtil.dp2px(10f),
				false
			)
		)
		mRecyclerView?.setHasFixedSize(true)
		mAdapter.setOnItemClickListener(object : OnItemClickListener {
			override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
				(adapter.getItem(position) as? PrivilegeItemInfo)?.apply {
					val icon = view.findViewById<ImageView>(R.id.lock_icon)
					// A missing session or profile counts as level 0. For example, a level-2 user
					// tapping an item that needs level 3 gets the tip dialog instead of a
					// selection.
					var userCurrentVipLevel =
						ServiceLocator.getService(IJMUserService::class.java).getUserSession()
							?.masterProfile?.vipLevel ?: 0

					if (userCurrentVipLevel < needVipLevel) {
						// 弹窗提示开通所需最低VIP等级，低于此等级不可使用
						mVipPrivilegeTipsDialog?.dismissAllowingStateLoss()
						val msg = getString(R.string.AvailableToVip, needVipLevel.toString())
						mVipPrivilegeTipsDialog = VipPrivilegeTipsDialog.newInstance(msg)
						mVipPrivilegeTipsDialog?.show(parentFragmentManager, "VipPrivilegeTipsDialog")
						// apply is inline, so this return leaves onItemClick itself, and neither
						// the selection nor the listener is touched.
						return
					}

					// The selection is stored in the adapter first, so a later checkNoData
					// re-sends this same item.
					mAdapter.setSelectedItem(position)
					mOnSelectPrivilegeItemListener?.onPrivilegeItemSelected(this@apply)
				}
			}
		})
		mAdapter.setNewInstance(mPrivilegeList)
	}

	override fun getContentViewId(): Int {
		return R.layout.fragment_noble_id
	}

	override fun getContainerViewId(): Int {
		return 0
	}

	override fun needCacheInMemory(): Boolean {
		return false
	}

	override fun initBefore() {
	}

	override fun onStart() {
		super.onStart()
	}

	override fun setView() {
	}

	override fun setListener() {
	}

	/**
	 * Unlike updatePrivilegeList, this neither notifies the adapter nor checks the empty state,
	 * because newInstance calls it before any view exists.
	 */
	fun setPrivilegeList(privilegeList: ArrayList<PrivilegeItemInfo>, needVipSort: Boolean) {
		mPrivilegeList.clear()
		if (needVipSort) {
			mPrivilegeList.addAll(sortVipPrivilege(privilegeList))
		} else {
			mPrivilegeList.addAll(privilegeList)
		}
	}

	override fun setUserVisibleHint(isVisibleToUser: Boolean) {
		super.setUserVisibleHint(isVisibleToUser)
		Logger.info(TAG, "PrivilegeFragment---setUserVisibleHint:" + isVisibleToUser)
		// The empty-state check runs only when the page becomes visible, not when it is hidden.
		if (isVisibleToUser) {
			checkNoData()
		}
	}

	fun updatePrivilegeList(privilegeList: ArrayList<PrivilegeItemInfo>, needVipSort: Boolean) {
		mPrivilegeList.clear()
		if (needVipSort) {
			mPrivilegeList.addAll(sortVipPrivilege(privilegeList))
		} else {
			mPrivilegeList.addAll(privilegeList)
		}
		mAdapter.notifyDataSetChanged()
		checkNoData()
	}

	override fun onResume() {
		super.onResume()
	}

	private fun checkNoData() {
		// post delays the check until the view's queue runs. Before findView, mNoDataIV is null,
		// so nothing is scheduled.
		mNoDataIV?.post {
			if (mAdapter.data.isEmpty()) {
				mNoDataIV?.visibility = View.VISIBLE
				// On an empty list the listener gets null, so it can clear whatever it showed
				// before.
				mOnSelectPrivilegeItemListener?.onPrivilegeItemSelected(null)
			} else {
				mNoDataIV?.visibility = View.GONE
				mOnSelectPrivilegeItemListener?.onPrivilegeItemSelected(mAdapter.getSelectedItem())
			}
		}
	}

	override fun onDestroyView() {
		// This only drops the reference; the dialog itself is not dismissed here.
		mVipPrivilegeTipsDialog = null
		super.onDestroyView()
	}

	override fun onBackPressed(): Boolean {
		return false
	}

	// 设置点击事件回调
	private fun setOnSelectPrivilegeItemListener(listener: OnSelectPrivilegeItemListener) {
		mOnSelectPrivilegeItemListener = listener
	}

	// 按所需VIP等级从小到大排序
	private fun sortVipPrivilege(privilegeItemList: ArrayList<PrivilegeItemInfo>): ArrayList<PrivilegeItemInfo> {
		if (privilegeItemList.size <= 1) {
			return privilegeItemList
		}
		privilegeItemList.sortBy {
			return@sortBy it.needVipLevel
		}
		return privilegeItemList
	}

	interface OnSelectPrivilegeItemListener {
		fun onPrivilegeItemSelected(privilegeItemInfo: PrivilegeItemInfo?)
	}

	companion object {
		const val TAG = "PrivilegeFragment"

		/**
		 * @param sortVip 是否按所需VIP等级从小到大重新排序
		 */
		fun newInstance(
			privilegeList: ArrayList<PrivilegeItemInfo>?,
			sortVip: Boolean,
			listener: OnSelectPrivilegeItemListener,
		): PrivilegeFragment {
			val fragment = PrivilegeFragment()
			// A null list leaves the fragment empty until updatePrivilegeList is called.
			privilegeList?.let {
				fragment.setPrivilegeList(it, sortVip)
			}
			fragment.setOnSelectPrivilegeItemListener(listener)
			return fragment
		}
	}

}
