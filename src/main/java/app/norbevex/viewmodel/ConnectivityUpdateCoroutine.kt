/*
 * Forwards a connectivity change to the view model only when a stored preference reads true.
 */
package app.norbevex.viewmodel

import app.model.readValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun connectivityUpdateCoroutine(viewModel: BaseViewModel, isOnline: Boolean) {
  val connectivityPref = viewModel.networkPrefs.tertiaryAccount
  if (connectivityPref.readValue()) {
    // Main.immediate runs the callback without re-dispatching when already on the main thread.
    withContext(Dispatchers.Main.immediate) { viewModel.onConnectionChanged(isOnline) }
  }
}
