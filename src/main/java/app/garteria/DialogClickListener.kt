package app.garteria

import android.text.method.PasswordTransformationMethod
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
import com.google.android.exoplayer2.ui.e_2
import com.google.android.material.textfield.c_2
import com.google.android.material.textfield.h_2
import com.google.android.material.textfield.q
import com.google.android.play.core.assetpacks.a1_2
import app.injection.TournamentTutorialDialogAction
import app.debug.fragment.FragmentDebugUtils
import app.subscription.offer.SubscriptionOfferPopupBinder
import jalmemex.JalmeMexRewardView
import rewardedvideo.PopupType
import widget.ActionClickHandler

/**
 * Shared click listener; [type] selects which handler runs for [target].
 */
class DialogClickListener(private val target: Any, private val type: Int) : View.OnClickListener {

    /**
     * The type code fixes the cast of target; a mismatched pair throws ClassCastException at click
     * time.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val dialog = target as ClaimKeyPrizesFtueDialog
                dialog.startAnimation()
            }
            1 -> {
                val dialog = target as DynamicPlayOnKeysDialog
                // The result is set before closing so the caller receives OnClose under this key.
                dialog.setResult(
                    LoseDialogAction.OnClose,
                    "DYNAMIC_PLAY_DIALOG_ACTION"
                )
                dialog.closeDialogThroughNavigation(null)
            }
            2 -> {
                val dialog = target as LoseWithLevelUpKeysDialog
                dialog.closeDialog()
            }
            3 -> {
                val dialog = target as MachineInfoDialog
                dialog.closeDialogThroughNavigation(null)
            }
            4 -> {
                val dialog = target as CylaRixDialog
                // The action is reported before the rewarded video flow is collected and
                // initialised for the out-of-keys popup.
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
                rewardView.onInfoButtonClicked()
            }
            7 -> {
                val dialog = target as OneWeekDeliveryOfferDialog
                dialog.closeDialogThroughNavigation(null)
            }
            8 -> {
                val binder = target as SubscriptionOfferPopupBinder
                binder.onClicked.invoke()
            }
            9 -> {
                val dialog = target as SubscriptionInfoDialog
                // Does nothing when the dialog is no longer attached to an activity.
                dialog.activity?.let {
                    a1_2.Q0(
                        it,
                        dialog.soundManager,
                        WebViewActivity.createIntent(dialog.requireContext(), "https://www.studio.example/app/terms", false)
                    )
                }
            }
            10 -> {
                val dialog = target as TimeLimitedPersonalOfferDialog
                dialog.notifyUpdate(TimeLimitedOfferUpdateTag.NoUpdateNeeded)
            }
            11 -> {
                val dialog = target as TournamentBoardDialog
                // The tutorial model is read when the click happens, not when the listener is
                // built.
                val tutorialModel = dialog.viewModel.tournamentRepository.tournament.tutorialModel
                FragmentDebugUtils.navigateSafely(dialog, TournamentTutorialDialogAction(tutorialModel))
            }
            12 -> {
                val dialog = target as AlveVikKeysDialog
                // As in case 1, the Closed result is stored before navigation dismisses the
                // dialog.
                dialog.setResult(
                    AlveVikDialogAction.Closed,
                    "WON_DIALOG_ACTION"
                )
                dialog.closeDialogThroughNavigation(null)
            }
            13 -> {
                val tooltip = target as TooltipViewV2
                tooltip.hide()
            }
            14 -> {
                val holder = target as e_2.f
                // Positions 0 and 1 pick a specific entry; any other position only dismisses.
                val position = holder.adapterPosition
                val controlView = holder.`this$0`
                if (position == 0) {
                    controlView.e(controlView.A0)
                } else if (position == 1) {
                    controlView.e(controlView.F0)
                } else {
                    controlView.B0.dismiss()
                }
            }
            15 -> {
                ActionClickHandler.handleClick(target as ActionClickHandler, view)
            }
            16 -> {
                val delegate = target as c_2
                val editText = delegate.i
                // Skipped entirely when there is no edit text, so q() also does not run.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.q()
                }
            }
            17 -> {
                val delegate = target as h_2
                delegate.u()
            }
            else -> {
                val delegate = target as q
                val text = delegate.f
                if (text != null) {
                    // The cursor position is saved because replacing the transformation method can
                    // reset the selection.
                    val selection = text.selectionEnd
                    // A transformation method of PasswordTransformationMethod is switched off to
                    // show the text; any other value switches masking on.
                    if (delegate.f != null && delegate.f!!.transformationMethod is PasswordTransformationMethod) {
                        text.transformationMethod = null
                    } else {
                        text.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when there is no selection, so it is restored only when
                    // it is valid.
                    if (selection >= 0) text.setSelection(selection)
                    delegate.q()
                }
            }
        }
    }

}
