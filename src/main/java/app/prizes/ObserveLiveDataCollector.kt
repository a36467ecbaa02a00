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
import com.synorio.norbevex.ui.cart.PrizesNavigation
import com.synorio.norbevex.ui.webview.WebViewActivity
import destinations.Destination
import extensions.viewLifecycle
import app.debug.fragment.findNavControllerSafely
import app.debug.fragment.navigateSafely
import navigation.navigateTo
import prizeinfo.showPrizeInfo

/**
 * Turns each PrizesNavigation event from the prizes view model into navigation or UI work on the
 * owning fragment.
 */
internal class ObserveLiveDataCollector(private val fragment: PrizesContainerFragment) {

    // The navigation flow is a shared flow, so collecting it only ends when the lifecycle stops.
    suspend fun run() {
        // Collection restarts each time the view reaches STARTED and is cancelled when it stops,
        // so events are never handled while the view is stopped.
        fragment.viewLifecycle().repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.prizesViewModel.navigationFlow.collect { navigation ->
                handlePrizesNavigation(navigation)
            }
        }
    }

    /**
     * Every branch acts on the fragment directly, so this must run on the main thread with the
     * view attached.
     */
    private fun handlePrizesNavigation(navigation: PrizesNavigation) {
        when (navigation) {
            // A missing nav controller makes this a no-op instead of a crash.
            PrizesNavigation.ShowExchangeError -> fragment.findNavControllerSafely(false)?.q()
            is PrizesNavigation.NavigateToOrderTracking -> {
                val soundManager = fragment.soundManager
                val intent = WebViewActivity.newIntent(
                    fragment.requireContext(),
                    navigation.shipmentTrackingUrl,
                    true
                )
                // The click sound plays before the tracking page opens, so it is heard as the
                // screen changes.
                soundManager.playClickSound()
                fragment.startActivity(intent)
            }
            is PrizesNavigation.NavigateToWinningVideo -> {
                val prize = navigation.prize
                val userName = fragment.prizesViewModel.userName
                // A null recording URL becomes an empty string, since the model takes a non-null
                // value.
                val userVideoModel = NorbevexUserVideoModel(
                    prize.recordingUrl ?: "",
                    navigation.prizeName,
                    navigation.prizeImage,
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
            is PrizesNavigation.ShowPrizeDialog -> fragment.showPrizeInfo(prizeInfoModel = navigation.prizeInfoModel)
            is PrizesNavigation.ShowTooltip -> fragment.viewModel.showTooltip(navigation.tooltipV2)
            // RefreshPrizes goes to the shipping action with false rather than reloading in place.
            PrizesNavigation.RefreshPrizes -> fragment.navigateSafely(PrizesToShippingAction(false))
            is PrizesNavigation.StartCoinsStarsAnimation -> fragment.viewModel.openDestination(
                Destination.Shop,
                url = navigation.backend_url
            )
            is PrizesNavigation.Share -> {
                val viewModel = fragment.viewModel
                viewModel.sendEvent(viewModel.navigationChannel, navigation.shareAction)
            }
            PrizesNavigation.ClearPrizeState -> fragment.navigateTo(
                ActionOnlyNavDirections(R.id.to_levelUpFullFlowDialog)
            )
            is PrizesNavigation.ShowAllPrizesExchangedDialog -> fragment.navigateTo(
                ToMultipleExchangeCelebrationDialogAction(navigation.amount)
            )
            // Safe navigation drops the request when the current destination cannot take this
            // action, such as after a double event.
            PrizesNavigation.ShowMultipleExchangeCelebration -> fragment.navigateSafely(
                ActionOnlyNavDirections(R.id.action_prizesContainerFragment_to_claimKeyPrizesFtueDialog)
            )
            PrizesNavigation.ShowLoading -> j1_2.v(
                fragment,
                PurchasePoint.EXCHANGE_FROM_PRIZE_PAGE
            )
            else -> Unit
        }
    }
}
