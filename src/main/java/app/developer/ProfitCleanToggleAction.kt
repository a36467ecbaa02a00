/*
 * When invoked, reads the view model's profitClean value and passes it to the developer prefs'
 * clearProfit.
 */
package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

class ProfitCleanToggleAction constructor(private val viewModel: DeveloperMenuViewModel) : () -> Unit {

    override fun invoke(): Unit {
        viewModel.developerPrefs.clearProfit(viewModel.profitClean.get())
    }
}
