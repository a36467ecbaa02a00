package app.lobby

import android.graphics.Rect
import com.synorio.norbevex.core_arch.NavigationEvent
import com.synorio.norbevex.ui.lobby.LobbyFragment

/**
 * Tells the keys tutorial where the key prize card lies, so that its last step lets the touches
 * there through to the card.
 */
class PrizeSelectionAction(private val fragment: LobbyFragment) : (Rect) -> Unit {
    override fun invoke(rect: Rect) {
        val navigationViewModel = fragment.navigationViewModel
        navigationViewModel.postValue(navigationViewModel.navigationChannel, NavigationEvent.SendKeyPrize(rect))
    }
}
