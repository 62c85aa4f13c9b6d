/*
 * Parcelable shop item for a theme, with a duration count, a price, a unit and a picture. Fields
 * are read in write order: one long, two ints, then two strings, and reordering either side
 * corrupts every field after the change.
 */
package com.tellalor.sing.app.room.data.beans

import android.os.Parcel
import android.os.Parcelable

//房间主题商品实体类
data class RoomThemeShopBean(

    val shopId: Long,           //商品ID
    val num: Int,               //有效时间
    val price: Int,             //价格
    val unit: String,           //时间单位
    val pic: String             //图片

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(shopId)
        parcel.writeInt(num)
        parcel.writeInt(price)
        parcel.writeString(unit)
        parcel.writeString(pic)
    }

    /**
     * Zero means no file descriptors are among the written fields.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomThemeShopBean> {
        override fun createFromParcel(parcel: Parcel): RoomThemeShopBean {
            return RoomThemeShopBean(parcel)
        }

        override fun newArray(size: Int): Array<RoomThemeShopBean?> {
            return arrayOfNulls(size)
        }
    }
}
