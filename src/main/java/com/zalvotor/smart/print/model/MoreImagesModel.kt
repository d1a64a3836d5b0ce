/*
 * A Parcelable image entry with a name, a content Uri and its orientation, rebuilt by CREATOR from
 * what writeToParcel stores.
 */
package com.zalvotor.smart.print.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class MoreImagesModel(
    var name: String,
    var uri: Uri,
    var isPortrait: Boolean
) : Parcelable {
    /**
     * Field order must match writeToParcel. !! throws if name or the Uri reads back null, and this
     * class's loader resolves the Uri type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(MoreImagesModel::class.java.classLoader)!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeParcelable(uri, flags)
        // The flag is stored as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (isPortrait) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MoreImagesModel> {
        override fun createFromParcel(parcel: Parcel): MoreImagesModel {
            return MoreImagesModel(parcel)
        }

        override fun newArray(size: Int): Array<MoreImagesModel?> {
            return arrayOfNulls(size)
        }
    }
}
