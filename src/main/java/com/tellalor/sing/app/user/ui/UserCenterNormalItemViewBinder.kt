/*
 * Binder for user-center items of type 0. It creates holders from the normal list-item layout.
 */
package com.tellalor.sing.app.user.ui

import android.view.View
import android.view.ViewGroup
import com.tellalor.sing.app.user.bean.UserCenterItemBean
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder

class UserCenterNormalItemViewBinder : ItemViewBinder<UserCenterItemBean, UserCenterNormalItemViewBinder.ViewHolder>() {
    /**
     * The cast throws for data that is not a UserCenterItemBean.
     */
    override fun dataCouldBind(anyData: Any): Boolean = (anyData as UserCenterItemBean).itemType == 0

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(inflate(parent, R.layout.item_user_center_list_normal))
    }

    override fun onBindViewHolder(holder: ViewHolder, data: UserCenterItemBean, i: Int) {
        TODO("Not yet implemented")
    }

    /**
     * The holder adds nothing beyond the base ItemViewHolder.
     */
    class ViewHolder(itemView: View) : ItemViewHolder<UserCenterItemBean>(itemView)
}
