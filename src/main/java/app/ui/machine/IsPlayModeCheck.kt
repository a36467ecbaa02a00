/*
 * Ignores its Long argument and reports whether the current game mode is a PlayMode. A null mode
 * gives false.
 */
package app.ui.machine

import com.synorio.norbevex.feature.machine.api.GameMode
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

/**
 * Checks if game mode is PlayMode.
 */
class IsPlayModeCheck(private val viewModel: BoundedMachineViewModel) : (Long) -> Boolean {
    override fun invoke(p1: Long): Boolean = viewModel.gameMode.value is GameMode.PlayMode
}
