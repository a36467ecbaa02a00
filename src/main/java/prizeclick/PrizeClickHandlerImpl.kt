package prizeclick

import app.avatar.SubscriptionTiers
import app.prefs.UserStore
import com.synorio.norbevex.model.api.game.LobbyPrizeApiModel
import lobbyflow.PrizeClickType

/**
 * A prize tap is taken over only when the prize is out of stock: a machine without a prize to win
 * is not opened. Full access (exclusive and upcoming prizes) is the subscribers'.
 */
class PrizeClickHandlerImpl(private val userModelPrefs: UserStore) : PrizeClickHandler {

    override fun handlePrizeClick(prize: LobbyPrizeApiModel, clickType: PrizeClickType): Boolean =
        clickType == PrizeClickType.MACHINE_VIEW && (prize.gameStock ?: 1) <= 0

    override fun hasFullAccess(): Boolean = SubscriptionTiers.isSubscriber(userModelPrefs)
}
