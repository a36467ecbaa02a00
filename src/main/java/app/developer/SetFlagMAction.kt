/*
 * Copies the screen's isMachineIdShown value into the billingInfo developer preference.
 */
package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

/** Stores the billing-info switch. */
class SetFlagMAction(private val viewModel: DeveloperMenuViewModel) : () -> Unit {
    /**
     * The value is read when the action runs, not when it is built.
     */
    override fun invoke() {
        viewModel.devPrefs.billingInfo.set(viewModel.isMachineIdShown.get())
    }
}
