/*
 * Adapts the view's nextState method into a no-argument function for passing as a callback.
 */
package skins.ftue.animation

import com.synorio.norbevex.feature.machine.ui.skinsftue.SkinsFtueMachineView

class NextStateReference(private val receiver: SkinsFtueMachineView) : () -> Unit {

    override fun invoke() {
        receiver.nextState()
    }
}
