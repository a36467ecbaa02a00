/*
 * Models the states of a claw-progress dialog as a sealed hierarchy, each state implementing
 * Parcelable by hand so it can be written to and rebuilt from a Parcel. Loaded states wrap a
 * LoadedDialogStateModel, derive stage, focus and grand-prize values from its progression cells,
 * and name their follower through next(): IntroAnimation goes to Idle, ClawRising to
 * GrandPrizeReaching or Idle, GrandPrizeReaching to Idle, and Idle stays Idle. The other states
 * carry their own data or none. In every state, the CREATOR must read fields in exactly the order
 * writeToParcel wrote them.
 */
package com.synorio.norbevex.great_claw.impl.ui.dialog.main.adapter.model

import android.os.Parcel
import android.os.Parcelable

import com.synorio.norbevex.great_claw.api.model.local.Reward

sealed class IxnoDorDialogState : Parcelable {

    object Initial : IxnoDorDialogState() {

        override fun describeContents(): Int = 0

        /**
         * Writes one int that createFromParcel reads and discards, so the two must stay paired to
         * keep the parcel's read position aligned for whatever follows.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Initial> = object : Parcelable.Creator<Initial> {
            // Returns the singleton instead of a new instance, so after restore a state still
            // compares equal by identity to Initial.
            override fun createFromParcel(source: Parcel): Initial {
                source.readInt()
                return Initial
            }

            override fun newArray(size: Int): Array<Initial?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Shared base for the animated, model-backed states; the model is declared open so each data
     * subclass can override it with the same value and get generated equals, copy and toString
     * over it.
     */
    sealed class Loaded(
        open val model: LoadedDialogStateModel
    ) : IxnoDorDialogState() {
        val availableTill get() = model.availableTill
        val completedMissions get() = model.completedMissions
        val progressionCells get() = model.progressionCells

        /**
         * Stage number of the last cell with progress above zero, or 0 when no cell has started;
         * for stages 1, 2, 3 with progress 1.0, 0.5, 0.0 this gives 2.
         */
        val currentCellStageNum: Int
            get() = progressionCells.findLast { it.progress > 0.0 }?.stageNumber ?: 0

        /**
         * Index of that same cell, used for focus; indexOfLast yields -1 when no cell has
         * progress, which is coerced to 0 so focus falls on the first cell (the example above
         * gives 1).
         */
        val focusedCellPosition: Int
            get() = progressionCells.indexOfLast { it.progress > 0.0 }.coerceAtLeast(0)

        /**
         * The final cell is treated as the grand prize stage; null when there are no cells.
         */
        val grandPrizeStageNumber: Int?
            get() = progressionCells.lastOrNull()?.stageNumber

        /**
         * Takes the first cell with a matching stage number, so duplicates after it are ignored;
         * null when none matches.
         */
        fun getStageRewardsByStageNumber(stageNum: Int) = progressionCells
            .firstOrNull { it.stageNumber == stageNum }
            ?.rewards

        /**
         * False when there are no cells, because the null stage number falls through to false.
         */
        val isLastStageInProgress: Boolean
            get() = grandPrizeStageNumber?.let { it == currentCellStageNum } ?: false

        /**
         * Exact float equality, so only a final cell whose progress is exactly 1.0f counts; an
         * empty list gives null, which is not equal, so the result is false.
         */
        val reachedGrandPrize: Boolean
            get() = progressionCells.lastOrNull()?.progress == 1.0f

        /**
         * Callers replace the current state with the returned one; each subclass keeps the same
         * model and only changes which step of the sequence is shown.
         */
        abstract fun next(): Loaded

        data class IntroAnimation(
            override val model: LoadedDialogStateModel
        ) : Loaded(model) {

            override fun next(): Idle = Idle(model)

            /**
             * Only the model is written, not the subclass, so the caller's choice of CREATOR
             * decides which Loaded state is rebuilt; each CREATOR reads the model back through
             * LoadedDialogStateModel.CREATOR.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) = model.writeToParcel(dest, flags)

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<IntroAnimation> =
                    object : Parcelable.Creator<IntroAnimation> {
                        override fun createFromParcel(source: Parcel) = IntroAnimation(
                            LoadedDialogStateModel.CREATOR.createFromParcel(source)
                        )

                        override fun newArray(size: Int): Array<IntroAnimation?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }

        data class ClawRising(
            override val model: LoadedDialogStateModel
        ) : Loaded(model) {

            /**
             * Branches on the model: a final cell at exactly 1.0f progress leads to
             * GrandPrizeReaching first, otherwise the claw settles straight into Idle.
             */
            override fun next(): Loaded = if (reachedGrandPrize) {
                GrandPrizeReaching(model)
            } else {
                Idle(model)
            }

            override fun writeToParcel(dest: Parcel, flags: Int) = model.writeToParcel(dest, flags)

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ClawRising> =
                    object : Parcelable.Creator<ClawRising> {
                        override fun createFromParcel(source: Parcel) = ClawRising(
                            LoadedDialogStateModel.CREATOR.createFromParcel(source)
                        )

                        override fun newArray(size: Int): Array<ClawRising?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }

        data class Idle(
            override val model: LoadedDialogStateModel
        ) : Loaded(model) {

            /**
             * Idle is the resting state; advancing it yields an equal Idle with the same model.
             */
            override fun next(): Idle = Idle(model)

            override fun writeToParcel(dest: Parcel, flags: Int) = model.writeToParcel(dest, flags)

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Idle> = object : Parcelable.Creator<Idle> {
                    override fun createFromParcel(source: Parcel) = Idle(
                        LoadedDialogStateModel.CREATOR.createFromParcel(source)
                    )

                    override fun newArray(size: Int): Array<Idle?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        data class GrandPrizeReaching(
            override val model: LoadedDialogStateModel
        ) : Loaded(model) {

            /**
             * After the grand prize step the dialog returns to Idle.
             */
            override fun next(): Idle = Idle(model)

            override fun writeToParcel(dest: Parcel, flags: Int) = model.writeToParcel(dest, flags)

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<GrandPrizeReaching> =
                    object : Parcelable.Creator<GrandPrizeReaching> {
                        override fun createFromParcel(source: Parcel) = GrandPrizeReaching(
                            LoadedDialogStateModel.CREATOR.createFromParcel(source)
                        )

                        override fun newArray(size: Int): Array<GrandPrizeReaching?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }
    }

    /**
     * Holds only availableTill and the cells rather than a full model; the cells default to an
     * empty list, for which focusedCellPosition is 0.
     */
    data class Finished(
        val availableTill: Long,
        val progressionCells: List<ProgressionCellModel> = emptyList()
    ) : IxnoDorDialogState() {

        /**
         * Same rule as in Loaded: the last cell with progress above zero, or 0 when none has
         * progress.
         */
        val focusedCellPosition: Int
            get() = progressionCells.indexOfLast { it.progress > 0.0 }.coerceAtLeast(0)


        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) = with(dest) {
            writeLong(availableTill)
            // The count is written before the cells so the reader knows how many to read back and
            // can presize its list.
            writeInt(progressionCells.size)
            progressionCells.forEach { it.writeToParcel(this, flags) }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Finished> = object : Parcelable.Creator<Finished> {
                // Reads the long, then the count, then that many cells, mirroring the write order
                // above.
                override fun createFromParcel(source: Parcel) = with(source) {
                    Finished(
                        availableTill = readLong(),
                        progressionCells = readInt().let { size ->
                            ArrayList<ProgressionCellModel>(size).apply {
                                repeat(size) {
                                    add(ProgressionCellModel.CREATOR.createFromParcel(source))
                                }
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<Finished?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Uses the same one-int write-and-discard scheme as Initial and restores to the singleton.
     */
    object FeatureIsNotAvailable : IxnoDorDialogState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FeatureIsNotAvailable> =
            object : Parcelable.Creator<FeatureIsNotAvailable> {
                override fun createFromParcel(source: Parcel): FeatureIsNotAvailable {
                    source.readInt()
                    return FeatureIsNotAvailable
                }

                override fun newArray(size: Int): Array<FeatureIsNotAvailable?> {
                    return arrayOfNulls(size)
                }
            }
    }

    data class ReadyToClaimRewards(
        val stage: Int,
        val isGrandPrize: Boolean,
        val rewards: List<Reward>
    ) : IxnoDorDialogState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) = with(dest) {
            writeInt(stage)
            // The boolean is stored as 1 or 0 and read back as any nonzero value meaning true.
            writeInt(if (isGrandPrize) 1 else 0)
            writeInt(rewards.size)
            // writeParcelable also records each reward's class, which is why the reader must
            // supply a class loader to readParcelable.
            rewards.forEach { writeParcelable(it, flags) }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ReadyToClaimRewards> =
                object : Parcelable.Creator<ReadyToClaimRewards> {
                    // The list is built as ArrayList of nullable Reward because readParcelable
                    // returns a nullable value; the cast to List of Reward does not check the
                    // elements.
                    @Suppress("UNCHECKED_CAST")
                    override fun createFromParcel(source: Parcel): ReadyToClaimRewards = with(source) {
                        ReadyToClaimRewards(
                            stage = readInt(),
                            isGrandPrize = readInt() != 0,
                            rewards = readInt().let { size ->
                                ArrayList<Reward?>(size).apply {
                                    repeat(size) {
                                        // Uses this class's class loader to resolve the reward
                                        // classes recorded by writeParcelable.
                                        add(readParcelable(ReadyToClaimRewards::class.java.classLoader))
                                    }
                                }
                            } as List<Reward>
                        )
                    }

                    override fun newArray(size: Int): Array<ReadyToClaimRewards?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    data class Error(
        val throwable: Throwable
    ) : IxnoDorDialogState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) = with(dest) {
            // The throwable goes through Java serialization, which Throwable supports, and the
            // reader casts the deserialized object back to Throwable.
            writeSerializable(throwable)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {
                override fun createFromParcel(source: Parcel) = Error(
                    throwable = source.readSerializable() as Throwable
                )

                override fun newArray(size: Int): Array<Error?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
