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
import com.synorio.norbevex.util.dialogs.prize.PrizeInfoAlertDialog
import com.synorio.norbevex.util.dialogs.jalmemex.JalmeMexDialogFragment
import com.synorio.norbevex.util.dialogs.subscription.NorbevexClubberDialog
import com.synorio.norbevex.util.dialogs.subscription.info.SubscriptionInfoDialog
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.ui.view.TimeLimitedPersonalOfferRewardView
import com.synorio.norbevex.util.dialogs.won.AlveVikDialog
import com.synorio.norbevex.util.view.SwitchViewV2
import com.synorio.norbevex.util.view.toolbar.BalanceView
import com.synorio.delete_account.impl.ui.DeleteAccountDialog
import com.google.android.exoplayer2.ui.e_2
import com.google.android.play.core.assetpacks.a1_2
import app.machineinfo.MachineInfoToVideoArgs
import app.debug.fragment.navigateSafely
import app.debug.fragment.navigateSafely as navigateTo

/** Click listener shared by several dialogs and views; [kind] selects the handling for [target]. */
class DialogClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as LoseWithLevelUpKeysDialog).sendAction(LoseDialogAction.OnHome, fullDismiss = true)
            1 -> {
                val dialog = target as MachineInfoDialog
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
                dialog.navigateSafely(
                    dialog.viewModel.currentDestinationId,
                    MachineInfoToVideoArgs(
                        NorbevexUserVideoModel(
                            dynamic.lastWinVideo ?: "",
                            dynamic.lastWinnerAvatar ?: "",
                            dynamic.lastWinnerName ?: "",
                            dynamic.lastWinTimestamp,
                            VideoScreenState.PlayGame,
                            prizeId = machine.prizeId,
                            machine = machine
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
                if (model.balanceProvider.coins().value < model.priceInCoins()) {
                    dialog.navigateTo(a1_2.a1(false, false, 31))
                } else {
                    dialog.viewModel.onAction(CylaRixViewModel.CylaRixDialogAction.OnPayWithCoinsClicked)
                }
            }
            4 -> (target as PrizeInfoAlertDialog).onBackPressedDismiss(null)
            5 -> (target as JalmeMexDialogFragment).dismissWithReward()
            6 -> (target as NorbevexClubberDialog).onBackPressedDismiss(null)
            7 -> (target as SubscriptionInfoDialog).onBackPressedDismiss(null)
            8 -> {
                val view = target as TimeLimitedPersonalOfferRewardView
                view.onInfoButtonClicked()
            }
            9 -> {
                val dialog = target as AlveVikDialog
                dialog.onBackPressedDismiss(null)
            }
            10 -> (target as SwitchViewV2).onStateChanged()
            11 -> {
                val balanceView = target as BalanceView
                if (!balanceView.isClickDisabled) {
                    balanceView.soundManager.playClickSound()
                    balanceView.onBalanceClick()
                }
            }
            12 -> (target as DeleteAccountDialog).onBackPressedDismiss(null)
            13 -> e_2.a(target as e_2)
            14 -> {
                val dialog = (target as e_2.a_2).`this$0$`
                val player = dialog.Q
                if (player != null) {
                    val params = player.x()
                    player.j(
                        params.a()
                            .b(1)
                            .g(1)
                            .a()
                    )
                    dialog.z0.b[1] = dialog.resources.getString(R.string.exo_track_selection_auto)
                    dialog.B0.dismiss()
                }
            }
            else -> {
                val dialog = (target as e_2.i_2).`this$0$`
                val player = dialog.Q
                player?.let {
                    val params = it.x()
                    it.j(
                        params.a()
                            .b(3)
                            .e()
                            .a()
                    )
                    dialog.B0.dismiss()
                }
            }
        }
    }
}
