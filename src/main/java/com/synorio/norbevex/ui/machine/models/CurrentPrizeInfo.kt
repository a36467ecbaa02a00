package com.synorio.norbevex.ui.machine.models

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.model.local.ReceivedPrizeModel

data class CurrentPrizeInfo(val userPrizeId: String,
                            val redeemValue: Int,
                            val prizeShortName: String,
                            val isCollected: Boolean?) : Parcelable {

    /**
     * Copies the four fields of a received prize, keeping isCollected null when the model has no
     * value.
     */
    constructor(prizeModel: ReceivedPrizeModel) : this(
            prizeModel.userPrizeId,
            prizeModel.redeemValue,
            prizeModel.prizeShortName,
            prizeModel.isCollected
    )

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userPrizeId)
        parcel.writeInt(redeemValue)
        parcel.writeString(prizeShortName)
        // Nullable Boolean: a presence flag, followed by the value when present
        if (isCollected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCollected) 1 else 0)
        }
    }

    class PrizeInfoCreator : Parcelable.Creator<CurrentPrizeInfo> {

        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * [android.os.Parcelable.writeToParcel].
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        override fun createFromParcel(source: Parcel?): CurrentPrizeInfo {
            // Fields are read back in exactly the order writeToParcel wrote them: id, redeem
            // value, short name, then the isCollected presence flag. The second readInt runs only
            // when the flag is non-zero, so a null isCollected consumes one int and a present one
            // consumes two.
            return CurrentPrizeInfo(source!!.readString()!!,
                    source.readInt(),
                    source.readString()!!,
                    if(source.readInt() == 0) null else source.readInt() != 0)
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        override fun newArray(size: Int): Array<CurrentPrizeInfo?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentPrizeInfo> = PrizeInfoCreator()
    }

}
