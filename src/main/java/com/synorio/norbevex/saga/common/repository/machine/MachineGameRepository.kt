/*
 * Declares the machine-game repository as one shared object built on Repository. It holds the
 * request body that carries a game-session timeout, and that body is parcelled by hand as a single
 * long.
 */
package com.synorio.norbevex.saga.common.repository.machine

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.saga.common.Repository

object MachineGameRepository : Repository() {

    data class GameSessionRequestBody(
        val timeout: Long
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(timeout)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GameSessionRequestBody> =
                object : Parcelable.Creator<GameSessionRequestBody> {
                    override fun createFromParcel(parcel: Parcel): GameSessionRequestBody {
                        // Reads back the one long that writeToParcel wrote. Any field added later
                        // must be written and read in the same order.
                        return GameSessionRequestBody(parcel.readLong())
                    }

                    override fun newArray(size: Int): Array<GameSessionRequestBody?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
