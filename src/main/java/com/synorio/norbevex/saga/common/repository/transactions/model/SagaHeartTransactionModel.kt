/*
 * Carries one heart transaction record, which has a campaign id instead of an order id, and
 * flattens it into an Android Parcel for passing between components. Its field order in the parcel
 * differs from the coin model and starts with amount and created, so its writer and creator must
 * stay aligned with each other.
 */
package com.synorio.norbevex.saga.common.repository.transactions.model

import android.os.Parcel
import android.os.Parcelable
import transactiontypes.HeartTransactionType

data class SagaHeartTransactionModel(
    val amount: Int = 0,
    val created: Long = 0L,
    val id: String = "",
    val remainBalance: Int = 0,
    val type: Long = 0L,
    val typeText: String = "",
    val userId: String = "",
    val campaignId: String = ""
) : Parcelable {

    // Enum entry whose value matches the numeric type, or null when none does
    val transactionEnumType: HeartTransactionType?
        get() = HeartTransactionType.values().find { it.value == type.toInt() }

    private class HeartTransactionCreator : Parcelable.Creator<SagaHeartTransactionModel> {
        /**
         * Mirrors the write order amount, created, id, remainBalance, type, typeText, userId,
         * campaignId. Every string read uses !!, so a null string in the parcel throws.
         */
        override fun createFromParcel(`in`: Parcel) = SagaHeartTransactionModel(
            `in`.readInt(),
            `in`.readLong(),
            `in`.readString()!!,
            `in`.readInt(),
            `in`.readLong(),
            `in`.readString()!!,
            `in`.readString()!!,
            `in`.readString()!!
        )

        override fun newArray(size: Int): Array<SagaHeartTransactionModel?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(amount)
        out.writeLong(created)
        out.writeString(id)
        out.writeInt(remainBalance)
        out.writeLong(type)
        out.writeString(typeText)
        out.writeString(userId)
        out.writeString(campaignId)
    }

    companion object {

        /**
         * Static CREATOR field that the Parcelable contract requires, backed by the private
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SagaHeartTransactionModel> = HeartTransactionCreator()
    }
}
