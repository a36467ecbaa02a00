/*
 * Describes a lobby category and makes it Parcelable. Equality and hashing use only localUUID,
 * which defaults to id. writeToParcel and the creator must keep the same field order.
 */
package com.synorio.norbevex.ui.lobby.model

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.model.api.game.MachineCategoryAlias

data class LobbyCategoryModel(
    val id: String,
    val title: String,
    val isActive: Boolean,
    val position: Int,
    val localUUID: String = id,
    val aliasString: String? = null,
    val knownLocalAlias: MachineCategoryAlias?,
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        // Compares only localUUID. For example, two models with id "a" and the default localUUID
        // are equal even if their positions are 1 and 5.
        return other is LobbyCategoryModel && other.localUUID == localUUID
    }

    override fun hashCode(): Int {
        // Hashes the same single field that equals compares, so sets and maps group models as
        // equals does.
        return localUUID.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeInt(position)
        dest.writeString(localUUID)
        dest.writeString(aliasString)
        // A 0 or 1 marker comes before the alias so the reader knows whether alias data follows.
        if (knownLocalAlias == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            knownLocalAlias.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LobbyCategoryModel> = LobbyCategoryModelCreator()
    }

    class LobbyCategoryModelCreator : Parcelable.Creator<LobbyCategoryModel> {

        override fun createFromParcel(parcel: Parcel): LobbyCategoryModel {
            // Reads in write order. id, title and localUUID are asserted non-null, while
            // aliasString may come back null. The marker int decides whether
            // MachineCategoryAlias.CREATOR reads an alias.
            return LobbyCategoryModel(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                isActive = parcel.readInt() != 0,
                position = parcel.readInt(),
                localUUID = parcel.readString()!!,
                aliasString = parcel.readString(),
                knownLocalAlias = if (parcel.readInt() == 0) null else MachineCategoryAlias.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<LobbyCategoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
