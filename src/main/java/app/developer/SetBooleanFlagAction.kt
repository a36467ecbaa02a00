/*
 * Stores the boolean given at construction as the timeout setting in user prefs when invoked.
 */
package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

class SetBooleanFlagAction constructor(private val viewModel: DeveloperMenuViewModel, private val enabled: Boolean) : () -> Unit {

    override fun invoke(): Unit {
        viewModel.userPrefs.setTimeoutEnabled(enabled)
    }
}
