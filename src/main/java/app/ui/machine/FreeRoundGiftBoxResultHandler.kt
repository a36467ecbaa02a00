/*
 * Maps a gift box result onto the machine screen: Failure calls handleBoundedResult(false, false),
 * a Successful result plays the Loading level animation and then runs ToggleFreeRoundModeAction,
 * and any other result has no effect.
 */
package app.ui.machine

import com.synorio.norbevex.ui.dailybonus.FreeRoundGiftBoxResult
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineFragment
import app.state.DialogEvent

class FreeRoundGiftBoxResultHandler(
    private val receiver: BoundedMachineFragment
) : Function1<FreeRoundGiftBoxResult, Unit> {

    override fun invoke(result: FreeRoundGiftBoxResult) {
        val fragment = receiver
        if (result == FreeRoundGiftBoxResult.Failure) {
            fragment.handleBoundedResult(false, false)
        } else if (result is FreeRoundGiftBoxResult.Successful) {
            val action: Function0<Unit> = ToggleFreeRoundModeAction(fragment)
            fragment.navigationViewModel.showLevelAnimation(
                DialogEvent.Loading,
                onComplete = action
            )
        } else {
            // Idle returns early and any other result simply falls through; both end with nothing
            // done.
            if (result == FreeRoundGiftBoxResult.Idle) {
                return
            }
        }
    }
}
