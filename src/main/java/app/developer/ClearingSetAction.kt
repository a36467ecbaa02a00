/*
 * Copies the view model's current clearing value into the developer prefs' clearing preference
 * each time it is invoked.
 */
package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

class ClearingSetAction constructor(private val viewModel: DeveloperMenuViewModel) : () -> Unit {

    override fun invoke(): Unit {
        viewModel.developerPrefs.clearingPreference().set(viewModel.clearing.get())
    }
}
