/*
 * When invoked, passes the view model's current cop value to the developer prefs' clearCop call.
 */
package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

class CopToggleAction constructor(private val viewModel: DeveloperMenuViewModel) : () -> Unit {

    override fun invoke(): Unit {
        viewModel.developerPrefs.clearCop(viewModel.cop.get())
    }
}
