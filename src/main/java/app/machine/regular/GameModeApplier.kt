package app.machine.regular

import com.synorio.norbevex.feature.machine.api.GameMode
import com.synorio.norbevex.ui.machine.RegularMachineFragment

/**
 * Applies the game mode to the machine view, if it is present.
 */
class GameModeApplier(
    private val fragment: RegularMachineFragment
) : (GameMode?) -> Unit {
    override fun invoke(mode: GameMode?) {
        // Does nothing without a machine view; a null mode throws when the view is present.
        fragment.machineView?.setGameMode(mode!!)
    }
}
