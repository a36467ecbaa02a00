/*
 * Copies each rewarded video availability value into the view model's isRequestPending flag.
 */
package keys

import com.synorio.norbevex.ui.lobby.keywidget.KeyWidgetViewModel

suspend fun observeRewardedVideoState(model: KeyWidgetViewModel): Nothing = model.rewardedVideoInteractor.getRewardedVideoAvailability().collect { model.isRequestPending.set(it) }
