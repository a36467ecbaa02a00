package app.prize.dialog

import app.norbevex.viewmodel.reduceState
import com.synorio.norbevex.util.dialogs.prize.PrizeInfoAlertDialogViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Moves to the next item after each delay and starts over after the last one
suspend fun CoroutineScope.controlAutoScroll(viewModel: PrizeInfoAlertDialogViewModel, lastItem: Int) {
    // Stops once the scope is cancelled; each step waits the view model's
    // auto-scroll interval.
    while (isActive) {
        delay(PrizeInfoAlertDialogViewModel.AUTO_SCROLL_INTERVAL_MS)
        // With lastItem 3 the index runs 0, 1, 2, 3, 0, so it wraps instead of going past the end.
        reduceState(viewModel.quantityState) { if (it < lastItem) it + 1 else 0 }
    }
}
