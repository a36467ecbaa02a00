package app.machine.regular

import app.debug.fragment.FragmentDebugUtils
import com.synorio.norbevex.R
import com.synorio.norbevex.feature.machine.api.MachineAction
import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import com.synorio.norbevex.ui.machine.RegularMachineFragment

/**
 * Routes each purchase result to its screen reaction; non-success results do nothing.
 */
class PurchaseResultHandlerRef(
  private val receiver: RegularMachineFragment
) : (GeneralPurchaseResult) -> Unit {
  override fun invoke(result: GeneralPurchaseResult) {
      when (result) {
        is GeneralPurchaseResult.Success.BecomeVip -> {
          receiver.onFullGameAccessResult(result.isDemoModeWasActivatedBeforePurchase)
        }
        is GeneralPurchaseResult.Success.SkinPurchase -> {
          receiver.content.skinManager.showSkinDialog(result.skinId, true)
          receiver.content.sendAction(MachineAction.ShowSkinZenriRen)
        }
        is GeneralPurchaseResult.Success.UnlockedFullNorbevexExperience -> {
          val navController = FragmentDebugUtils.findNavControllerSafely(receiver, false)
          val entry = navController?.e(R.id.regularMachineFragment)
          // Without a back stack entry for this screen, no back press callback or observer is
          // added.
          if (entry != null) {
            val initialBackPressCallback = n1.b_2(receiver, 1)
            entry.j.a(initialBackPressCallback)
            receiver.viewLifecycleOwner.lifecycle.a(BackStackObserver(entry, initialBackPressCallback))
          }
        }

        is GeneralPurchaseResult.Success -> {
          // Posting to the root frame runs the start runnable after the current frame; with no
          // binding nothing runs.
          receiver.binding?.rootFrame?.post(receiver.startToPlayRunnable)

        }
        else -> {}
      }
  }
}
