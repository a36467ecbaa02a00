package com.synorio.norbevex.ui.control_button

sealed interface ControlState {

    /**
     * Gives the state that follows in the cycle Idle, Pressed, Released, Triggered, Idle.
     */
    fun next(): ControlState

    object Idle : ControlState {
        override fun next(): ControlState = Pressed
    }

    object Pressed : ControlState {
        override fun next(): ControlState = Released
    }

    object Released : ControlState {
        override fun next(): ControlState = Triggered()
    }

    data class Triggered(val enabled: Boolean = false) : ControlState {
        override fun next(): ControlState = Idle
    }

    object Disabled : ControlState {
        /**
         * Disabled is terminal under next(); only an explicit state can leave it.
         */
        override fun next(): ControlState = this
    }
}

/**
 * The one frame a control button shows in a state: the disabled image when disabled, the last
 * frame of the press once pressed or released, the first frame otherwise.
 */
fun app.sequence.SequenceValue.getValueBy(state: ControlState): Any? = when (state) {
    ControlState.Disabled -> getValue()
    ControlState.Pressed, ControlState.Released -> lastOrEmpty()
    else -> firstOrEmpty()
}
