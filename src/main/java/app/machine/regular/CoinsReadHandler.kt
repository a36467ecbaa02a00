package app.machine.regular

import events.AnimationEvent
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * Reads the current coins value from the game preferences.
 */
class CoinsReadHandler(
    private val viewModel: RegularMachineViewModel
) : (AnimationEvent?) -> Unit {
    /**
     * The value is read and discarded; the cast throws if the preference holds no Number.
     */
    override fun invoke(event: AnimationEvent?) {
        viewModel.userModelPrefs.balance.value
    }
}
