/*
 * Hides the binding's container with GONE, so it takes no layout space, then calls the machine
 * view's onKeyButtonClicked callback.
 */
package app.garteria

import android.view.View
import com.synorio.norbevex.util.dialogs.garteria.GarteRiaMachineView
import app.ui.binding2.GarteRiaBinding3

class GarteRiaMachineHideLambda(
    private val binding: GarteRiaBinding3,
    private val view: GarteRiaMachineView
) : () -> Unit {
    override fun invoke() {
        binding.container.visibility = View.GONE
        view.onKeyButtonClicked.invoke()
    }
}
