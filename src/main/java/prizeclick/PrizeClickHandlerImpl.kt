package prizeclick

import app.avatar.SubscriptionTiers
import app.lobby.LobbyViewSource
import app.lobby.prizes.ExclusivePrizesHandler
import app.prefs.UserStore
import com.synorio.norbevex.model.api.game.LobbyPrizeApiModel
import lobbyflow.PrizeClickType

/**
 * A prize tap is taken over when the prize is out of stock (a machine without a prize to win is
 * not opened) or when the exclusive-prize flow takes a machine-view tap over. Full access
 * (exclusive and upcoming prizes) is the subscribers'.
 */
class PrizeClickHandlerImpl(private val userModelPrefs: UserStore, private val exclusivePrizesHandler: ExclusivePrizesHandler) : PrizeClickHandler {

    override fun handlePrizeClick(prize: LobbyPrizeApiModel, clickType: PrizeClickType): Boolean =
        clickType == PrizeClickType.MACHINE_VIEW &&
            ((prize.gameStock ?: 1) <= 0 || exclusivePrizesHandler.shouldShowExclusivePrize(prize, LobbyViewSource.MACHINE_VIEW))

    override fun hasFullAccess(): Boolean = SubscriptionTiers.isSubscriber(userModelPrefs)
}
