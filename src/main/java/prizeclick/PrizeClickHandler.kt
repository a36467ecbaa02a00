package prizeclick

import com.synorio.norbevex.model.api.game.LobbyPrizeApiModel
import lobbyflow.PrizeClickType

/**
 * The part of a prize tap that the lobby and the search screen share: whether a tap is taken over
 * before the machine opens, and whether the user may open exclusive prizes.
 */
interface PrizeClickHandler {

    /** True when the tap was handled here and the screen must not go on to open the machine. */
    fun handlePrizeClick(prize: LobbyPrizeApiModel, clickType: PrizeClickType): Boolean

    fun hasFullAccess(): Boolean
}
