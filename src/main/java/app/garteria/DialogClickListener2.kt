/*
 * Routes clicks from many dialogs and views through one listener class. The integer action fixed
 * at construction picks a branch, and each branch casts target to the one type it expects, so a
 * target of the wrong type for its code fails with ClassCastException only when clicked. Branches
 * do one of these things: close the dialog through navigation, post a typed result under a string
 * key and then close, pop back to the lobby, open a web page, claim a reward in a coroutine, or
 * hand the click to a lambda or to ViewClickTarget.
 */
package app.garteria

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.analytics2.LevelAnalytics
import app.navigation.findNavControllerSafely
import app.navigation.navigateSafely
import app.ui.view.ViewClickTarget
import app.util.findLifecycleScope
import com.synorio.norbevex.R
import com.synorio.norbevex.ui.webview.WebViewActivity
import com.synorio.norbevex.util.dialogs.garteria.GarteRiaDialog
import com.synorio.norbevex.util.dialogs.levelup.LevelUpFullFlowDialog
import com.synorio.norbevex.util.dialogs.lose.LoseDialogAction
import com.synorio.norbevex.util.dialogs.lose.LoseWithLevelUpDialog
import com.synorio.norbevex.util.dialogs.lose.keys.DynamicPlayOnKeysDialog
import com.synorio.norbevex.util.dialogs.ralneza.RalneZaDialog
import com.synorio.norbevex.util.dialogs.ralneza.RalneZaDialogAction
import com.synorio.norbevex.util.dialogs.cylarix.CylaRixDialog
import com.synorio.norbevex.util.dialogs.subscription.NorbevexClubberDialog
import com.synorio.norbevex.util.dialogs.subscription.exclusive.ExclusiveUnavailableDialog
import com.synorio.norbevex.util.dialogs.subscription.info.OneWeekDeliveryInfoDialog
import com.synorio.norbevex.util.dialogs.tournament.TournamentBoardDialog
import com.synorio.norbevex.util.dialogs.won.AlveVikDialog
import com.synorio.norbevex.util.dialogs.won.freeplay.AlveVikWithFreePlayDialog
import com.synorio.norbevex.util.dialogs.won.keys.AlveVikKeysDialog
import com.synorio.norbevex.util.view.calendar.CalendarMilestoneRewardView
import com.google.android.play.core.assetpacks.a1_2
import kotlinx.coroutines.launch

/**
 * Click listener that runs the click handling of the dialog or view selected by [action].
 */
class DialogClickListener2(private val target: Any, private val action: Int) :
    View.OnClickListener {
    public override fun onClick(view: View) {
        when (action) {
            0 -> {
                val innerTarget = target as GarteRiaDialog
                // A step that is not dismissible ignores the tap; otherwise the seen flag is
                // stored before the step advances.
                if (innerTarget.step.dismissible) {
                    innerTarget.dataStoreStorage().setGarteRiaSeen()
                    innerTarget.advanceStep()
                }
            }
            1 -> {
                val innerTarget = target as LevelUpFullFlowDialog
                innerTarget.closeDialogThroughNavigation(null)
            }
            2 -> {
                val innerTarget = target as LoseWithLevelUpDialog
                innerTarget.sendAction(LoseDialogAction.OnHome, true)
            }
            3 -> {
                val innerTarget = target as DynamicPlayOnKeysDialog
                // Both the balance and the cost are read on each click, so a balance change
                // between showing the dialog and tapping is taken into account.
                val keysNumber = innerTarget.viewModel.userModelPrefs.keysBalance
                val costKeys = innerTarget.args.gameCostKeys
                // The comparison is strict: with 4 keys and a cost of 5 the out-of-keys dialog
                // opens, while 5 keys against a cost of 5 plays on and reports that cost in the
                // result.
                if (keysNumber < costKeys) {
                    innerTarget.navigateSafely(ActionOnlyNavDirections(R.id.to_cylaRixDialog))
                } else {
                    innerTarget.setResult(
                        LoseDialogAction.OnPlayOnKeys(innerTarget.args.gameCostKeys),
                        "DYNAMIC_PLAY_DIALOG_ACTION"
                    )
                    innerTarget.closeDialogThroughNavigation(null)
                }
            }
            4 -> {
                val innerTarget = target as RalneZaDialog
                val viewModel = innerTarget.viewModel
                // The purchase event is logged before the dialog closes.
                viewModel.logPurchaseEvent(LevelAnalytics.STORE)
                innerTarget.setResult(
                    RalneZaDialogAction.OnRedirectToStoreClicked,
                    "OUT_OF_COINS_DIALOG_ACTION"
                )
                innerTarget.closeDialogThroughNavigation(null)
            }
            5 -> {
                val innerTarget = target as CylaRixDialog
                innerTarget.setResult(
                    CylaRixDialog.CylaRixDialogResult.Close,
                    "OUT_OF_KEYS_DIALOG_RESULT"
                )
                innerTarget.closeDialogThroughNavigation(null)
            }
            6 -> {
                val innerTarget = target as NorbevexClubberDialog
                // Fragment.activity is null when the dialog is not attached, and then the tap does
                // nothing.
                innerTarget.activity?.let { activity ->
                    // The terms link plays the tap sound before opening.
                    val dataStoreStorage = innerTarget.navigationViewModel.soundManager
                    val intent = WebViewActivity.createIntent(
                        innerTarget.requireContext(),
                        "https://www.studio.example/game/terms",
                        false
                    )
                    a1_2.startActivityWithTap(activity, dataStoreStorage, intent)
                }
            }
            7 -> {
                val innerTarget = target as ExclusiveUnavailableDialog
                (innerTarget.viewModel).resolveNavigation()
            }
            8 -> {
                val innerTarget = target as OneWeekDeliveryInfoDialog
                innerTarget.closeDialogThroughNavigation(null)
            }
            9 -> {
                val innerTarget = target as TournamentBoardDialog
                innerTarget.closeDialogThroughNavigation(null)
            }
            10 -> {
                val innerTarget = target as AlveVikDialog
                // findNavControllerSafely can return null, and then the tap does nothing;
                // otherwise the back stack pops to the lobby, which stays because inclusive is
                // false.
                val navController = innerTarget.findNavControllerSafely(false)
                navController?.popBackStack(R.id.lobbyFragment, false)
            }
            11 -> {
                val innerTarget = target as AlveVikWithFreePlayDialog
                // A positive free play balance only closes this dialog; a balance of zero or less
                // sends the player back to the lobby instead, as codes 10 and 12 do.
                if (innerTarget.viewModel.userModelPrefs.freePlayBalance > 0) {
                    innerTarget.closeDialogThroughNavigation(null)
                } else {
                    val navController = innerTarget.findNavControllerSafely(false)
                    navController?.popBackStack(R.id.lobbyFragment, false)
                }
            }
            12 -> {
                val innerTarget = target as AlveVikKeysDialog
                val navController = innerTarget.findNavControllerSafely(false)
                navController?.popBackStack(R.id.lobbyFragment, false)
            }
            13 -> {
                val innerTarget = target as CalendarMilestoneRewardView

                val isIdle = innerTarget.isIdle

                // isIdle is cleared before the claim is launched, so further taps are ignored
                // while it runs; nothing here sets it back to true.
                if (isIdle) {
                    innerTarget.isIdle = false
                    innerTarget.findLifecycleScope()?.launch {
                        innerTarget.claimReward()
                    }
                }
            }
            14 -> {
                // At run time only the Function1 type is checked, because the parameter type is
                // erased; the clicked view is then passed to whatever one-argument function the
                // target is.
                val listener = target as ((View) -> Unit)
                listener.invoke(view)
            }
            // Code 15 was the player view's own click, merged into this class in the shipped app;
            // with the player library as a dependency it handles it itself, and no listener of
            // this class is made with that code.
            else -> {
                // Any other code, including negative ones, ends here and requires target to be a
                // ViewClickTarget, which handles the click with the view.
                ViewClickTarget.handleClick(target as ViewClickTarget, view)
            }
        }
    }
}
