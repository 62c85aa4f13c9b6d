/*
 * Parcelable room theme carrying an id, a name, a background image and its shop entries. The
 * secondary constructor reads fields in the same order writeToParcel writes them, so the two must
 * change together.
 */
package com.tellalor.sing.app.room.data.beans

import android.os.Parcel
import android.os.Parcelable

//房间主题装扮实体类
data class RoomThemeDecorateBean(

    val decorateId: Long,        //主题id
    val name: String,            //主题名
    val smallBgUrl: String,      //主题背景图
    val shops: List<RoomThemeShopBean>  //商品列表

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createTypedArrayList(RoomThemeShopBean.CREATOR)!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(decorateId)
        parcel.writeString(name)
        parcel.writeString(smallBgUrl)
        parcel.writeTypedList(shops)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up that static field to rebuild the
     * class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RoomThemeDecorateBean> {
        override fun createFromParcel(parcel: Parcel): RoomThemeDecorateBean {
            return RoomThemeDecorateBean(parcel)
        }

        override fun newArray(size: Int): Array<RoomThemeDecorateBean?> {
            return arrayOfNulls(size)
        }
    }
}
