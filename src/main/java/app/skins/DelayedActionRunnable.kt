/*
 * Runs one of several deferred actions chosen by type, casting owner and arg2 to what that branch
 * needs. A type paired with the wrong kinds of objects throws ClassCastException when run. Type 0
 * opens a skin purchase dialog, 1 starts play on a regular machine, and 2 opens the freebie
 * purchase-completed dialog. Any other type hides an ImageView and then runs a callback.
 */
package app.skins

import android.view.View
import android.widget.ImageView
import app.machine.regular.MachineViewModelBase
import app.machine.regular.PressAndHoldTooltipAction
import app.rx.util.subscribeMaybe
import com.synorio.norbevex.feature.machine.api.GameAction
import com.synorio.norbevex.feature.machine.api.GameMode
import com.synorio.norbevex.feature.machine.api.MachineAction
import com.synorio.norbevex.feature.machine.api.MachineTooltip
import com.synorio.norbevex.model.api.store.FreebieShopItemModel
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import com.synorio.norbevex.ui.store.fragment.freebie.FreebieCallback
import com.synorio.norbevex.ui.store.fragment.freebie.FreebieFragmentViewModel
import com.google.android.play.core.assetpacks.a1_2
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.rxjava3.functions.Action

class DelayedActionRunnable(
    private val type : Int,
    private val owner : Any,
    private val arg2 : Any,
) : Action
{
    override fun run() : Unit = when(type)
    {
        // arg2 is the skin id; isBuy is true and isPremium is left null.
        0 -> (owner as SkinRepository).showSkinDialog(skinId = (arg2 as String), isPremium = null, isBuy = true)

        // The steps run in this order: attach, optional tooltip, delayed tooltip timer, play mode,
        // game timer, music.
        1 -> (owner as RegularMachineViewModel).let{
            // arg2 must be a String; it is passed with the machine id and
            // MachineViewModelBase.sessionKey.
            it.onAttach(it.machine.machineId,arg2 as String,MachineViewModelBase.sessionKey)

            if(it.canShowPressAndHoldTooltip())
            {
                it.sendMachineAction(action = MachineAction.ShowTooltip(tooltip = MachineTooltip.TWO_MOVES))
            }

            // After 1000 ms the timer runs PressAndHoldTooltipAction(it); the subscription is
            // passed to a1_2 along with it.disposables.
            a1_2.addDisposable(Observable.timer(1000L,TimeUnit.MILLISECONDS).subscribeMaybe(PressAndHoldTooltipAction(it)),it.disposables)

            it.gameMode.value = GameMode.PlayMode(
                action = GameAction.RIGHT_DOWN_ACTION
            )

            it.startGameTimer()

            it.soundManager.playGameplayMusic()
        }

        // arg2 is the purchased item, and a new FreebieCallback wraps the same view model.
        2 -> (owner as FreebieFragmentViewModel).openDialog(
            type = FreebieFragmentViewModel.DialogType.PURCHASE_COMPLETED,
            item = (arg2 as FreebieShopItemModel.FreebieShopListItemModel),
            callback = FreebieCallback(viewModel = owner)
        )

        else -> (owner as ImageView).let {
            // The view is hidden before arg2, cast to a no-argument lambda, is invoked.
            it.visibility = View.GONE

            (arg2 as() -> Unit).invoke()
        }
    }
}
