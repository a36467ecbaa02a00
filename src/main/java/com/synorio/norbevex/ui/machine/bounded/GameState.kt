/*
 * Models the machine's flow as a sealed set of states, each of which gives its successor through
 * next(). A won or lost free round is wrapped in Won or Lost together with the round that produced
 * it, and next() then picks a session or compensation state by that round's kind. Daily and
 * promotional paths lead to CheckGolden, golden paths lead to CheckGoldenPlayOn for the following
 * game number, and personal paths lead to Finish. Several states return themselves from next(), so
 * advancing them changes nothing.
 */
package com.synorio.norbevex.ui.machine.bounded

import com.synorio.norbevex.model.api.promotions.FreeRoundBonusDetailsApiModel

sealed interface GameState {
    val isFreeRound: Boolean

    fun next(): GameState

    /**
     * Ended means LostPromo, Finish or any state reporting isFreeRound; Won, Lost, sessions, Idle
     * and FinishWithFullExperienceUnlock are all in progress.
     */
    val isEnded: Boolean
        get() = this is LostPromo || this is Finish || isFreeRound

    val isInProgress: Boolean
        get() = !isEnded

    object LostPromo : GameState {
        override val isFreeRound: Boolean
            get() = false

        override fun next(): GameState = this
        override fun toString() = "LostPromo"
    }

    data class Won(

        val prev: GameState,

        val sessionId: String
    ) : GameState {
        override val isFreeRound: Boolean
            get() = false

        /**
         * Each free-round kind maps to its own session, and the golden session keeps the round so
         * that its game number can be advanced later; any other prev goes to Finish.
         */
        override fun next(): GameState = when (prev) {
            is DailyFreeRound -> SessionState.DailySession(sessionId)
            is PromotionalFreeRound -> SessionState.PromotionalSession(sessionId)
            is PersonalFreeRound -> SessionState.PersonalSession(sessionId)
            is GoldenFreeRound -> SessionState.GoldenSession(prev, sessionId)
            else -> Finish
        }
    }

    data class Lost(

        val prev: GameState,

        val compensation: Int
    ) : GameState {
        override val isFreeRound: Boolean
            get() = false

        /**
         * There is no personal branch here, so a Lost wrapping PersonalFreeRound, like any
         * unmatched prev, goes to LostPromo.
         */
        override fun next(): GameState = when (prev) {
            is DailyFreeRound -> CompensationDaily(compensation)
            is PromotionalFreeRound -> CompensationPromotional(compensation)
            is GoldenFreeRound -> CompensationGolden(prev, compensation)
            else -> LostPromo
        }
    }

    sealed class SessionState(

        open val sessionId: String
    ) : GameState {
        final override val isFreeRound: Boolean
            get() = false

        override fun next(): GameState = this

        data class PersonalSession(

            override val sessionId: String
        ) : SessionState(sessionId) {
            override fun next(): GameState = Finish
            override fun toString() = "Personal(sessionId=$sessionId)"
        }

        data class GoldenSession(

            val prev: GoldenFreeRound,

            override val sessionId: String
        ) : SessionState(sessionId) {
            /**
             * The play-on check targets the following game, for example a prev round numbered 2
             * leads to CheckGoldenPlayOn(3).
             */
            override fun next(): GameState = CheckGoldenPlayOn(prev.goldenGameNumber + 1)
            override fun toString() = "Golden(prev=$prev, sessionId=$sessionId)"
        }

        data class DailySession(

            override val sessionId: String
        ) : SessionState(sessionId) {
            override fun next(): GameState = CheckGolden
            override fun toString() = "Daily(sessionId=$sessionId)"
        }

        data class PromotionalSession(

            override val sessionId: String
        ) : SessionState(sessionId) {
            override fun next(): GameState = CheckGolden
            override fun toString() = "Promotional(sessionId=$sessionId)"
        }
    }

    data class AnimateGolden(

        val goldenApiModel: FreeRoundBonusDetailsApiModel
    ) : GameState {
        override val isFreeRound: Boolean
            get() = false

        /**
         * The golden sequence starts at game number 1 and carries the bonus details' maxReward,
         * which PurchaseGolden allows to be null.
         */
        override fun next(): GameState = PurchaseGolden(1, goldenApiModel.maxReward)
    }

    data class PurchaseGolden(

        val goldenGameNumber: Int,

        val maxReward: Int?
    ) : GameState {
        override val isFreeRound: Boolean
            get() = false

        /**
         * Purchasing always enters the round with fromBanner false, so that round reports
         * isFreeRound false and is not ended.
         */
        override fun next(): GameState = GoldenFreeRound(goldenGameNumber, false)
    }

    data class GoldenFreeRound(

        val goldenGameNumber: Int,

        val fromBanner: Boolean
    ) : GameState {
        /**
         * A golden round is a free round only when it was opened from a banner; the value is
         * stored once at construction rather than being a getter.
         */
        override val isFreeRound = fromBanner
        /**
         * Advancing a golden round directly moves to the next game number, again not from a
         * banner, for example 1 becomes 2.
         */
        override fun next(): GameState = GoldenFreeRound(goldenGameNumber + 1, false)
    }

    data class CompensationGolden(

        val prev: GoldenFreeRound,

        val compensation: Int
    ) : GameState {
        override val isFreeRound: Boolean
            get() = false

        /**
         * A lost golden round's compensation and a golden session both converge on the same check,
         * for the next game number.
         */
        override fun next(): GameState = CheckGoldenPlayOn(prev.goldenGameNumber + 1)
    }

    data class CheckGoldenPlayOn(

        val goldenGameNumber: Int
    ) : GameState {
        override val isFreeRound: Boolean
            get() = false

        override fun next(): GameState = this
    }

    object CheckGolden : GameState {
        override val isFreeRound: Boolean
            get() = false

        /**
         * Daily and promotional paths converge here, and further next() calls stay put.
         */
        override fun next(): GameState = this
        override fun toString() = "CheckGolden"
    }

    object PromotionalFreeRound : GameState {
        override val isFreeRound: Boolean
            get() = true

        override fun next(): GameState = this
        override fun toString() = "PromotionalFreeRound"
    }

    data class CompensationPromotional(

        val compensation: Int
    ) : GameState {
        override val isFreeRound: Boolean
            get() = false

        override fun next(): GameState = CheckGolden
    }

    object DailyFreeRound : GameState {
        override val isFreeRound: Boolean
            get() = true

        override fun next(): GameState = this

        override fun toString() = "DailyFreeRound"
    }

    data class CompensationDaily(

        val compensation: Int
    ) : GameState {
        override val isFreeRound: Boolean
            get() = false

        override fun next(): GameState = CheckGolden
    }

    object PersonalFreeRound : GameState {
        override val isFreeRound: Boolean
            get() = true

        /**
         * Unlike the promotional and daily free-round objects, which return themselves, a personal
         * free round advances straight to Finish.
         */
        override fun next(): GameState = Finish
        override fun toString() = "PersonalFreeRound"
    }

    object Idle : GameState {
        override val isFreeRound: Boolean
            get() = false

        override fun next(): GameState = this
        override fun toString() = "Idle"
    }

    object Finish : GameState {
        override val isFreeRound: Boolean
            get() = false

        override fun next(): GameState = this
        override fun toString() = "Finish"
    }

    object FinishWithFullExperienceUnlock : GameState {
        override val isFreeRound: Boolean
            get() = false

        override fun next(): GameState = this
        override fun toString() = "FinishWithFullExperienceUnlock"
    }
}
