package app.garteria

import com.synorio.norbevex.util.dialogs.garteria.GarteRiaDialog

/**
 * Adapts GarteRiaDialog.nextState to a no-argument function.
 */
class GarteRiaNextStateFunction(private val receiver: GarteRiaDialog) : () -> Unit {
    override fun invoke() {
        receiver.advanceStep()
    }
}
