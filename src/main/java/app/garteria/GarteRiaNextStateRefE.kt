/*
 * Plain function adapter whose every call is delegated to the dialog's advanceStep.
 */
package app.garteria

import com.synorio.norbevex.util.dialogs.garteria.GarteRiaDialog

internal class GarteRiaNextStateRefE(
    private val dialog: GarteRiaDialog
) : () -> Unit {
    override fun invoke() {
        dialog.advanceStep()
    }
}
