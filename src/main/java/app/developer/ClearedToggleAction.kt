/*
 * Writes the opposite of the current cleared value to developer prefs, so true is stored as false.
 */
package app.developer

import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

class ClearedToggleAction constructor(private val viewModel: DeveloperMenuViewModel) : () -> Unit {

    override fun invoke(): Unit {
        viewModel.developerPrefs.setCleared(!viewModel.cleared.get())
    }
}
