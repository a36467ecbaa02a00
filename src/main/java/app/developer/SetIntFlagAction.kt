/*
 * Writes the number given at construction into the user level prefs' userTier when invoked.
 */
package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

class SetIntFlagAction constructor(private val viewModel: DeveloperMenuViewModel, private val value: Int) : () -> Unit {

    override fun invoke(): Unit {
        viewModel.userLevelPrefs.userTier.set(value)
    }
}
