/*
 * Routes a machine info navigation request: a locked machine shows a reach-tier popup built from
 * its prizeSkillTier, while an unlocked one is emitted on the view model's event channel.
 */
package app.machineinfo

import app.norbevex.PopupFactory
import app.norbevex.viewmodel.emitValue
import com.synorio.norbevex.util.dialogs.machineinfo.MachineInfoNavigation
import com.synorio.norbevex.util.dialogs.machineinfo.MachineInfoViewModel

suspend fun navigateTo(
    navigation: MachineInfoNavigation,
    viewModel: MachineInfoViewModel
) {
  if (navigation.machineModel.isLocked) {
    val requiredTier = navigation.machineModel.prizeSkillTier
    val popup = PopupFactory.reachTierPopup(requiredTier)
    viewModel.showPopupWithDefault(popup)
  } else {
    viewModel.eventChannel.emitValue(navigation)
  }
}
