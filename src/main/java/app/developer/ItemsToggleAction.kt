/*
 * When invoked, passes the view model's current items value to the developer prefs' clearItems
 * call.
 */
package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

class ItemsToggleAction constructor(private val viewModel: DeveloperMenuViewModel) : () -> Unit {

    override fun invoke(): Unit {
        viewModel.developerPrefs.clearItems(viewModel.items.get())
    }
}
