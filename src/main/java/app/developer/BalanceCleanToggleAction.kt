/*
 * When invoked, reads the view model's balanceClean value and passes it straight to the developer
 * prefs' clearBalance.
 */
package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

class BalanceCleanToggleAction constructor(private val viewModel: DeveloperMenuViewModel) : () -> Unit {

    override fun invoke(): Unit {
        viewModel.developerPrefs.clearBalance(viewModel.balanceClean.get())
    }
}
