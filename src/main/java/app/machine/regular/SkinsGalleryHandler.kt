/*
 * Rebuilds the machine view's skins gallery from each received list, with the default skin in
 * front. When machineView is null the list is dropped. Whether selection is enabled comes from
 * content.isBoostEnabled.
 */
package app.machine.regular

import com.synorio.norbevex.skins_makeover_api.model.SkinGalleryItemModel
import com.synorio.norbevex.ui.machine.RegularMachineFragment
import kotlinx.coroutines.flow.FlowCollector

class SkinsGalleryHandler(
    private val fragment: RegularMachineFragment
) : FlowCollector<List<SkinGalleryItemModel>> {

    override suspend fun emit(value: List<SkinGalleryItemModel>) {
        fragment.machineView?.let { machineView ->
            val isSelectEnabled = fragment.content.isBoostEnabled
            value.let { skins ->
                machineView.binding.let { binding ->
                    binding.skinsGallery.also { view ->
                        view.selectEnabled = isSelectEnabled
                        // The default skin is always placed in front of the received skins
                        val newSkins = listOf(
                            view.defaultSkin.copy(
                                index = skins.size + 1,
                                isSelected = skins.none { it.isSelected } && !view.selectEnabled,
                            )
                        ) + skins
                        // Example: three received skins, none selected, selection disabled, so the
                        // default copy gets index 4 and isSelected true; with selection enabled it
                        // stays unselected.
                        view.skins = newSkins
                        view.scrollToSelectedSkin()
                    }
                }
            }
        }
    }
}
