/*
 * Room entity for one purchase history entry, keyed by purchase token, with a checked flag that
 * starts at STATE_NOT_CHECKED. Entries sort by purchase time, oldest first, so a sorted list puts
 * the earliest purchase at index 0.
 */
package com.tellalor.sing.app.cache

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "t_google_purchase_history_info")
data class GooglePurchaseHistoryInfo(
    @PrimaryKey
    @ColumnInfo(name = "purchase_token")
    var purchaseToken: String = "",
    @ColumnInfo(name = "product_id")
    var productId: String = "",
    @ColumnInfo(name = "user_id")
    var userId: Long = 0,
    @ColumnInfo(name = "purchase_time")
    var purchaseTime: Long = 0,
    @ColumnInfo(name = "checked")
    var checked: Int = STATE_NOT_CHECKED
) : Comparable<GooglePurchaseHistoryInfo> {

    override fun compareTo(other: GooglePurchaseHistoryInfo): Int {
        // This is a Long comparison, so an entry left at the default time of 0 sorts before any
        // real purchase.
        return purchaseTime.compareTo(other.purchaseTime)
    }

    override fun toString(): String {
        return "GooglePurchaseHistoryInfo(purchaseToken='$purchaseToken', productId='$productId', userId=$userId, purchaseTime=$purchaseTime, checked=$checked)"
    }

    companion object {

        /**
         * The companion defines only these two values for the checked column.
         */
        const val STATE_NOT_CHECKED = 0
        const val STATE_CHECKED = 1
    }
}
