/*
 * Passes video data through a Parcel: three nullable strings and two Int sizes. Writing and
 * reading must take the same five fields in the same order, because a Parcel keeps no field names.
 */
package com.tellalor.sing.app.im.bean

import android.os.Parcel
import android.os.Parcelable

class ImVideoBean(
    var videoUUID: String?, var videoPath: String?, var videoUrl: String?,
    var videoWidth: Int, var videoHeight: Int
) : Parcelable {
    /**
     * Reads the three strings, then width, then height. Swapping any two reads shifts every later
     * value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * Writes the strings first and then the two ints, matching the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoUUID)
        parcel.writeString(videoPath)
        parcel.writeString(videoUrl)
        parcel.writeInt(videoWidth)
        parcel.writeInt(videoHeight)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up CREATOR by name to rebuild ImVideoBean objects.
     */
    companion object CREATOR : Parcelable.Creator<ImVideoBean> {
        override fun createFromParcel(parcel: Parcel): ImVideoBean {
            return ImVideoBean(parcel)
        }

        override fun newArray(size: Int): Array<ImVideoBean?> {
            return arrayOfNulls(size)
        }
    }

}
