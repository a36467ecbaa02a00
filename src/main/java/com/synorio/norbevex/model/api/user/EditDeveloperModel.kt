/*
 * A set of optional user settings sent through a Parcel. Every field may be null. writeToParcel
 * and the Parcel constructor walk the fields in the same order. Each nullable number or boolean is
 * written as a presence int followed by its value. Adding, removing or reordering a field means
 * changing both sides together.
 */
package com.synorio.norbevex.model.api.user

import android.os.Parcel
import android.os.Parcelable

import com.synorio.norbevex.core_prefs_api.user.PlayerComplexityLevel

data class EditDeveloperModel(
    val balance: Int? = null,
    val didPay: Boolean? = null,
    val isSkillBasedLobby: Boolean? = null,
    val countryCode: String? = null,
    val isSkillTierLobby: Boolean? = null,
    val skillTier: Int? = null,
    val skillTierAbTestType: String? = null,
    val isCollectionCabinetAvailable: Boolean? = null,
    val isBetaTester: Boolean? = null,
    val currentCalendarDay: Int? = null,
    val defaultComplexity: PlayerComplexityLevel? = null,
    val keysBalance: Int? = null
) : Parcelable {
    /**
     * Kotlin evaluates named arguments in the order they are written, so the order of this list is
     * the read order. It must match writeToParcel field by field, or every later value is read
     * from the wrong slot.
     */
    constructor(parcel: Parcel) : this(
        balance = if (parcel.readInt() == 0) null else parcel.readInt(),
        didPay = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        isSkillBasedLobby = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        countryCode = parcel.readString(),
        isSkillTierLobby = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        skillTier = if (parcel.readInt() == 0) null else parcel.readInt(),
        skillTierAbTestType = parcel.readString(),
        isCollectionCabinetAvailable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        isBetaTester = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        currentCalendarDay = if (parcel.readInt() == 0) null else parcel.readInt(),
        defaultComplexity = parcel.readParcelable(EditDeveloperModel::class.java.classLoader),
        keysBalance = if (parcel.readInt() == 0) null else parcel.readInt(),
    )
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence marker first: null writes just 0. A balance of 5 writes 1 and then 5, which the
        // constructor reads back as 5.
        if (balance == null) parcel.writeInt(0)
        else { parcel.writeInt(1); parcel.writeInt(balance) }

        // A boolean becomes two ints. For example, false writes 1 and 0, and true writes 1 and 1.
        // The reader turns any nonzero second int into true.
        if (didPay == null) parcel.writeInt(0)
        else { parcel.writeInt(1); parcel.writeInt(if (didPay) 1 else 0) }

        if (isSkillBasedLobby == null) parcel.writeInt(0)
        else { parcel.writeInt(1); parcel.writeInt(if (isSkillBasedLobby) 1 else 0) }

        // Strings need no marker, because writeString and readString carry null themselves.
        parcel.writeString(countryCode)

        if (isSkillTierLobby == null) parcel.writeInt(0)
        else { parcel.writeInt(1); parcel.writeInt(if (isSkillTierLobby) 1 else 0) }

        if (skillTier == null) parcel.writeInt(0)
        else { parcel.writeInt(1); parcel.writeInt(skillTier) }

        parcel.writeString(skillTierAbTestType)

        if (isCollectionCabinetAvailable == null) parcel.writeInt(0)
        else { parcel.writeInt(1); parcel.writeInt(if (isCollectionCabinetAvailable) 1 else 0) }

        if (isBetaTester == null) parcel.writeInt(0)
        else { parcel.writeInt(1); parcel.writeInt(if (isBetaTester) 1 else 0) }

        if (currentCalendarDay == null) parcel.writeInt(0)
        else { parcel.writeInt(1); parcel.writeInt(currentCalendarDay) }

        // Unlike the other fields, this one goes through writeParcelable and comes back with
        // readParcelable and this class's loader.
        parcel.writeParcelable(defaultComplexity, flags)

        if (keysBalance == null) parcel.writeInt(0)
        else { parcel.writeInt(1); parcel.writeInt(keysBalance) }
    }

    companion object CREATOR : Parcelable.Creator<EditDeveloperModel> {
        override fun createFromParcel(parcel: Parcel): EditDeveloperModel {
            return EditDeveloperModel(parcel)
        }

        override fun newArray(size: Int): Array<EditDeveloperModel?> {
            return arrayOfNulls(size)
        }
    }
}
