package android.support.v4.media.session

import android.os.Parcel

/** Writes a present nullable value to a parcel: the presence int, then the value. */
object b_2 {
    @JvmStatic
    fun writePresentLong(parcel: Parcel, presence: Int, value: Long) {
        parcel.writeInt(presence)
        parcel.writeLong(value)
    }

    /** A flag is written as an int, 1 for true. */
    @JvmStatic
    fun writePresentBoolean(parcel: Parcel, presence: Int, value: Boolean) {
        parcel.writeInt(presence)
        parcel.writeInt(if (value) 1 else 0)
    }
}
