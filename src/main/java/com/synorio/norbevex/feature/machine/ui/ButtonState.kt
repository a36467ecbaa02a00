package com.synorio.norbevex.feature.machine.ui

import com.synorio.norbevex.feature.machine.ui.ButtonState.ButtonPhase.ACTIVE
import com.synorio.norbevex.feature.machine.ui.ButtonState.ButtonPhase.FINALISED
import com.synorio.norbevex.feature.machine.ui.ButtonState.ButtonPhase.IDLE
import com.synorio.norbevex.feature.machine.ui.ButtonState.ButtonPhase.RESETING

/**
 * What the claw button shows and where its animation is. A turn goes Loaded.Fresh (start),
 * then the four claw moves RightDown, RightUp, TopDown, TopUp, then Loaded.Ended. Each state
 * passes through the phases IDLE (waiting), ACTIVE (its event is sent), RESETING (its frames
 * play) and FINALISED; next() is the state the button steps to when the current phase is done.
 */
sealed class ButtonState {

    enum class ButtonPhase { IDLE, ACTIVE, RESETING, FINALISED }

    abstract val phase: ButtonPhase

    /** Only a loaded or moving button shows its idle animation. */
    val isActive: Boolean
        get() = this is Loaded || this is Moving

    abstract fun next(): ButtonState

    sealed class Loaded : ButtonState() {

        data class Fresh(override val phase: ButtonPhase = IDLE) : Loaded() {
            override fun next(): ButtonState = when (phase) {
                IDLE -> Fresh(ACTIVE)
                ACTIVE -> Fresh(RESETING)
                RESETING -> Fresh(FINALISED)
                FINALISED -> Moving.RightDown(IDLE)
            }
        }

        /** The end of a turn; finished marks an end the machine has already been told of. */
        data class Ended(
            override val phase: ButtonPhase = IDLE,
            val finished: Boolean = false,
        ) : Loaded() {
            override fun next(): ButtonState = when (phase) {
                IDLE -> Ended(ACTIVE, finished)
                ACTIVE -> Ended(RESETING, finished)
                RESETING -> Ended(FINALISED, finished)
                FINALISED -> Ended(IDLE, true)
            }
        }
    }

    sealed class Moving : ButtonState() {

        data class RightDown(override val phase: ButtonPhase = IDLE) : Moving() {
            override fun next(): ButtonState = step(phase, ::RightDown) { RightUp(IDLE) }
        }

        data class RightUp(override val phase: ButtonPhase = IDLE) : Moving() {
            override fun next(): ButtonState = step(phase, ::RightUp) { TopDown(IDLE) }
        }

        data class TopDown(override val phase: ButtonPhase = IDLE) : Moving() {
            override fun next(): ButtonState = step(phase, ::TopDown) { TopUp(IDLE) }
        }

        data class TopUp(override val phase: ButtonPhase = IDLE) : Moving() {
            override fun next(): ButtonState = step(phase, ::TopUp) { Loaded.Ended(IDLE) }
        }

        protected fun step(
            phase: ButtonPhase,
            same: (ButtonPhase) -> ButtonState,
            following: () -> ButtonState,
        ): ButtonState = when (phase) {
            IDLE -> same(ACTIVE)
            ACTIVE -> same(RESETING)
            RESETING -> same(FINALISED)
            FINALISED -> following()
        }
    }

    /** Out of play (disabled or almost finished): stays hidden until a new mode is set. */
    data object Hidden : ButtonState() {
        override val phase: ButtonPhase = IDLE
        override fun next(): ButtonState = this
    }

    /** Waiting in the queue: stays queued until the turn comes. */
    data object Queued : ButtonState() {
        override val phase: ButtonPhase = IDLE
        override fun next(): ButtonState = this
    }
}
