/*
 * Passes three nullable strings between Android components through Parcelable. The parcel
 * constructor and writeToParcel must handle the fields in the same order, or values land in the
 * wrong properties.
 */
package com.tellalor.sing.app.im.bean

import android.os.Parcel
import android.os.Parcelable

class ImImageBean(var uuid: String?, var path: String?, var imageUrl: String?) : Parcelable {
    /**
     * Reads uuid, path and imageUrl in the order writeToParcel writes them, so null strings come
     * back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(path)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can rebuild instances from a Parcel; newArray returns null-filled
     * slots.
     */
    companion object CREATOR : Parcelable.Creator<ImImageBean> {
        override fun createFromParcel(parcel: Parcel): ImImageBean {
            return ImImageBean(parcel)
        }

        override fun newArray(size: Int): Array<ImImageBean?> {
            return arrayOfNulls(size)
        }
    }

}
