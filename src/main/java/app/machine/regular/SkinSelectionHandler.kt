/*
 * VIP users get the machine view's selected skin set from the gallery; others get showSkinsFtue.
 * The Boolean argument is ignored.
 */
package app.machine.regular

import com.synorio.norbevex.skins_makeover_api.model.SkinGalleryItemModel
import com.synorio.norbevex.ui.machine.RegularMachineFragment
import kotlinx.coroutines.flow.StateFlow

class SkinSelectionHandler(private val fragment: RegularMachineFragment) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if (fragment.content.userStore.isVip) {
           // Reads the gallery's current value without collecting; the id of the first item marked
           // selected is used, or null when none is.
           fragment.machineView?.setSelectedSkinId((fragment.content.skinRepository.getGalleryFlow() as StateFlow<List<SkinGalleryItemModel>>).value.firstOrNull { it.isSelected }?.id)
        } else {
            fragment.showSkinsFtue()
        }
    }
}
