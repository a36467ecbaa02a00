package parcel

import android.os.Parcel

/** Writes a nullable Int field that is present: its presence flag, then the value. */
object ParcelWriter {
    fun writeFlaggedInt(dest: Parcel, flag: Int, value: Int) {
        dest.writeInt(flag)
        dest.writeInt(value)
    }

    fun writeFlagAndInt(dest: Parcel, flag: Int, value: Int) = writeFlaggedInt(dest, flag, value)

    fun writeIntWithFlag(dest: Parcel, flag: Int, value: Int) = writeFlaggedInt(dest, flag, value)
}
