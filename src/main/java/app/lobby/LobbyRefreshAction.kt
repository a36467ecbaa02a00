package app.lobby

import com.synorio.norbevex.model.api.game.MachineCategoryAlias
import com.synorio.norbevex.ui.lobby.LobbyEvent
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.promotion.Promotion
import app.lobby.popup.DialogQueueManager.Companion.enqueue

/**
 * Runs lobby refresh steps in a fixed order: the onboarding and offer pruning happen before new
 * offer and refresh events are sent.
 */
class LobbyRefreshAction(private val fragment: LobbyFragment) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.viewModel
        // A user who has not completed the onboarding gets it queued (its "FTUE popups" entry).
        if (!viewModel.appPrefs.isTutorialDone()) {
            val dialogQueueManager = fragment.dialogQueue
            if (dialogQueueManager != null) {
                dialogQueueManager.enqueue(LobbyEvent.DismissOfferEvent)
            }
        }
        // A user who has not completed the keys tutorial gets it queued (its "Keys intro pop up"
        // entry) once the load has brought a beginners category, which the tutorial ends on.
        if (viewModel.garteRiaRepository.shouldShowIntro() && viewModel.categories.value?.any { it.knownLocalAlias == MachineCategoryAlias.BEGINNERS } == true) {
            fragment.dialogQueue?.enqueue(LobbyEvent.KeysIntroPopup)
        }
        val viewModel2 = fragment.viewModel
        val promotionIcons = viewModel2.promotionIcons
        // Locked on the icon list so the scan doesn't run while another thread changes it.
        val isModified = synchronized(promotionIcons) {
            promotionIcons.any {
                val promotion = it.promotion
                promotion == Promotion.ROLLING_OFFER || promotion == Promotion.TIME_LIMITED_PERSONAL_OFFER
            }
        }
        // An offer icon is already shown, so the last queued pending offer is dropped
        if (isModified) {
            val dialogQueueManager = fragment.dialogQueue
            if (dialogQueueManager != null) {
                val queue = dialogQueueManager.queue
                val it = queue.lastOrNull { dialog -> dialog is LobbyEvent.JalmeMex || dialog is LobbyEvent.TimeLimitedPersonalOffer }
                if (it != null) {
                    queue.remove(it)
                }
            }
        }
        val viewModel3 = fragment.viewModel
        if (!viewModel3.isFtueActive()) {
            viewModel3.sendEvent(LobbyEvent.OfferRefreshEvent)
        }
        val viewModel4 = fragment.viewModel
        val userStore = viewModel4.userStore
        if (!viewModel4.userRepository.isGuestUser()) {
            // A coin count of -1 means not loaded yet, so the coins event is sent only once a real
            // count exists.
            if (userStore.balance.value != -1) {
                viewModel4.sendEvent(LobbyEvent.CoinsLoadedEvent)
            }
        }
        val viewModel5 = fragment.viewModel
        viewModel5.sendEvent(LobbyEvent.RefreshEvent)
    }
}
