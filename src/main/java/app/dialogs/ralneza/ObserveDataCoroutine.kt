/*
 * Collects the dialog's view-model events only while its view lifecycle is at least RESUMED, and
 * reacts only to the video-reward event. On a reward it ends the session, sets level 4, tracks the
 * DEMO_OOC popup, posts the reward as the dialog result and closes the dialog.
 */
package app.dialogs.ralneza

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.synorio.norbevex.ui.demo.dialogs.ooc.RalneZaDemoDialog
import com.synorio.norbevex.ui.demo.dialogs.ooc.RalneZaDemoEvent
import com.synorio.norbevex.util.dialogs.ralneza.RalneZaDialogAction
import extensions.viewLifecycle
import popup.PopupType

suspend fun ObserveDataCoroutine(dialog: RalneZaDemoDialog) {
    dialog.viewModel.eventFlow
        .flowWithLifecycle(dialog.viewLifecycle(), Lifecycle.State.RESUMED)
        .collect {
            when (it) {
                is RalneZaDemoEvent.OnVideoReward -> {
                    dialog.viewModel.run {
                        eventHandler.endSession()
                        eventHandler.setLevel(4)
                        resourceProvider?.trackEvent(PopupType.DEMO_OOC.toString(), emptyMap())
                        // Clearing the replay cache stops a new collection, started when the view
                        // resumes again, from receiving the same reward a second time.
                        eventFlow.resetReplayCache()
                    }
                    dialog.setResult(
                        RalneZaDialogAction.OnVideoRewarded(it.reward),
                        "OUT_OF_COINS_DIALOG_ACTION"
                    )
                    dialog.closeDialogThroughNavigation(null)
                }
            }
        }
}
