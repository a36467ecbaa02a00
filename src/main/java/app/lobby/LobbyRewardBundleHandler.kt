/*
 * Applies a store bundle reward in the lobby. It tags the time-limited personal offer as the
 * animation source and hides progress. Coins, tickets and free rounds go to the fragment, keys are
 * refreshed only for a positive key count, and an update is registered last.
 */
package app.lobby

import com.synorio.norbevex.model.api.store.StoreBundleRewardApiModel
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.google.android.play.core.assetpacks.a1_2
import lobbyflow.AddingAnimationInitiator

class LobbyRewardBundleHandler(private val fragment: LobbyFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val result = p1 as StoreBundleRewardApiModel
        fragment.viewModel.addingAnimationInitiator = AddingAnimationInitiator.TIME_LIMITED_PERSONAL_OFFER
        a1_2.hideAllProgress(fragment)
        fragment.handleCoinsReward(result.coins)
        fragment.handleTicketsReward(result.tickets)
        fragment.handleFreeRoundReward(result.personalFreeRounds)
        if ((result.keys ?: 0) > 0) {
            fragment.viewModel.refreshKeys()
        }
        fragment.viewModel.registerUpdate()
    }
}
