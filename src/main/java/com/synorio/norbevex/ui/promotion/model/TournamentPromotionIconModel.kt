/*
 * Holds the tournament icon of the promotion bar: start and end times, icon, points still needed
 * to unlock the tournament and an optional leaderboard rank, built either field by field or from a
 * tournament status API model. A list adapter calls areContentsTheSame to decide whether a row
 * changed and getChangePayload to get a Bundle of only the fields that differ. Parceling writes
 * and reads the fields in one fixed order, with the nullable rank behind a presence flag.
 */
package com.synorio.norbevex.ui.promotion.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.bundle.putBooleanPayloadIfChanged
import app.bundle.putIntPayloadIfChanged
import app.ui.list.ProgressAdapter
import com.synorio.norbevex.model.api.promotions.TournamentStatusApiModel
import com.synorio.norbevex.ui.promotion.Promotion

data class TournamentPromotionIconModel(
    override val startDateMs: Long = 0L,
    override val availableTillDateMs: Long = 0L,
    override val icon: String = "",

    val pointsToUnlockTournament: Int = 0,
    val rank: Int? = null,
) : PromotionIconModel(
    Promotion.TOURNAMENT,
    startDateMs,
    availableTillDateMs,
    icon
) {
    /**
     * A missing current tournament gives 0 for both dates and a null rank, and missing assets give
     * an empty icon.
     */
    constructor(apiModel: TournamentStatusApiModel) : this(
        startDateMs = apiModel.currentTournament?.startDate ?: 0L,
        availableTillDateMs = apiModel.currentTournament?.availableTill ?: 0L,
        icon = apiModel.assets?.icon.orEmpty(),
        pointsToUnlockTournament = apiModel.pointsToUnlockTournament,
        rank = apiModel.currentTournament?.rankInLeadershipBoard,
    )

    /**
     * Only rank and points are compared, so two models that differ only in dates, icon or
     * hasUpdates count as the same content.
     */
    override fun areContentsTheSame(other: ProgressAdapter.ProgressItem): Boolean =
        other is TournamentPromotionIconModel
                && rank == other.rank
                && pointsToUnlockTournament == other.pointsToUnlockTournament

    /**
     * Gives null for another model type or when no key was added; for example rank 3 against rank
     * 2 with equal points and hasUpdates gives a Bundle holding only KEY_RANK.
     */
    override fun getChangePayload(other: ProgressAdapter.ProgressItem): Bundle? =
        if (other is TournamentPromotionIconModel) {
            Bundle().apply {
                putBooleanPayloadIfChanged(hasUpdates, other.hasUpdates, "KEY_HAS_UPDATES")

                // When the other model's rank is null, no rank key is added, even if this model
                // has a rank.
                other.rank?.let { rank ->
                    putIntPayloadIfChanged(this@TournamentPromotionIconModel.rank, rank, "KEY_RANK")
                }

                putIntPayloadIfChanged(
                    pointsToUnlockTournament,
                    other.pointsToUnlockTournament,
                    "KEY_POINTS_TO_UNLOCK"
                )
            }.takeUnless { it.isEmpty }
        } else null


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TournamentPromotionIconModel> =
            object : Parcelable.Creator<TournamentPromotionIconModel> {
                override fun createFromParcel(parcel: Parcel): TournamentPromotionIconModel =
                    with(parcel) {
                        // Reads must follow writeToParcel exactly: two longs, the icon string, the
                        // points, then the flag. Flag 0 means a null rank, and any other flag
                        // reads the next int as the rank.
                        TournamentPromotionIconModel(
                            startDateMs = readLong(),
                            availableTillDateMs = readLong(),
                            icon = readString()!!,
                            pointsToUnlockTournament = readInt(),
                            rank = if (readInt() == 0) null else readInt()
                        )
                    }

                override fun newArray(size: Int): Array<TournamentPromotionIconModel?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(startDateMs)
            writeLong(availableTillDateMs)
            // The icon is never null here, so the non-null assertion in createFromParcel holds for
            // parcels written by this method.
            writeString(icon)

            writeInt(pointsToUnlockTournament)

            // The nullable rank is preceded by a presence flag
            if (rank == null) {
                writeInt(0)
            } else {
                // For example rank 5 is written as 1 then 5, while a null rank is written as a
                // single 0.
                writeInt(1)
                writeInt(rank)
            }
        }
    }
}
