/*
 * Emits a navigation action into the view model's navigation stream, suspending until emitValue
 * returns.
 */
package app.developer

import app.norbevex.viewmodel.emitValue
import com.synorio.norbevex.ui.developer.developermenu.DevMenuNavigation
import com.synorio.norbevex.ui.developer.developermenu.DeveloperMenuViewModel

suspend fun navigateToCoroutine(viewModel:DeveloperMenuViewModel, action: DevMenuNavigation) {
    emitValue(viewModel.navigation, action)
}
