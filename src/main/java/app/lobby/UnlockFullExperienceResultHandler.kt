package app.lobby

import com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited.DemoNorbevexUnlimitedDialog
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.lobby.events.LobbyEvent

class UnlockFullExperienceResultHandler(
        private val fragment: LobbyFragment
) : (DemoNorbevexUnlimitedDialog.UnlockFullExperienceDialogResult) -> Unit {
    override fun invoke(result: DemoNorbevexUnlimitedDialog.UnlockFullExperienceDialogResult) {
        when (result) {
            DemoNorbevexUnlimitedDialog.UnlockFullExperienceDialogResult.PurchasedSuccessfully -> {
                // drop the first pending popup event from the dialog queue
                fragment
                    .dialogQueue
                    ?.events
                    ?.let { events ->
                        events.firstOrNull { it is LobbyEvent.Popup }?.let { events.remove(it) }
                    }

                fragment.viewModel.onFullGamePurchased()
            }
            // Closing without buying is reported as a dismissal; other results are ignored.
            DemoNorbevexUnlimitedDialog.UnlockFullExperienceDialogResult.Closed -> {
                fragment.viewModel.onUnlockDismissed()
            }

            else -> Unit
        }
    }
}
