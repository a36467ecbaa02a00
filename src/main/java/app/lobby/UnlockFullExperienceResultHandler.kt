/*
 * Handles the result of the unlock-full-experience dialog. A successful purchase removes the first
 * pending dialog queue event and moves to the free game, Closed resets the flow, and any other
 * result is ignored.
 */
package app.lobby

import com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited.DemoNorbevexUnlimitedDialog
import com.synorio.norbevex.ui.lobby.LobbyFragment

class UnlockFullExperienceResultHandler(
        private val fragment: LobbyFragment
) : (DemoNorbevexUnlimitedDialog.UnlockFullExperienceDialogResult) -> Unit {
    override fun invoke(result: DemoNorbevexUnlimitedDialog.UnlockFullExperienceDialogResult) {
        when (result) {
            DemoNorbevexUnlimitedDialog.UnlockFullExperienceDialogResult.PurchasedSuccessfully -> {
                // drop the first pending popup event from the dialog queue
                fragment
                    .dialogQueue
                    ?.queue
                    ?.let { events ->
                        events.firstOrNull()?.let { events.remove(it) }
                    }

                // Navigation runs even when the dialog queue is null or empty, because the removal
                // is skipped through safe calls.
                fragment.viewModel.navigateToFreeGame()
            }
            DemoNorbevexUnlimitedDialog.UnlockFullExperienceDialogResult.Closed -> {
                fragment.viewModel.resetFlow()
            }

            else -> Unit
        }
    }
}
