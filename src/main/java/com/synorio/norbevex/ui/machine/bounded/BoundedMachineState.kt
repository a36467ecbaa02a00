package com.synorio.norbevex.ui.machine.bounded

import com.synorio.norbevex.model.api.promotions.FreeRoundBonusDetailsApiModel

/**
 * Where a bounded machine round is in its chain of offers and result screens. The first state set
 * (a daily or promotional free round, or a plain queue join) decides the offer source; next() is
 * the state setState(null) moves to. Lost rounds and bonus results go through compensation or the
 * bonus check before the round closes with Finished.
 */
sealed class BoundedMachineState {

    abstract fun next(): BoundedMachineState

    /** A golden round is on: offered or played. */
    fun isBradeRa(): Boolean = this is BradeRaBonus || this is BradeRaEnded || this is GoldenFreeRound

    fun isGolden(): Boolean = isBradeRa()

    /** A round the user did not pay for: daily, promotional, personal or golden from a banner. */
    fun isFreeRound(): Boolean =
        this is DailyFreeRound || this is PromotionalFreeRound || this is PersonalFreeRound || this is GoldenFreeRound

    /** Any free round counts as ended, as does a finished round. */
    fun isEnded(): Boolean = this is Finished || isFreeRound()

    fun isInProgress(): Boolean = !isEnded()

    /** Nothing set yet. */
    data object Unset : BoundedMachineState() {
        override fun next(): BoundedMachineState = JoinQueue
    }

    data object DailyFreeRound : BoundedMachineState() {
        override fun next(): BoundedMachineState = JoinQueue
    }

    data object PromotionalFreeRound : BoundedMachineState() {
        override fun next(): BoundedMachineState = JoinQueue
    }

    data object PersonalFreeRound : BoundedMachineState() {
        override fun next(): BoundedMachineState = JoinQueue
    }

    /** A golden round started from its banner. */
    data object GoldenFreeRound : BoundedMachineState() {
        override fun next(): BoundedMachineState = JoinQueue
    }

    /** Joins the queue and starts playing. */
    data object JoinQueue : BoundedMachineState() {
        override fun next(): BoundedMachineState = Finished
    }

    /** Moves straight on to the bonus check. */
    data object Skip : BoundedMachineState() {
        override fun next(): BoundedMachineState = LoadBonus
    }

    /** Moves straight on to the bonus check. */
    data object Proceed : BoundedMachineState() {
        override fun next(): BoundedMachineState = LoadBonus
    }

    /** Loads the golden round bonus for the round's source. */
    data object LoadBonus : BoundedMachineState() {
        override fun next(): BoundedMachineState = Finished
    }

    /** A golden round bonus is on offer. */
    data class BradeRaBonus(val details: FreeRoundBonusDetailsApiModel) : BoundedMachineState() {
        override fun next(): BoundedMachineState = Finished
    }

    data class RoundLost(val result: Int) : BoundedMachineState() {
        override fun next(): BoundedMachineState = Finished
    }

    /** A lost round can be played on, up to maxReward. */
    data class PlayOnAvailable(val result: Int, val maxReward: Int?) : BoundedMachineState() {
        override fun next(): BoundedMachineState = Finished
    }

    /** Coins given for a lost free round. */
    data class Compensation(val compensation: Int) : BoundedMachineState() {
        override fun next(): BoundedMachineState = LoadBonus
    }

    data object DailyBonusLost : BoundedMachineState() {
        override fun next(): BoundedMachineState = LoadBonus
    }

    data object PromotionalBonusLost : BoundedMachineState() {
        override fun next(): BoundedMachineState = LoadBonus
    }

    data class BradeRaEnded(val result: Int) : BoundedMachineState() {
        override fun next(): BoundedMachineState = Finished
    }

    /** A won gift box to open, for the round's session. */
    data class GiftBox(val sessionId: String) : BoundedMachineState() {
        override fun next(): BoundedMachineState = Finished
    }

    data object NearWin : BoundedMachineState() {
        override fun next(): BoundedMachineState = Finished
    }

    data object Finished : BoundedMachineState() {
        override fun next(): BoundedMachineState = this
    }
}
