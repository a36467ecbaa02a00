package keys

import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetViewModel

context(KeyWidgetViewModel)
/**
 * Collects until the calling coroutine is cancelled, so each availability update overwrites
 * isRequestPending.
 */
suspend fun observeRewardedVideoState() = rewardedVideoInteractor.rewardedVideoAvailability().collect { isRequestPending.set(it) }
