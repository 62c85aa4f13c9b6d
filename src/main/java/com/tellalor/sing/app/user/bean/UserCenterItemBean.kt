/*
 * Wraps one user-center row, with an optional activity attached, as an entry for a multi-type list
 * adapter. The adapter reads itemType, which comes from type. The constructor sets type once from
 * the row's key; it is only recomputed if a caller assigns it.
 */
package com.tellalor.sing.app.user.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.tellalor.sing.app.activitys.viewmodel.ActivityBean
import pb.nano.JmUserExt

class UserCenterItemBean : MultiItemEntity{
    companion object {
        const val KEY_UNION = "Union"
        const val KEY_VIP = "Vip"
        const val KEY_HAWK_EYE_GUARDIANS = "HawkeyeGuardians"
        const val KEY_SETTING = "Setting"
        const val KEY_RECHARGE = "TopUp"

        const val TYPE_ITEM_NORMAL = 0
        const val TYPE_ITEM_VIP = 1
    }

    var userCenterRow : JmUserExt.UserCenterRow
    var activityBean: ActivityBean?
    var type = 0

    constructor(userCenterRow: JmUserExt.UserCenterRow, activityBean: ActivityBean?) {
        this.userCenterRow = userCenterRow
        this.activityBean = activityBean
        // Only the key "Vip" selects TYPE_ITEM_VIP (1). Every other key, including Union, Setting
        // and TopUp, falls to TYPE_ITEM_NORMAL (0).
        type  = when (userCenterRow.key) {
            KEY_VIP -> {
                 TYPE_ITEM_VIP
            }
            else -> {
                TYPE_ITEM_NORMAL
            }
        }
    }

    override val itemType: Int
        get() = type
}
