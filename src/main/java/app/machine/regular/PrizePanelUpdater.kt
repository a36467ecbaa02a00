/*
 * Stores a prize on the fragment and, when the fragment's machine view exists, updates the control
 * panel's info button and prize image.
 */
package app.machine.regular

import android.view.View
import com.synorio.norbevex.R
import com.synorio.norbevex.model.api.shopify.BasicPrizeModel
import com.synorio.norbevex.ui.machine.RegularMachineFragment
import imageloading.loadCircleResource
import imageloading.loadImageWithSize

class PrizePanelUpdater(private val fragment: RegularMachineFragment) : (BasicPrizeModel) -> Unit {
    override fun invoke(model: BasicPrizeModel) {
        fragment.prize = model
        // Without a machine view, only fragment.prize changes.
        fragment.machineView?.let {
            val controlPanel = it.binding.machineControlPanel
            val imageUrl = model.images.getOrNull(0)
            controlPanel.binding.run {
                // The info button is visible only when the prize is not coins and the current
                // machine is not a key-prize machine.
                if (!model.isCoinsPrize && !fragment.content.currentMachine().isKeyPrize()) prizeInfoButton.visibility = View.VISIBLE
                else prizeInfoButton.visibility = View.GONE

                // Key-prize machines show a fixed circular key drawable; other machines load the
                // first image URL, which is null when images is empty.
                if (fragment.content.currentMachine().isKeyPrize()) loadCircleResource(R.drawable.key_win_dialog, prizeImage)
                else loadImageWithSize(6, prizeImage, null, imageUrl)
            }
        }
    }
}
