/*
 * Hides the view's container, stores skinFtueCompleted = true in userModelPrefs, then runs
 * onFtueCompleted.
 */
package skins.ftue.animation

import android.view.View
import com.synorio.norbevex.feature.machine.ui.skinsftue.SkinsFtueMachineView

class CompleteFtueCallback(private val view: SkinsFtueMachineView) : () -> Unit {

    override fun invoke() {
        view.binding.container.visibility = View.GONE
        // Saved before the callback runs, so onFtueCompleted already sees the flag set.
        view.userModelPrefs.skinFtueCompleted = true
        view.onFtueCompleted.invoke()
    }
}
