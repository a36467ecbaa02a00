/*
 * Callback that advances the GarteRiaDialog to its next step when invoked.
 */
package app.garteria

import com.synorio.norbevex.util.dialogs.garteria.GarteRiaDialog

internal class NextStateFunction(private val receiver: GarteRiaDialog) : () -> Unit {
    override fun invoke() {
        receiver.advanceStep()
    }
}
