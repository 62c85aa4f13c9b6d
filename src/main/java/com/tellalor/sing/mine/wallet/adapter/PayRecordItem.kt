/*
 * Models one row of the sectioned recharge list: either a header holding a month in seconds and
 * that month's coin total, or an order row wrapping a PayOrder. The header flag is set once in the
 * constructor, and equals compares different fields depending on that flag.
 */
package com.tellalor.sing.mine.wallet.adapter

import com.chad.library.adapter.base.entity.SectionEntity
import app.account2.PayOrder

//充值的消息体
class PayRecordItem : SectionEntity {
    var date: Long?= null//充值月份
    var goldTotal: Long?= null//当月总金币

    var data: PayOrder? = null

    constructor(isHeader: Boolean) {
        this.isHeader = isHeader
    }

    //头部按月份和当月总金币比较，其余按订单号比较
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        // The exact class must match, so an instance of a subclass is never equal to this item.
        if (other?.javaClass != PayRecordItem::class.java)
            return false

        other as PayRecordItem

        // Only this item's own header flag picks which fields to compare; the other item's flag is
        // not checked.
        if (isHeader) {
            if (date != other.date)
                return false
            if (goldTotal != other.goldTotal)
                return false
        } else {
            if (data?.orderId != other.data?.orderId)
                return false
        }

        return true
    }

    override fun hashCode(): Int {
        // The hash uses only date and goldTotal, so order rows that leave both null all hash to 0
        // regardless of orderId.
        return (date?.hashCode() ?: 0) * 31 + (goldTotal?.hashCode() ?: 0)
    }


    //是否是头部
    override val isHeader : Boolean


}
