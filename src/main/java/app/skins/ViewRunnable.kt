/*
 * Runs one of several deferred actions chosen by type; arg1 and arg2 are cast per branch, so a
 * mismatch throws ClassCastException. Type 0 opens a skin purchase dialog. Type 1 runs a callback,
 * then clears a lobby's loading flag. Type 2 starts play on a bounded machine. Any other type
 * applies a callback to an ImageView.
 */
package app.skins

import android.widget.ImageView
import app.machine.regular.MachineViewModelBase
import app.rx.util.subscribeMaybe
import app.ui.machine.PressAndHoldTooltipHandler
import com.synorio.norbevex.feature.machine.api.GameAction
import com.synorio.norbevex.feature.machine.api.GameMode
import com.synorio.norbevex.feature.machine.api.MachineAction
import com.synorio.norbevex.feature.machine.api.MachineTooltip
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import com.google.android.play.core.assetpacks.a1_2
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.rxjava3.functions.Action

class ViewRunnable(
    private val type : Int,
    private val arg1 : Any,
    private val arg2 : Any,
) : Action
{
    override fun run() : Unit = when(type)
    {
        0 -> (arg1 as SkinRepository).showSkinDialog(skinId = (arg2 as String), isPremium = null, isBuy = true)

        // Here arg2 is the view model and arg1 the callback, the reverse of the other branches.
        1 -> (arg2 as LobbyViewModel).let{
            (arg1 as() -> Unit).invoke()

            // isLoading is cleared only after the callback returns; an exception from the callback
            // leaves it set.
            it.isLoading.set(false)
        }

        2 -> (arg1 as BoundedMachineViewModel).let{
            it.onAttach(it.machine.machineId,arg2 as String,MachineViewModelBase.sessionKey)

            // Unlike the regular machine, the tooltip needs both a free round and tips enabled.
            if(it.state.isFreeRound() && it.isTipsEnabled())
            {
                it.sendMachineAction(action = MachineAction.ShowTooltip(tooltip = MachineTooltip.TWO_MOVES))
            }

            // After 1000 ms the timer runs PressAndHoldTooltipHandler(it); the subscription is
            // passed to a1_2 with it.disposables.
            a1_2.addDisposable(Observable.timer(1000L,TimeUnit.MILLISECONDS).subscribeMaybe(PressAndHoldTooltipHandler(it)),it.disposables)

            it.gameMode.value = GameMode.PlayMode(
                action = GameAction.RIGHT_DOWN_ACTION
            )

            // The round's countdown runs, as the regular machine's game timer does.
            it.startCountdown()

            it.soundManager.playGameplayMusic()
        }

        else -> (arg1 as(ImageView) -> Unit).invoke(arg2 as ImageView)
    }
}
