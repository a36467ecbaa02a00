/*
 * Drives automatic image paging for the machine info dialog, looping until the coroutine is
 * cancelled and advancing retryCounter after each configured delay.
 */
package app.machineinfo

import app.norbevex.viewmodel.reduceState
import com.synorio.norbevex.util.dialogs.machineinfo.MachineInfoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Periodically advances the shown index, wrapping back to 0 after lastIndex.
suspend fun CoroutineScope.autoScroll(
    viewModel: MachineInfoViewModel,
    lastIndex: Int
) {
  while (isActive) {
    delay(viewModel.infoLoader.settings.prizeInfoImagesAutoScrollDelayMs)
    // The delay comes first, so the first step happens one delay after start; with lastIndex 2 the
    // value runs 0, 1, 2, 0, and any value at or above lastIndex resets to 0.
    viewModel.retryCounter.reduceState { current ->
      if (current < lastIndex) current + 1 else 0
    }
  }
}
