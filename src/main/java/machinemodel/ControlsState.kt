package machinemodel

/**
 * The claw controls of a saga machine: the state of each button, and how long the screen waits
 * before it shows them (a released move button stays pressed-looking for delayMillis).
 */
data class ControlsState(
    val buttons: Map<ControlButton, ButtonState> = ControlButton.values().associateWith { ButtonState.ACTIVE },
    val delayMillis: Long = 0L,
) {
    enum class ControlButton { BUTTON_LEFT, BUTTON_RIGHT, BUTTON_UP, BUTTON_DOWN, BUTTON_CATCH }

    enum class ButtonState { ACTIVE, BLOCKED }

    /**
     * The buttons after a press or release of control: control takes controlState, every other
     * button takes othersState. With keepCatch the catch button keeps the state it has, so a
     * released move never unblocks or blocks the catch.
     */
    fun withButton(
        buttons: Map<ControlButton, ButtonState>,
        control: ControlButton,
        controlState: ButtonState,
        othersState: ButtonState,
        keepCatch: Boolean = false,
    ): Map<ControlButton, ButtonState> = ControlButton.values().associateWith { button ->
        when {
            button == control -> controlState
            keepCatch && button == ControlButton.BUTTON_CATCH -> buttons[button] ?: ButtonState.ACTIVE
            else -> othersState
        }
    }
}
