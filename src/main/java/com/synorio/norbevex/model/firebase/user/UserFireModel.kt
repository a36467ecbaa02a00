/*
 * Builds a user record from a Firebase `DataSnapshot` and carries it between Android components
 * through a `Parcel`. `fromDataSnapshot` reads each field from a named child of the located
 * snapshot. `writeToParcel` and `CREATOR.createFromParcel` must handle the fields in the same
 * order, because a `Parcel` is read back strictly in the sequence it was written.
 */
package com.synorio.norbevex.model.firebase.user

import android.os.Parcel
import android.os.Parcelable

import com.synorio.norbevex.model.api.user.ProgressModel
import kotlinx.parcelize.parcelableCreator

import app.util.firebase.snapshot.child
import app.util.firebase.snapshot.snapshotAt
import app.util.firebase.snapshot.toBoolean
import app.util.firebase.snapshot.toDouble
import app.util.firebase.snapshot.toInt
import app.util.firebase.snapshot.toStringValue
import com.google.firebase.database.DataSnapshot

/**
 * User data as stored in Firebase
 */
data class UserFireModel(
    val avatar: String? = null,
    val balance: Int = 0,
    val didPay: Boolean = false,
    val wins: Int = 0,
    val name: String? = null,
    val personalCouponCode: String? = null,
    val unclaimedPrizes: Int = 0,
    // sum of all purchases
    val purchasesAmount: Double = 0.0,
    // number of all purchases
    val purchasesNumber: Int = 0,
    // is user banned
    val isBanned: Boolean = false,
    // model containing all user's progress
    val progress: ProgressModel? = null,
    val didClaim: Boolean = false,
    val profitLevel: Int = 0
) : Parcelable {

    companion object {
        // Reads the user fields from the snapshot found at [path] under [dataSnapshot]
        fun fromDataSnapshot(dataSnapshot: DataSnapshot, path: String? = null): UserFireModel {
            val snapshot = dataSnapshot.snapshotAt(path)
            return UserFireModel(
                snapshot.child("avatar").toStringValue(),
                snapshot.child("balance").toInt(),
                snapshot.child("flags/didPay").toBoolean(),
                snapshot.child("wins").toInt(),
                snapshot.child("name").toStringValue(),
                snapshot.child("personalCouponCode").toStringValue(),
                snapshot.child("unclaimedPrizes").toInt(),
                snapshot.child("purchasesAmount").toDouble(),
                snapshot.child("purchasesNumber").toInt(),
                snapshot.child("isBanned").toBoolean(),
                ProgressModel.fromDataSnapshot(snapshot),
                snapshot.child("flags/didClaim").toBoolean(),
                snapshot.child("profitLevel").toInt()
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<UserFireModel> {
            override fun createFromParcel(parcel: Parcel): UserFireModel {
                // Arguments are read in exactly the order `writeToParcel` writes them. Booleans
                // come back as `!= 0`, so a stored 1 becomes true. A leading 0 before progress
                // means null; any other value means a `ProgressModel` follows.
                return UserFireModel(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcelableCreator<ProgressModel>().createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<UserFireModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeInt(balance)
        // Booleans are written as 1 or 0 because the reader decodes them with `readInt`.
        parcel.writeInt(if (didPay) 1 else 0)
        parcel.writeInt(wins)
        parcel.writeString(name)
        parcel.writeString(personalCouponCode)
        parcel.writeInt(unclaimedPrizes)
        parcel.writeDouble(purchasesAmount)
        parcel.writeInt(purchasesNumber)
        parcel.writeInt(if (isBanned) 1 else 0)
        // This presence marker lets the reader tell a null progress apart from a written one
        // before it tries to read progress fields.
        if (progress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Progress writes its fields inline, and `parcelableCreator` consumes them on read, so
            // its format must match that creator.
            progress.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (didClaim) 1 else 0)
        parcel.writeInt(profitLevel)
    }
}
