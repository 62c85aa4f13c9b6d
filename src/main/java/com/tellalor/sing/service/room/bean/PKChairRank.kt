/*
 * Carries a player id and an optional header icon across Android Parcels, writing and reading the
 * two fields in the same order.
 */
package com.tellalor.sing.service.room.bean

import android.os.Parcel
import android.os.Parcelable

class PKChairRank : Parcelable {

    var playerId: Long = 0L

    var headerIcon: String? = null

    constructor(playerId: Long, headerIcon: String?) {
        this.playerId = playerId
        this.headerIcon = headerIcon
    }

    /**
     * Reads the long before the string, matching writeToParcel, so both sides must change
     * together.
     */
    constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(playerId)
        parcel.writeString(headerIcon)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates this companion by the name CREATOR; newArray returns all-null slots.
     */
    companion object CREATOR : Parcelable.Creator<PKChairRank> {
        override fun createFromParcel(parcel: Parcel): PKChairRank {
            return PKChairRank(parcel)
        }

        override fun newArray(size: Int): Array<PKChairRank?> {
            return arrayOfNulls(size)
        }
    }

}
