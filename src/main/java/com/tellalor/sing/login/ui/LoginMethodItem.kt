/*
 * Multi-type list entry whose itemType reads the mutable type field, so changing type changes the
 * row's view type.
 */
package com.tellalor.sing.login.ui

import com.chad.library.adapter.base.entity.MultiItemEntity

class LoginMethodItem(var iconResId: Int, var loginMethod: Int, var type: Int) : MultiItemEntity {
    override val itemType: Int
        get() = type

    companion object{
        const val ITEM_TYPE_MORE = 0
        const val ITEM_TYPE_LOGIN_METHOD = 1
    }
}
