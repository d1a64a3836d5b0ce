/*
 * A Parcelable year-and-month value with a layoutType, rebuilt by CREATOR from three stored ints.
 */
package com.zalvotor.smart.print.model

import android.os.Parcel
import android.os.Parcelable

data class DateModel(
    var year: Int,
    var month: Int,
    var layoutType: Int
) : Parcelable {
    /**
     * Reads year, month, then layoutType, the order writeToParcel uses; swapping either side
     * silently mixes these fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(), parcel.readInt(), parcel.readInt()
    )
    /**
     * Writes three bare ints with no tag or length, so the reader must consume exactly three ints
     * in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(year)
        parcel.writeInt(month)
        parcel.writeInt(layoutType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android calls this creator to rebuild instances, and newArray returns an all-null array of
     * the requested size.
     */
    companion object CREATOR : Parcelable.Creator<DateModel> {
        override fun createFromParcel(parcel: Parcel): DateModel {
            return DateModel(parcel)
        }

        override fun newArray(size: Int): Array<DateModel?> {
            return arrayOfNulls(size)
        }
    }
}
