/*
 * Collects the prizes view model's navigation events and turns each one into UI work on the
 * fragment. An event may lead to a navigation action, the start of an activity, or a call on the
 * fragment's navigation view model. run is the entry point and must be called from a coroutine. It
 * hands every collected event to handlePrizesNavigation, which picks one action per event type.
 */
package app.prizes

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.j1_2
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import app.injection.ToMultipleExchangeCelebrationDialogAction
import com.synorio.norbevex.R
import com.synorio.norbevex.model.local.NorbevexUserVideoModel
import com.synorio.norbevex.model.local.VideoScreenState
import com.synorio.norbevex.purchase.api.PurchasePoint
import com.synorio.norbevex.ui.cart.PrizesContainerFragment
import com.synorio.norbevex.ui.cart.PrizeUiEvent
import com.synorio.norbevex.ui.webview.WebViewActivity
import app.state.DialogEvent
import extensions.viewLifecycle
import app.debug.fragment.findNavControllerSafely
import app.debug.fragment.navigateSafely
import app.debug.fragment.navigateSafely as navigateTo

/**
 * Turns each PrizeUiEvent event from the prizes view model into navigation or UI work on the
 * owning fragment.
 */
internal class ObserveLiveDataCollector(private val fragment: PrizesContainerFragment) {

    // The navigation flow is a shared flow, so collecting it only ends when the lifecycle stops.
    suspend fun run() {
        // repeatOnLifecycle cancels this block when the view's lifecycle drops below STARTED and
        // starts it again when the view returns, so collection never outlives the view.
        fragment.viewLifecycle().repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.content.navigationEvents.collect { navigation ->
                handlePrizesNavigation(navigation)
            }
        }
    }

    /**
     * Every branch acts on the fragment. Event types without a branch fall through to else and are
     * ignored.
     */
    private fun handlePrizesNavigation(navigation: PrizeUiEvent) {
        when (navigation) {
            // findNavControllerSafely may return null, and in that case the back-stack pop is
            // skipped.
            PrizeUiEvent.ShowExchangeError -> fragment.findNavControllerSafely(false)?.popBackStack()
            is PrizeUiEvent.NavigateToOrderTracking -> {
                // The click sound plays before WebViewActivity starts on the shipment tracking
                // URL.
                val soundManager = fragment.getEvents()
                val intent = WebViewActivity.createIntent(
                    fragment.requireContext(),
                    navigation.shipmentTrackingUrl,
                    true
                )
                soundManager.playClickSound()
                fragment.startActivity(intent)
            }
            is PrizeUiEvent.NavigateToWinningVideo -> {
                val prize = navigation.prizeModel
                val userName = navigation.name
                // Builds the video screen model from the prize in the ShareVideo state. A missing
                // recording URL is replaced by an empty string, so the model never receives null
                // for that field.
                val userVideoModel = NorbevexUserVideoModel(
                    prize.recordingUrl ?: "",
                    prize.prizeShortName,
                    prize.photo,
                    prize.created,
                    VideoScreenState.ShareVideo,
                    userName,
                    prize.shareableUrl,
                    prize.prizeId,
                    prize.userPrizeId,
                    prize.gameSessionId
                )
                fragment.navigateSafely(ActionToNorbevexVideo(userVideoModel))
            }
            is PrizeUiEvent.ShowPrizeDialog -> fragment.showPrizeInfo(model = navigation.prizeInfoModel)
            is PrizeUiEvent.ShowTooltip -> fragment.navigationViewModel.showTooltip(navigation.tooltipV2)
            PrizeUiEvent.RefreshPrizes -> fragment.navigateSafely(PrizesToShippingAction(false))
            is PrizeUiEvent.StartCoinsStarsAnimation -> fragment.navigationViewModel.showLevelAnimation(
                levelAnimationType = DialogEvent.Failed,
                onComplete = navigation.onComplete
            )
            is PrizeUiEvent.Share -> {
                val viewModel = fragment.navigationViewModel
                // A share is forwarded by pushing the share action into the navigation view
                // model's navigationChannel through updateValue.
                viewModel.updateValue(viewModel.navigationChannel, navigation.shareAction)
            }
            // navigateTo is the same navigateSafely function imported under a second name, so
            // these branches navigate the same way as the others.
            PrizeUiEvent.ClearPrizeState -> fragment.navigateTo(
                ActionOnlyNavDirections(R.id.to_levelUpFullFlowDialog)
            )
            is PrizeUiEvent.ShowAllPrizesExchangedDialog -> fragment.navigateTo(
                ToMultipleExchangeCelebrationDialogAction(navigation.redeemValue)
            )
            PrizeUiEvent.ShowMultipleExchangeCelebration -> fragment.navigateSafely(
                ActionOnlyNavDirections(R.id.action_prizesContainerFragment_to_claimKeyPrizesFtueDialog)
            )
            // ShowLoading is handled by opening the subscription offer for the
            // EXCHANGE_FROM_PRIZE_PAGE purchase point.
            PrizeUiEvent.ShowLoading -> j1_2.openSubscriptionOffer(
                fragment,
                PurchasePoint.EXCHANGE_FROM_PRIZE_PAGE
            )
            else -> Unit
        }
    }
}
