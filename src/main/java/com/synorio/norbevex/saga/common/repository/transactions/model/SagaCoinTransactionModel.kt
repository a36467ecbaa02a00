/*
 * Carries one coin transaction record and lets Android pass it between components by flattening
 * its fields into a Parcel and rebuilding them from one. writeToParcel and the private creator
 * must handle the fields in the same order and types, so a new field has to go in the same
 * position in both.
 */
package com.synorio.norbevex.saga.common.repository.transactions.model

import android.os.Parcel
import android.os.Parcelable
import transactiontypes.CoinTransactionType

data class SagaCoinTransactionModel(
    val id: String = "",
    val userId: String = "",
    val amount: Int = 0,
    val remainBalance: Int = 0,
    val orderId: String? = null,
    val type: Long = 0L,
    val typeText: String = "",
    val created: Long = 0L
) : Parcelable {

    // Enum entry whose value matches the numeric type, or null when none does
    val transactionEnumType: CoinTransactionType?
        get() = CoinTransactionType.values().find { it.value == type.toInt() }

    private class CoinTransactionCreator : Parcelable.Creator<SagaCoinTransactionModel> {
        /**
         * Reads the fields back in exactly the order writeToParcel wrote them. The !! calls throw
         * if a non-null string field arrives as null, while orderId may stay null.
         */
        override fun createFromParcel(`in`: Parcel) = SagaCoinTransactionModel(
            `in`.readString()!!,
            `in`.readString()!!,
            `in`.readInt(),
            `in`.readInt(),
            `in`.readString(),
            `in`.readLong(),
            `in`.readString()!!,
            `in`.readLong()
        )

        override fun newArray(size: Int): Array<SagaCoinTransactionModel?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(userId)
        out.writeInt(amount)
        out.writeInt(remainBalance)
        out.writeString(orderId)
        out.writeLong(type)
        out.writeString(typeText)
        out.writeLong(created)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SagaCoinTransactionModel> = CoinTransactionCreator()
    }
}
