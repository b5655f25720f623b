/*
 * Carries a last path and a Long updateAt between Android components through Parcelable, with both
 * fields written and read in the same order.
 */
package vn.syvelix.app.common.domain

import android.os.Parcel
import android.os.Parcelable

data class RenameData(val lastPath: String, val updateAt: Long) : Parcelable {
    /**
     * Reads the string first and the long second, matching writeToParcel. If the string is null,
     * the non-null assertion throws.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readLong())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lastPath)
        parcel.writeLong(updateAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        val EMPTY = RenameData("", 0L)
        /**
         * JvmField exposes CREATOR as a static field, which Parcelable requires.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<RenameData> {
            override fun createFromParcel(parcel: Parcel): RenameData {
                return RenameData(parcel)
            }

            override fun newArray(size: Int): Array<RenameData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
