/*
 * Routes clicks for many dialogs and views through a single listener class: the integer code fixed
 * at construction picks a branch, which casts the stored target to the type that code expects and
 * calls into it. The cast happens only on click, so a target paired with the wrong code fails with
 * ClassCastException then, not when the listener is created. Most branches close a dialog through
 * navigation, some after storing a result under a string key; others forward to a view model, a
 * tooltip or a click handler.
 */
package app.garteria

import android.view.View

import com.synorio.norbevex.ui.webview.WebViewActivity
import com.synorio.norbevex.util.dialogs.garteria.ClaimKeyPrizesFtueDialog
import com.synorio.norbevex.util.dialogs.lose.LoseDialogAction
import com.synorio.norbevex.util.dialogs.lose.keys.DynamicPlayOnKeysDialog
import com.synorio.norbevex.util.dialogs.lose.keys.LoseWithLevelUpKeysDialog
import com.synorio.norbevex.util.dialogs.machineinfo.MachineInfoDialog
import com.synorio.norbevex.util.dialogs.cylarix.CylaRixDialog
import com.synorio.norbevex.util.dialogs.cylarix.CylaRixViewModel
import com.synorio.norbevex.util.dialogs.prize.UnavailablePrizeDialog
import com.synorio.norbevex.util.dialogs.subscription.OneWeekDeliveryOfferDialog
import com.synorio.norbevex.util.dialogs.subscription.info.SubscriptionInfoDialog
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.model.TimeLimitedOfferUpdateTag
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.ui.TimeLimitedPersonalOfferDialog
import com.synorio.norbevex.util.dialogs.tournament.TournamentBoardDialog
import com.synorio.norbevex.util.dialogs.won.AlveVikDialogAction
import com.synorio.norbevex.util.dialogs.won.keys.AlveVikKeysDialog
import com.synorio.norbevex.util.view.tooltipV2.TooltipViewV2
import com.google.android.play.core.assetpacks.a1_2
import app.injection.TournamentTutorialDialogAction
import app.debug.fragment.FragmentDebugUtils
import app.subscription.offer.SubscriptionOfferPopupBinder
import app.ui.view.ViewClickTarget
import jalmemex.JalmeMexRewardView
import rewardedvideo.PopupType

/**
 * Shared click listener; [type] selects which handler runs for [target].
 */
class DialogClickListener(private val target: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Codes have no range check: any value without its own branch, negative ones included,
        // reaches else and the click is ignored.
        when (type) {
            // Code 0 starts the dialog's animation and leaves the dialog open.
            0 -> {
                val dialog = target as ClaimKeyPrizesFtueDialog
                dialog.startAnimation()
            }
            1 -> {
                val dialog = target as DynamicPlayOnKeysDialog
                // The OnClose result goes under "DYNAMIC_PLAY_DIALOG_ACTION" before the close
                // call; code 12 keeps the same set-then-close order with its own key and action.
                dialog.setResult(
                    LoseDialogAction.OnClose,
                    "DYNAMIC_PLAY_DIALOG_ACTION"
                )
                dialog.closeDialogThroughNavigation(null)
            }
            2 -> {
                val dialog = target as LoseWithLevelUpKeysDialog
                // Code 2 closes through the dialog's own closeDialog instead of
                // closeDialogThroughNavigation.
                dialog.closeDialog()
            }
            3 -> {
                val dialog = target as MachineInfoDialog
                dialog.closeDialogThroughNavigation(null)
            }
            4 -> {
                val dialog = target as CylaRixDialog
                // Code 4 runs three steps in order: report the watch-video action to the view
                // model, start collecting the rewarded video, then initialize the helper with the
                // dialog's context and the out-of-keys popup type.
                dialog.viewModel.handleAction(CylaRixViewModel.CylaRixDialogAction.OnWatchVideoClicked)
                dialog.viewModel.collectRewardedVideo()
                dialog.rewardedVideoHelper.initialize(
                    dialog.requireContext(),
                    PopupType.OUT_OF_KEYS_POPUP
                )
            }
            5 -> {
                val dialog = target as UnavailablePrizeDialog
                dialog.closeDialogThroughNavigation(null)
            }
            6 -> {
                val rewardView = target as JalmeMexRewardView
                // Code 6 closes nothing; the reward view handles its info button itself.
                rewardView.onInfoButtonClicked()
            }
            7 -> {
                val dialog = target as OneWeekDeliveryOfferDialog
                dialog.closeDialogThroughNavigation(null)
            }
            8 -> {
                val binder = target as SubscriptionOfferPopupBinder
                // The popup binder sets this listener on its close button.
                binder.onDismiss.invoke()
            }
            9 -> {
                val dialog = target as SubscriptionInfoDialog
                // With no activity the let block is skipped and nothing opens; otherwise the web
                // view intent starts through a helper that also gets the sound manager.
                dialog.activity?.let {
                    a1_2.startActivityWithTap(
                        it,
                        dialog.navigationViewModel.soundManager,
                        WebViewActivity.createIntent(dialog.requireContext(), "https://www.studio.example/app/terms", false)
                    )
                }
            }
            10 -> {
                val dialog = target as TimeLimitedPersonalOfferDialog
                // Code 10 only tells the offer dialog that no update is needed.
                dialog.notifyUpdate(TimeLimitedOfferUpdateTag.NoUpdateNeeded)
            }
            11 -> {
                val dialog = target as TournamentBoardDialog
                // The tutorial model is read from the tournament status at click time, not
                // captured when the listener is made.
                val tutorialModel = dialog.viewModel.tournamentRepository.tournamentStatus.tutorialModel
                FragmentDebugUtils.navigateSafely(dialog, TournamentTutorialDialogAction(tutorialModel))
            }
            12 -> {
                val dialog = target as AlveVikKeysDialog
                dialog.setResult(
                    AlveVikDialogAction.Closed,
                    "WON_DIALOG_ACTION"
                )
                dialog.closeDialogThroughNavigation(null)
            }
            13 -> {
                val tooltip = target as TooltipViewV2
                // Code 13 hides the tooltip it was built with.
                tooltip.hide()
            }
            15 -> {
                // Code 15 is the only branch that passes the clicked view on.
                ViewClickTarget.handleClick(target as ViewClickTarget, view)
            }
            // Codes 14 and 16 and up were the player's and the text fields' own clicks (the player
            // settings list, the clear-text, dropdown and password-toggle end icons), merged into
            // this class in the shipped app. With those libraries as dependencies they handle
            // their own clicks, and no listener of this class is made with these codes.
            else -> Unit
        }
    }

}
