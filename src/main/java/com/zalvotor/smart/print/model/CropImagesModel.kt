/*
 * A Parcelable image entry that carries a name, a content Uri, its orientation and shape settings.
 * Android rebuilds it through CREATOR from the values that writeToParcel stores.
 */
package com.zalvotor.smart.print.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class CropImagesModel(
    var name: String,
    var uri: Uri,
    var isPortrait: Boolean,
    var shapeType: Int = 1,
    var isCircleShape: Boolean = false,
    var selectedItemsPerSheet:Int =0,

    ) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. The !! calls throw if name
     * or uri come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(CropImagesModel::class.java.classLoader)!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeParcelable(uri, flags)
        // Booleans are stored as the ints 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (isPortrait) 1 else 0)
        parcel.writeInt(shapeType)
        parcel.writeInt(if (isCircleShape) 1 else 0)
        parcel.writeInt(selectedItemsPerSheet)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CropImagesModel> {
        override fun createFromParcel(parcel: Parcel): CropImagesModel {
            return CropImagesModel(parcel)
        }

        override fun newArray(size: Int): Array<CropImagesModel?> {
            return arrayOfNulls(size)
        }
    }
}
