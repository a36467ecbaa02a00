/*
 * Turns each shipping navigation event into a screen action: a navigation through
 * FragmentDebugUtils, a popup, a level animation, a subscription offer or an exchange of prizes.
 * The when covers each event type in turn, and most branches only read the event's payload and the
 * fragment's content. After a purchase, the user-update event can resume an exchange chosen by the
 * content's shippingAction. The exchange-completed event uses two app prefs values to choose
 * between two follow-up actions.
 */
package app.shipping.callbacks

import com.synorio.norbevex.R
import com.synorio.norbevex.ui.shipping.ShippingAction
import com.synorio.norbevex.ui.shipping.ShippingFragment
import com.synorio.norbevex.ui.shipping.ShippingNavigation
import com.google.android.play.core.assetpacks.a1_2
import app.debug.fragment.FragmentDebugUtils
import app.firebase2.PopupProvider
import app.injection.ToMultipleExchangeCelebrationDialogAction
import app.injection.ToMultipleExchangeOfferDialogAction
import app.injection.ToSubscriptionExtendedAction
import app.navigation.ToSubscriptionInfoAction
import app.state.DialogEvent
import kotlinx.coroutines.flow.FlowCollector

class ShippingNavigationCollector(private val fragment: ShippingFragment) : FlowCollector<ShippingNavigation> {
	override suspend fun emit(value: ShippingNavigation) {
		when (value) {
			is ShippingNavigation.ResumeScreen -> {
				// Leaves for the prizes container with fromClaim set to false.
				val action = ActionShippingFragmentToPrizesContainerFragmentFinish(fromClaim = false)
				FragmentDebugUtils.navigateChecked(fragment = fragment, directions = action)
			}
			ShippingNavigation.RetryLoad -> {
				// findNavControllerSafely can return null, and then this event does nothing.
				FragmentDebugUtils.findNavControllerSafely(fragment, false)?.navigateUp()
			}
			ShippingNavigation.ConfirmShipping -> fragment.openDeliveryDetails()
			ShippingNavigation.RefreshPrizes -> {
				// A click on the popup runs ForceSignupHandler for this fragment.
				fragment.showPopupWithCallback(
					popup = PopupProvider.getPopup("Basket_force_signup"),
					onClick = ForceSignupHandler(fragment),
				)
			}
			is ShippingNavigation.PayForShipping -> {
				val paymentModel = value.shippingPaymentModel
				FragmentDebugUtils.navigateChecked(
					fragment = fragment,
					directions = ActionShippingFragmentToNorbevexPurchaseDetailsFragment(
						shippingPaymentModel = paymentModel,
					),
				)
			}
			ShippingNavigation.DismissDialog -> {
				// Opens the level-up full-flow dialog by passing its destination id to
				// ToSubscriptionInfoAction.
				FragmentDebugUtils.navigateSafely(fragment = fragment, directions = ToSubscriptionInfoAction(destinationId = R.id.to_levelUpFullFlowDialog))
			}
			is ShippingNavigation.ShowExchangeLastChanceDialog -> FragmentDebugUtils.navigateChecked(
				fragment = fragment,
				directions = ToMultipleExchangeOfferDialogAction(coinsAmountToGet = value.redeemValue, totalPrizesToExchange = value.totalPrizes, shouldOfferExchangeAllPrizes = true),
			)
			is ShippingNavigation.StartCoinsStarsAnimation -> {
				// The animation type is DialogEvent.Failed, and the event's own onComplete
				// callback is passed through unchanged.
				fragment.navigationViewModel.showLevelAnimation(
					levelAnimationType = DialogEvent.Failed,
					onComplete = value.onComplete,
				)
			}
			is ShippingNavigation.ShowExchangeAllCelebrationDialog ->
				FragmentDebugUtils.navigateSafely(fragment = fragment, directions = ToMultipleExchangeCelebrationDialogAction(exchangedCoinsValue = value.redeemValue))

			is ShippingNavigation.OnUserUpdated -> {
				// Only an update after a purchase resumes the pending exchange, while the banner
				// visibility below is refreshed for every update.
				if (value.afterPurchase) {
					when (fragment.content.shippingAction) {
						ShippingAction.EXCHANGE_ALL -> fragment.content.exchangeAllPrizes()
						// singleOrNull yields null both for an empty list and for two or more
						// prizes, so a prize is exchanged only when exactly one is in the flow.
						// With 2 prizes, for example, nothing is exchanged.
						ShippingAction.SELECT_PRIZE -> fragment.content.prizeRepository.prizesFlow.value
							.singleOrNull()
							?.let(fragment.content::exchangeSelectedPrize)
						else -> Unit
					}
				}

				fragment.updateBannerVisibility()
			}
			is ShippingNavigation.NavigateToSubscriptionDialog -> a1_2.openSubscriptionOffer(fragment, null)
			is ShippingNavigation.NavigateToSubscriptionExtendedDialog -> FragmentDebugUtils.navigateSafely(
				fragment = fragment,
				directions = ToSubscriptionExtendedAction(
					purchasePoint = value.purchasePoint,
					isFreePrizeClaim = fragment.content.shippingAction == ShippingAction.BECOME_VIP_FOR_CLAIM,
				),
			)
			ShippingNavigation.ExchangeCompleted -> {
				// The session counter and the review flag are the app prefs', as the lobby reads them.
				val appPrefs = fragment.content.appPrefs
				// Both actions are built up front, and only one of them is invoked below.
				val showReview = OpenPreRatingDialogAction(fragment)
				val skipReview = ShippingFragmentAction(fragment)
				// For example, a value of 2 with isRestored() false opens the pre-rating dialog. A
				// value of 4, or 2 with isRestored() true, runs ShippingFragmentAction instead.
				val count = appPrefs.getVersionCode()
				// The review is offered only while the counter is 2 or 3 and it was not shown yet
				if (count in 2..3 && !appPrefs.isRestored()) {
					showReview()
				} else {
					skipReview()
				}
			}
		}
	}
}
