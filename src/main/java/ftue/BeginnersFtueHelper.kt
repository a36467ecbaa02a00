package ftue

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the beginners' first-time tutorial is showing in the lobby. */
class BeginnersFtueHelper {
    private val state = MutableStateFlow(false)

    fun ftueState(): MutableStateFlow<Boolean> = state
}
