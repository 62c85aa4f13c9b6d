/*
 * Handles a tap on a user-center item by asking the presenter for recharge info. Success opens the
 * recharge page with the first product, and failure follows the row's own route.
 */
package com.tellalor.sing.app.user.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.renvovia.basic.Ret
import com.tellalor.sing.app.user.bean.UserCenterItemBean
import com.tellalor.sing.util.RouteHelper
import pb.nano.JmActivityExt

suspend fun JMInfoFragment.handleUserCenterItemClick(activityId: Int, userCenterItemBean: UserCenterItemBean) {
    // A null result, as when the presenter is absent, matches no branch, so the tap does nothing.
    when (val result = mPresenter?.getRechargeInfo(activityId, 1)) {
        is Ret.Success -> {
            val rechargeInfoRes = result.value
            rechargeInfoRes?.let {
                // A null response or an empty product list also ends without any navigation.
                if (!rechargeInfoRes.list.isNullOrEmpty()) {
                    ARouter.getInstance().build("/mine/recharge")
                        .withString("RECHARGE_PRODUCT_ID", rechargeInfoRes.list[0].productId)
                        .navigation(this.activity)
                }
            }
        }
        is Ret.Failure -> {
            RouteHelper.go(userCenterItemBean.userCenterRow.route)
        }
    }
}
