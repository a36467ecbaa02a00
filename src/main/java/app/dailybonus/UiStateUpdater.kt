/*
 * Turns each GiftBoxEvent into fragment UI changes: a reward is stored and flags the fragment, a
 * dismiss shows the player again, and a failure ends the screen with a Failure result.
 */
package app.dailybonus

import android.view.View
import com.synorio.norbevex.ui.dailybonus.DailyBonusGiftBoxFragment
import com.synorio.norbevex.ui.dailybonus.FreeRoundGiftBoxResult
import com.synorio.norbevex.ui.dailybonus.GiftBoxEvent
import kotlin.jvm.internal.FunctionReferenceImpl

class UiStateUpdater(receiver: Any?) : FunctionReferenceImpl(1, receiver, DailyBonusGiftBoxFragment::class.java, "updateUiState", "updateUiState(Lcom/synorio/norbevex/ui/dailybonus/GiftBoxEvent;)V", 0), Function1<GiftBoxEvent, Any?> {
override fun invoke(st: GiftBoxEvent) {
val game = receiver as DailyBonusGiftBoxFragment
// Hidden first on every event, so only DismissEvent leaves the player container visible.
game.binding?.playerContainer?.visibility = View.GONE
if (st is GiftBoxEvent.RewardEvent) {
// Marks the reward so the fragment's ten-second timeout no longer reports Failure.
game.rewardReceived = true
game.rewardEvent = st
game.exoPlayer.n(true)
} else if (st == GiftBoxEvent.DismissEvent) {
game.binding?.playerContainer?.visibility = View.VISIBLE
} else if (st == GiftBoxEvent.FailureEvent) {
game.setResult(FreeRoundGiftBoxResult.Failure)
}
}
}
