package com.tellalor.sing.app.user.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.user.bean.UserCenterItemBean
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.util.RouteHelper
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R

/**
 * Layout is chosen by itemType: 0 is a normal row, 1 is the VIP entry.
 */
class UserCenterAdapter : BaseMultiItemQuickAdapter<UserCenterItemBean, BaseViewHolder>() {
    /**
     * Shown only on the row whose key is "Union".
     */
    private var mUnionUnreadMsgCount: Int = 0

    companion object {
        const val TAG = "UserCenterAdapter"
        /**
         * Payload names double as row keys; each refreshes the row with the same key.
         */
        const val PAYLOADS_UNION = "Union"
        const val PAYLOADS_VERDICT_STATUS = "HawkeyeGuardians"
    }

    init {
        addItemType(0, R.layout.item_user_center_list_normal)
        addItemType(1, R.layout.item_user_center_list_vip)
    }

    fun setUnionUnreadMsgCount(unreadCount: Int) {
        mUnionUnreadMsgCount = unreadCount
        // The count is stored even when no row matches. indexOfFirst then gives -1, the range
        // check skips the notify, and the next full bind shows the count.
        val index = data.indexOfFirst { it.userCenterRow.key == PAYLOADS_UNION }
        if (index in 0 until itemCount) {
            notifyItemChanged(index, PAYLOADS_UNION)
        }
    }

    // 更新指证红点
    fun updateVerdictStatus() {
        // No row with that key means nothing is refreshed.
        val index = data.indexOfFirst { it.userCenterRow.key == PAYLOADS_VERDICT_STATUS }
        if (index in 0 until itemCount) {
            notifyItemChanged(index, PAYLOADS_VERDICT_STATUS)
        }
    }

    public override fun convert(holder: BaseViewHolder, item: UserCenterItemBean, payloads: List<Any>) {
        // Only the first payload is handled; an unknown one leaves the row unchanged.
        if (payloads.isNotEmpty()) {
            when (payloads[0]) {
                PAYLOADS_UNION -> {
                    // 社团未读数
                    holder.setVisible(R.id.tv_unread_msg, item.userCenterRow.key == PAYLOADS_UNION && mUnionUnreadMsgCount > 0)
                }
                PAYLOADS_VERDICT_STATUS -> {
                    // 指证守望者状态
                    val redPointsTv = holder.getView<View>(R.id.red_points_tv)
                    // A null LiveData value hides the dot.
                    val verdictStatus = ViewModelHelper.getActivityModel(redPointsTv.context, InfoViewModel::class.java).verdictStatusLiveData.value
                    // 有待处理的指证才显示
                    holder.setVisible(R.id.red_points_tv, verdictStatus != null && verdictStatus.count > 0)
                }
            }
        } else {
            // No payload means a full rebind.
            convert(holder, item)
        }
    }

    public override fun convert(holder: BaseViewHolder, item: UserCenterItemBean) {
        when (item.itemType) {
            0 -> {
                // icon
                val imageView = holder.getView<ImageView>(R.id.iconIV)
                val imageUrl = item.userCenterRow.icon
                GlideLoader.loadImage(imageView, JMPathData.getOssCdnUrl(imageUrl))
                // title
                holder.setText(R.id.itemNameTV, item.userCenterRow.title)

                // Only Setting and HawkeyeGuardians rows can show the red dot; all others hide it.
                if ("Setting" == item.userCenterRow.key) {
                    // 新通知
                    holder.setVisible(R.id.red_points_tv, JMInfoFragment.isShowRedPoint)
                } else if ("HawkeyeGuardians" == item.userCenterRow.key) {
                    // 指证状态
                    val redPointsTv = holder.getView<View>(R.id.red_points_tv)
                    val verdictStatus = ViewModelHelper.getActivityModel(redPointsTv.context, InfoViewModel::class.java).verdictStatusLiveData.value
                    // 有待处理的指证才显示
                    holder.setVisible(R.id.red_points_tv, verdictStatus != null && verdictStatus.count > 0)
                } else {
                    holder.setGone(R.id.red_points_tv, true)
                }

                // 社团未读数
                holder.setGone(R.id.tv_unread_msg, !(item.userCenterRow.key == PAYLOADS_UNION && mUnionUnreadMsgCount > 0))
                // The text is set on every row, even where the badge is hidden.
                holder.setText(R.id.tv_unread_msg, "$mUnionUnreadMsgCount")

                // activity
                val activityIconIV = holder.getView<ImageView>(R.id.activityIconIV)
                val activityBean = item.activityBean
                if (activityBean == null) {
                    activityIconIV.visibility = View.GONE
                } else {
                    activityIconIV.visibility = View.VISIBLE
                    GlideLoader.loadImage(activityIconIV, JMPathData.getOssCdnResourceUrl(activityBean.icon))
                }

                // 倒计时
                val taskCountDownView = holder.getView<TaskCountDownView>(R.id.remainTimeTV)
                // Stop the recycled view's previous timer first, or an old countdown keeps
                // updating this row.
                taskCountDownView?.stopTimer()
                val ext = item.userCenterRow.ext
                if (ext != null && ext.dailyTaskRemainingSeconds > 0) {
                    taskCountDownView?.visibility = View.VISIBLE
                    // Converts seconds to milliseconds; for example, 300 becomes 300000.
                    taskCountDownView.startTimer(ext.dailyTaskRemainingSeconds * 1000L)
                } else {
                    taskCountDownView?.visibility = View.GONE
                }
            }
            1 -> {
                val bgIV = holder.getViewOrNull<ImageView>(R.id.vipEntranceBgIV)
                // The VIP row only wires its detail button to the row's route.
                holder.getViewOrNull<TextView>(R.id.vipDetailBtn)?.singleClick {
                    RouteHelper.go(item.userCenterRow.route)
                }
            }
        }
    }
}
