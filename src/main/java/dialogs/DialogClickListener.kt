/*
 * Routes clicks from many dialogs and views through one listener. The kind picks a branch, and
 * that branch casts target to the type it expects and calls it. A kind paired with a target of
 * another type throws ClassCastException on click, and any kind outside 0 to 12 does nothing. Most
 * branches only dismiss, close or send a home action. Kind 1 refreshes the lobby machine with live
 * data before opening its win video, kind 3 compares the balance with the coin price, and kind 11
 * acts only while the balance view is enabled.
 */
package dialogs

import android.view.View
import com.synorio.norbevex.R
import com.synorio.norbevex.feature.machine.api.LastWinnerUserModel
import com.synorio.norbevex.model.local.NorbevexUserVideoModel
import com.synorio.norbevex.model.local.VideoScreenState
import com.synorio.norbevex.util.dialogs.lose.LoseDialogAction
import com.synorio.norbevex.util.dialogs.lose.keys.LoseWithLevelUpKeysDialog
import com.synorio.norbevex.util.dialogs.machineinfo.MachineInfoDialog
import com.synorio.norbevex.util.dialogs.ralneza.RalneZaDialog
import com.synorio.norbevex.util.dialogs.cylarix.CylaRixDialog
import com.synorio.norbevex.util.dialogs.cylarix.CylaRixViewModel
import com.synorio.norbevex.util.dialogs.cylarix.CylaRixDialogState
import com.synorio.norbevex.util.dialogs.prize.PrizeInfoAlertDialog
import com.synorio.norbevex.util.dialogs.jalmemex.JalmeMexDialogFragment
import com.synorio.norbevex.util.dialogs.subscription.NorbevexClubberDialog
import com.synorio.norbevex.util.dialogs.subscription.info.SubscriptionInfoDialog
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.ui.view.TimeLimitedPersonalOfferRewardView
import com.synorio.norbevex.util.dialogs.won.AlveVikDialog
import com.synorio.norbevex.util.view.SwitchViewV2
import com.synorio.norbevex.util.view.toolbar.BalanceView
import com.synorio.delete_account.impl.ui.DeleteAccountDialog
import app.machineinfo.MachineInfoToVideoArgs
import app.debug.fragment.navigateSafely
import app.debug.fragment.navigateSafely as navigateTo
import app.injection.ToStoreContainerFragment

/** Click listener shared by several dialogs and views; [kind] selects the handling for [target]. */
class DialogClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as LoseWithLevelUpKeysDialog).sendAction(LoseDialogAction.OnHome, shouldClose = true)
            1 -> {
                val dialog = target as MachineInfoDialog
                // apply returns the same machineFromLobby object, so the dialog's own lobby
                // machine is overwritten with the live watching, queue, activity and last-win
                // fields before it is passed on.
                val machine = dialog.machineFromLobby.apply {
                    val dynamic = dialog.dynamicMachineModel
                    watching = dynamic.watching
                    queue = dynamic.queue
                    isActive = dynamic.isActive
                    lastWinVideo = dynamic.lastWinVideo
                    lastWinner = LastWinnerUserModel(dynamic.lastWinnerName, dynamic.lastWinnerAvatar)
                    lastWinTimestamp = dynamic.lastWinTimestamp
                }
                val dynamic = dialog.dynamicMachineModel
                // The video model takes the win video, avatar and winner name from the live data,
                // with null turned into empty strings, and opens in the PlayGame state with the
                // merged machine and its prizeId.
                dialog.navigateSafely(
                    MachineInfoToVideoArgs(
                        NorbevexUserVideoModel(
                            dynamic.lastWinVideo ?: "",
                            dynamic.lastWinnerAvatar ?: "",
                            dynamic.lastWinnerName ?: "",
                            dynamic.lastWinTimestamp,
                            VideoScreenState.PlayGame,
                            prizeId = machine.prizeId,
                            machineModel = machine
                        )
                    )
                )
            }
            2 -> {
                val dialog = target as RalneZaDialog
                dialog.closeDialog()
            }
            3 -> {
                val dialog = target as CylaRixDialog
                val model = dialog.viewModel
                // Too few coins to pay: navigate instead of paying
                val state = model.stateFlow.value as? CylaRixDialogState.Loaded
                // The price is read only when the state is Loaded and its action is PayWithCoins;
                // otherwise it is 0, so any balance of 0 or more sends the pay action. With a
                // price of 50, a balance of 40 goes to the store and a balance of 50 pays.
                val priceInCoins = (state?.receiveKeysAction as? CylaRixDialogState.Loaded.ReceiveKeysAction.PayWithCoins)?.coinsAmount ?: 0
                if (model.userModelPrefs.balance.value < priceInCoins) {
                    // navigateTo is navigateSafely under an import alias.
                    dialog.navigateTo(ToStoreContainerFragment())
                } else {
                    dialog.viewModel.handleAction(CylaRixViewModel.CylaRixDialogAction.OnPayWithCoinsClicked)
                }
            }
            4 -> (target as PrizeInfoAlertDialog).onBackPressedDismiss()
            5 -> (target as JalmeMexDialogFragment).dismissWithReward()
            6 -> (target as NorbevexClubberDialog).onBackPressedDismiss()
            7 -> (target as SubscriptionInfoDialog).onBackPressedDismiss()
            8 -> {
                val view = target as TimeLimitedPersonalOfferRewardView
                view.onInfoButtonClicked()
            }
            9 -> {
                val dialog = target as AlveVikDialog
                dialog.onBackPressedDismiss()
            }
            10 -> (target as SwitchViewV2).onCheckChangedListener()
            11 -> {
                val balanceView = target as BalanceView
                // A disabled balance view ignores the click entirely, including the tap sound.
                if (balanceView.isEnabled) {
                    balanceView.soundManager.playTap()
                    balanceView.balanceHolderClick()
                }
            }
            12 -> (target as DeleteAccountDialog).onBackPressedDismiss()
            // The remaining kinds were the video player controls' own listeners (track selection),
            // which the ExoPlayer UI library now provides itself.
            else -> Unit
        }
    }
}
