/*
 * Pushes a max-win value into the bounded machine view's appearance view. The max-win animation is
 * launched only when that view's root is not visible.
 */
package app.machine.ui

import android.view.View
import app.bradera.playMaxWinAnimation
import com.synorio.norbevex.util.view.game.BoundedMachineView
import kotlinx.coroutines.launch
import viewlifecycle.lifecycleScopeOf

class MaxWinUpdater(
    private val view: BoundedMachineView,
    private val maxWin: Int
) {
    suspend fun update() {
        val binding = view.binding
        val appearanceView = binding.appearanceView
        appearanceView.setMaxWin(maxWin)
        val root = appearanceView.binding.root
        if (root.visibility != View.VISIBLE) {
            // When lifecycleScopeOf returns null the value is still set, but no animation plays.
            appearanceView.lifecycleScopeOf()?.launch { appearanceView.playMaxWinAnimation() }
        }
    }
}
