/*
 * Describes one entry in a multi-type list and reports its type as the adapter's item type, so
 * title, game and tool rows can be told apart.
 */
package com.tellalor.sing.app.room.data.beans

import androidx.annotation.DrawableRes
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Description:房间功能
 * @param id 分组id
 * @param type 分组类型
 */
open class JXRoomFunctionBean(
    val id: Int,
    val type: Int,
    @DrawableRes var drawableRes: Int,
    var title: String = "",
    var isShowUnread: Boolean = false,
    var icon: String = "",
    var url: String = "",
    var startHour: Int = -1,    //开始的小时数，24小时
    var endHour: Int = -1,      //结束的小时数，24小时
) : MultiItemEntity {
    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_GAME = 1     //游戏
        const val TYPE_TOOL = 2     //小工具
    }

    /**
     * 重写getItemType,返回类型type
     */
    override val itemType: Int get() {
        // Returns the constructor type unchanged: a bean built with TYPE_GAME (1) reports item
        // type 1 to the multi-item adapter.
        return type;
    }
}
