/*
 * Holds a tournament leaderboard (footer text, ranked users and reward brackets) so it can travel
 * between Android components as a Parcelable. Each nested type writes its fields in a fixed order
 * and reads them back in that same order through its Parcel constructor. The outer model nests
 * both types by calling their writeToParcel and CREATOR directly. Read and write orders must match
 * field for field, or every later value comes out shifted.
 */
package com.synorio.norbevex.model.api.promotions

import android.os.Parcel
import android.os.Parcelable

data class TournamentBoardApiModel(val bottomText: String, val users: List<User>, val brackets: List<Bracket>) : Parcelable {
    data class User(val userId: String, val name: String, val pointsSum: Int, val rank: Int,
                    val bracketId: String?, val countryCode: String, val avatar: String) : Parcelable {

        /**
         * Reads fields in the order writeToParcel writes them. Each !! throws if a non-null string
         * arrives as null, and only bracketId is read as nullable.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(userId)
            parcel.writeString(name)
            parcel.writeInt(pointsSum)
            parcel.writeInt(rank)
            // bracketId may be null, since writeString accepts null and readString returns it
            // unchanged.
            parcel.writeString(bracketId)
            parcel.writeString(countryCode)
            parcel.writeString(avatar)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<User> {
                override fun createFromParcel(parcel: Parcel) = User(parcel)
                override fun newArray(size: Int) = arrayOfNulls<User>(size)
            }
        }
    }

    data class Bracket(val bracketId: String, val name: String, val rewardInCoins: Int,
                       val rankFrom: Int, val rankTill: Int) : Parcelable {

        /**
         * Reads the two strings and then three Ints, mirroring writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bracketId)
            parcel.writeString(name)
            parcel.writeInt(rewardInCoins)
            parcel.writeInt(rankFrom)
            parcel.writeInt(rankTill)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Bracket> {
                override fun createFromParcel(parcel: Parcel) = Bracket(parcel)
                override fun newArray(size: Int) = arrayOfNulls<Bracket>(size)
            }
        }
    }


    // Each list is stored as its size followed by the elements in order.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ArrayList<User>().apply {
            // The count comes first so repeat knows how many users to decode, and a count of 0
            // leaves the list empty.
            repeat(parcel.readInt()) { add(User.CREATOR.createFromParcel(parcel)) }
        },
        ArrayList<Bracket>().apply {
            repeat(parcel.readInt()) { add(Bracket.CREATOR.createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bottomText)
        parcel.writeInt(users.size)
        // Users are written inline with no class-name tag, so the constructor must decode them
        // through User.CREATOR rather than a generic parcelable read.
        users.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(brackets.size)
        // Brackets follow all users, so reading them in any other order would misalign the stream.
        brackets.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TournamentBoardApiModel> {
            override fun createFromParcel(parcel: Parcel) = TournamentBoardApiModel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<TournamentBoardApiModel>(size)
        }
    }
}
