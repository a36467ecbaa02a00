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
