/*
 * Holds four boolean machine flags that can be built from a Firebase DataSnapshot or carried in an
 * Android Parcel. writeToParcel stores the flags as ints in declaration order, and CREATOR reads
 * them back by position in that same order, so the two must change together.
 */
package com.synorio.norbevex.model.firebase.game

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.database.DataSnapshot
import snapshot.getBoolean
import snapshot.getChild
import snapshot.getChildOrSelf

data class MachineFlagsModel(
    val vip: Boolean = false,
    val isComingSoon: Boolean = false,
    val isHidden: Boolean = false,
    val isCollectionPrize: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each flag becomes one int, 1 for true and 0 for false, and the flags argument is ignored.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (vip) 1 else 0)
        out.writeInt(if (isComingSoon) 1 else 0)
        out.writeInt(if (isHidden) 1 else 0)
        out.writeInt(if (isCollectionPrize) 1 else 0)
    }
    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MachineFlagsModel> {
            override fun createFromParcel(parcel: Parcel): MachineFlagsModel {
                // The arguments are positional, so their order must match the writes above; any
                // nonzero int reads as true.
                return MachineFlagsModel(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MachineFlagsModel?> {
                return arrayOfNulls(size)
            }
        }

        fun fromDataSnapshot(
            dataSnapshot: DataSnapshot,
            key: String? = null
        ): MachineFlagsModel {
            // Each flag is read from the node that getChildOrSelf returns for key, under a child
            // name equal to the property name.
            val flags = dataSnapshot.getChildOrSelf(key)
            return MachineFlagsModel(
                vip = flags.getChild("vip").getBoolean(),
                isComingSoon = flags.getChild("isComingSoon").getBoolean(),
                isHidden = flags.getChild("isHidden").getBoolean(),
                isCollectionPrize = flags.getChild("isCollectionPrize").getBoolean()
            )
        }

    }
}
