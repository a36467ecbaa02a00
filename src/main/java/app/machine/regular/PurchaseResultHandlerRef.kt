/*
 * Reacts to a purchase result from the regular machine screen by picking a branch for the kind of
 * success; any result that is not a Success is ignored.
 */
package app.machine.regular

import app.debug.fragment.FragmentDebugUtils
import com.synorio.norbevex.R
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.synorio.norbevex.feature.machine.api.MachineAction
import com.synorio.norbevex.purchase.api.GeneralPurchaseResult
import com.synorio.norbevex.ui.machine.RegularMachineFragment

class PurchaseResultHandlerRef(
  private val receiver: RegularMachineFragment
) : (GeneralPurchaseResult) -> Unit {
  override fun invoke(result: GeneralPurchaseResult) {
      // Branches are tried in order, so the three specific Success subtypes must come before the
      // general Success branch, which catches all the others.
      when (result) {
        is GeneralPurchaseResult.Success.BecomeVip -> {
          receiver.onFullGameAccessResult(result.isDemoModeWasActivatedBeforePurchase)
        }
        is GeneralPurchaseResult.Success.SkinPurchase -> {
          // Shows the skin dialog for the bought skin, then sends the matching machine action.
          receiver.content.skinRepository.showSkinDialog(result.skinId, true, null)
          receiver.content.sendMachineAction(MachineAction.ShowSkinZenriRen)
        }
        is GeneralPurchaseResult.Success.UnlockedFullNorbevexExperience -> {
          // With no controller, entry stays null and nothing happens.
          val navController = FragmentDebugUtils.findNavControllerSafely(receiver, false)
          // getBackStackEntry throws IllegalArgumentException when the destination is not on the
          // back stack; that case is treated the same as a missing entry.
          val entry = try {
            navController?.getBackStackEntry(R.id.regularMachineFragment)
          } catch (e: IllegalArgumentException) {
            null
          }
          if (entry != null) {
            // Once this screen's entry is resumed again, the full game access result is handed to
            // the lobby.
            val initialBackPressCallback = LifecycleEventObserver { _, event ->
              if (event == Lifecycle.Event.ON_RESUME) receiver.onFullGameAccessResult(true)
            }
            // The observer is added to the entry's lifecycle; it and the entry are also handed to
            // a BackStackObserver on the view lifecycle.
            entry.lifecycle.addObserver(initialBackPressCallback)
            receiver.viewLifecycleOwner.lifecycle.addObserver(BackStackObserver(entry, initialBackPressCallback))
          }
        }

        is GeneralPurchaseResult.Success -> {
          // Posting to the root view runs startToPlay on a later main thread pass; without a
          // binding nothing is posted.
          receiver.binding?.root?.post(receiver.startToPlayRunnable)

        }
        else -> {}
      }
  }
}
