/*
 * Closed set of one-off screen events that PrizeFragmentViewModel sends through navigateTo, as the
 * callbacks in this package show. Data classes carry the payload the screen needs, such as a share
 * action, a tracking URL or a tooltip config, while objects are plain signals with no state.
 */
package com.synorio.norbevex.ui.cart

import com.synorio.norbevex.core_arch.NavigationEvent.ShareAction
import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.synorio.norbevex.util.dialogs.prize.model.PrizeInfoModel
import tooltip.TooltipConfig

sealed class PrizeUiEvent {
    data class ShowPrizeDialog(val prizeInfoModel: PrizeInfoModel) : PrizeUiEvent()
    object RefreshPrizes : PrizeUiEvent()
    object ShowMultipleExchangeCelebration : PrizeUiEvent()
    data class ShowAllPrizesExchangedDialog(val redeemValue: Int) : PrizeUiEvent()
    data class Share(val shareAction: ShareAction) : PrizeUiEvent()
    object ClearPrizeState : PrizeUiEvent()
    data class NavigateToWinningVideo(
        val prizeModel: ReceivedPrizeModel,
        val avatar: String,
        val name: String
    ) : PrizeUiEvent()
    object ShowExchangeError : PrizeUiEvent()
    /** The first claim opens the shipping tutorial. */
    object ShippingTutorial : PrizeUiEvent()
    /** Exchanging is not allowed for this user now. */
    object ExchangeRestricted : PrizeUiEvent()
    /** The prize page's info screen. */
    object Info : PrizeUiEvent()
    object ShowLoading : PrizeUiEvent()
    data class ShowTooltip(val tooltipV2: TooltipConfig) : PrizeUiEvent()
    data class NavigateToOrderTracking(val shipmentTrackingUrl: String) : PrizeUiEvent()
    /**
     * Carries a lambda instead of data, so the generated equals compares the function reference,
     * and two events built with different lambdas are never equal.
     */
    data class StartCoinsStarsAnimation(val onComplete: () -> Unit) : PrizeUiEvent()
}
