/*
 * Room entity that stores one payment record per order id, linking it to a purchase token, a store
 * order id, a user, a product and a recharge page type. Records sort by order id.
 */
package com.tellalor.sing.app.cache

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "t_google_pay_record_info")
data class GooglePayRecordInfo(
    @PrimaryKey
    @ColumnInfo(name = "order_id")
    var orderId: String = "",
    @ColumnInfo(name = "purchase_token")
    var purchaseToken: String = "",
    @ColumnInfo(name = "google_order_id")
    var googleOrderId: String = "",
    @ColumnInfo(name = "user_id")
    var userId: String = "",
    @ColumnInfo(name = "product_id")
    var productId: String = "",
    @ColumnInfo(name = "recharge_page_type")
    var rechargePageType : Int = 0,
) : Comparable<GooglePayRecordInfo> {

    override fun compareTo(other: GooglePayRecordInfo): Int {
        // This is plain string order, not numeric, so "10" sorts before "9".
        return orderId.compareTo(other.orderId)
    }

}
