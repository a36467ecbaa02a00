/*
 * Picks which demo prompt the lobby shows from a session-info value. Outside demo mode it only
 * resets the flow. In demo mode a null value does nothing. Otherwise a balance range check and the
 * presence of a session id choose between the winners offer and the low-balance prompt.
 */
package app.lobby

import com.synorio.norbevex.ui.demo.model.GameSessionInfo
import com.synorio.norbevex.ui.lobby.LobbyFragment

class GameSessionInfoHandler(private val fragment: LobbyFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val gameSessionInfo = p1 as GameSessionInfo?
        fragment.viewModel.apply {
            if (!isDemoActive()) {
                resetFlow()
            } else {
                gameSessionInfo?.let { gsi ->
                    // true when the balance is just below the machine cost
                    val inRange = gsi.machineCost?.let { cost ->
                        val round = cost - infoLoader.settings.demoWinnersOfferCoinsRange
                        // With a cost of 100 and a range of 20, round is 80, so balances 80 to 99
                        // are in range while 100 is not. A null cost counts as out of range.
                        userModelPrefs.balance.value in round..<cost
                    } ?: false
                    gsi.gameSessionId.let {
                        // An in-range balance without a session id still shows the offer, with
                        // null. Out of range and without an id, nothing is shown.
                        when {
                            it != null && inRange -> {
                                showWinnersOffer(it)
                            }

                            it != null -> {
                                showLowBalance(it)
                            }

                            inRange -> {
                                showWinnersOffer(null)
                            }
                        }
                    }
                }
            }
        }
    }
}
