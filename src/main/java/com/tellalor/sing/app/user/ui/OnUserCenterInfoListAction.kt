/*
 * Fills the user-center list when invoked, and shows either the list or a fallback container
 * depending on whether any rows arrived.
 */
package com.tellalor.sing.app.user.ui

import android.view.View
import com.tellalor.sing.app.user.bean.UserCenterItemBean
import pb.nano.JmUserExt

internal class OnUserCenterInfoListAction(private val userCenterRows: ArrayList<JmUserExt.UserCenterRow>, private val fragment: JMInfoFragment) : () -> Unit {

    override fun invoke() {
        if (userCenterRows.size > 0) {
            fragment.userCenterItemContainer.visibility = View.GONE
            fragment.userCenterItemRV.visibility = View.VISIBLE
            val userCenterList = ArrayList<UserCenterItemBean>()
            // Each row becomes an item bean whose second argument is always null.
            for (i in userCenterRows) {
                userCenterList.add(UserCenterItemBean(i, null))
            }
            // The adapter gets the whole new list before the activity and status setup calls run.
            fragment.mUserCenterAdapter.setNewInstance(userCenterList)
            fragment.setupActivities()
            fragment.checkVerdictStatus()  // 个人中心获取指证状态
        } else {
            // With no rows, the fallback container replaces the list.
            fragment.userCenterItemContainer.visibility = View.VISIBLE
            fragment.userCenterItemRV.visibility = View.GONE
        }
    }

}
