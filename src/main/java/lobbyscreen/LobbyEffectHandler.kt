package lobbyscreen

import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.lobby.PromotionBadgeState

/** A new or updated promotion redraws the promotion bar's visible icons with their badges. */
class LobbyEffectHandler(private val fragment: LobbyFragment) : suspend (PromotionBadgeState) -> Unit {
    override suspend fun invoke(state: PromotionBadgeState) {
        val binding = fragment.binding ?: return
        fragment.promotionAdapter?.refreshVisibleHolders(binding.bottomSheetRoot.bottomSheetRecycler)
    }
}
