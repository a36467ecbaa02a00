/*
 * Carries a user's profile, balances, purchase totals and cost sums across Android Parcels, and
 * derives a profitability ratio from those sums. writeToParcel puts the fields into the stream in
 * declaration order. CREATOR.createFromParcel reads them back in that same order as positional
 * constructor arguments, so adding, removing or moving a field means changing both in step. Each
 * nullable value is preceded by an int presence flag, and the three private helpers share that
 * scheme. The nested address, flags, A/B-testing and complexity models write and read their own
 * fields inline in the same stream.
 */
package com.synorio.norbevex.core_prefs_api.user

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * The non-null String fields googleRegion, googleCountry and deviceCountryCode default to an empty
 * string. They are written without a presence flag and read back with !!, which relies on the
 * writer never putting null in those slots.
 */
data class UserApiModel(
    val userId: String? = null,
    val appsflyerId: String? = null,
    val group: String? = null,
    val isOptedOut: Boolean? = null,
    val initialAppVersion: String? = null,
    val avatar: String? = null,
    val name: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val address: AddressModel? = null,
    val googleRegion: String = "",
    val googleCountry: String = "",
    val countryCode: String? = null,
    val deviceCountryCode: String = "",
    val profitLevel: Int? = null,
    val balance: Int? = null,
    val initialBalance: Int? = null,
    val ticketBalance: Int? = null,
    val accessToken: String? = null,
    val isBanned: Boolean = false,
    val flags: UserFlagsModel? = null,
    val wins: Int? = null,
    val claimedCount: Int? = null,
    val unclaimedPrizes: Int? = null,
    val purchasesNumber: Int? = null,
    val purchasesAmount: Float? = null,
    val purchaseVipFlow: Int = 0,
    val shippingType: Int? = null,
    val skillTier: Int? = null,
    val skillProgressPercentage: Float? = null,
    val ABtestingParams: AbTestingParams? = null,
    val deliveryDurationInDays: Long? = null,
    val playerType: String? = null,
    val defaultComplexity: PlayerComplexityLevel = PlayerComplexityLevel.Default,
    val isGarteRiaFinished: Boolean? = null,
    val transactionTaxSum: Double? = null,
    val transactionFeesSum: Double? = null,
    val refundSum: Double? = null,
    val prizeCostSum: Double? = null,
    val freePlayBalance: Int? = null,
    val isFreePlayFTUEFinished: Boolean? = null,
    ) : Parcelable {

    // Gives the share of purchasesAmount left after costs. For example, total 100, prizeCostSum
    // 40, tax 5, fees 3 and refund 2 give a profit of 50 and a result of 0.5. It returns 0.0 when
    // purchasesAmount is null or when any of the fee, tax or refund sums is null. A missing
    // prizeCostSum counts as zero, and the Float total is widened to Double in the arithmetic.
    val profitabilityValue : Double
        get() {
            return purchasesAmount?.let { total ->
                if (transactionFeesSum != null &&
                    transactionTaxSum != null &&
                    refundSum != null) {
                    val costs = prizeCostSum ?: 0.0
                    val profit = total - costs - transactionTaxSum - transactionFeesSum - refundSum
                    // Because let is inline, this return leaves the getter itself. The 0.0 below
                    // is therefore reached only when one of the three required sums is missing.
                    return profit / total
                }
                0.0
            } ?: 0.0
        }

    // Returning 0 declares that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written with a leading presence flag (0 = null, 1 = value follows).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(appsflyerId)
        parcel.writeString(group)
        if (isOptedOut == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans are stored as an int, 1 for true and 0 for false, after the presence flag.
            // For example, isOptedOut = false is written as 1 then 0.
            parcel.writeInt(if (isOptedOut) 1 else 0)
        }
        parcel.writeString(initialAppVersion)
        parcel.writeString(avatar)
        parcel.writeString(name)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested model writes its own fields straight into this stream, so its layout must
            // match what AddressModel.CREATOR reads at the same position.
            address.writeToParcel(parcel, flags)
        }
        parcel.writeString(googleRegion)
        parcel.writeString(googleCountry)
        parcel.writeString(countryCode)
        parcel.writeString(deviceCountryCode)
        writeNullableInt(parcel, profitLevel)
        writeNullableInt(parcel, balance)
        writeNullableInt(parcel, initialBalance)
        writeNullableInt(parcel, ticketBalance)
        parcel.writeString(accessToken)
        // isBanned is non-null, so it is written as a bare 0/1 with no presence flag.
        parcel.writeInt(if (isBanned) 1 else 0)
        // The flags parameter shadows the property of the same name, so this.flags is needed to
        // reach the user flags model.
        val userFlags = this.flags
        if (userFlags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userFlags.writeToParcel(parcel, flags)
        }
        writeNullableInt(parcel, wins)
        writeNullableInt(parcel, claimedCount)
        writeNullableInt(parcel, unclaimedPrizes)
        writeNullableInt(parcel, purchasesNumber)
        writeNullableFloat(parcel, purchasesAmount)
        // purchaseVipFlow is non-null and goes out as a plain int with no presence flag.
        parcel.writeInt(purchaseVipFlow)
        writeNullableInt(parcel, shippingType)
        writeNullableInt(parcel, skillTier)
        writeNullableFloat(parcel, skillProgressPercentage)
        if (ABtestingParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ABtestingParams.writeToParcel(parcel, flags)
        }
        if (deliveryDurationInDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(deliveryDurationInDays)
        }
        parcel.writeString(playerType)
        // defaultComplexity always has a value, so no flag precedes it, and
        // PlayerComplexityLevel.CREATOR reads it back unconditionally.
        defaultComplexity.writeToParcel(parcel, flags)
        if (isGarteRiaFinished == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isGarteRiaFinished) 1 else 0)
        }
        writeNullableDouble(parcel, transactionTaxSum)
        writeNullableDouble(parcel, transactionFeesSum)
        writeNullableDouble(parcel, refundSum)
        writeNullableDouble(parcel, prizeCostSum)
        writeNullableInt(parcel, freePlayBalance)
        if (isFreePlayFTUEFinished == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFreePlayFTUEFinished) 1 else 0)
        }
    }

    // Writes 0 for null, or 1 followed by the value. The float and double helpers below use the
    // same layout with their own value type.
    private fun writeNullableInt(parcel: Parcel, value: Int?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

    private fun writeNullableFloat(parcel: Parcel, value: Float?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(value)
        }
    }

    private fun writeNullableDouble(parcel: Parcel, value: Double?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(value)
        }
    }

    // Naming the companion object CREATOR exposes it as the class's static CREATOR field, which
    // Parcelable requires for reading instances back.
    companion object CREATOR : Parcelable.Creator<UserApiModel> {
        override fun createFromParcel(parcel: Parcel): UserApiModel {
            // Kotlin evaluates arguments left to right, so each readInt here consumes the presence
            // flag written for that field before the value is read. For example, the pair 1, 0
            // gives isOptedOut = false, and a lone 0 gives null.
            return UserApiModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else AddressModel.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else UserFlagsModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcelableCreator<AbTestingParams>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                PlayerComplexityLevel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for callers that fill it
         * with unparcelled instances.
         */
        override fun newArray(size: Int): Array<UserApiModel?> {
            return arrayOfNulls(size)
        }
    }
}
