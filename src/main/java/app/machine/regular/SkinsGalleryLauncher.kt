/*
 * Collects skins only while the fragment's view lifecycle is at least STARTED, restarting
 * SkinsGalleryCollector on every return to STARTED.
 */
package app.machine.regular

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.lifecycle.viewLifecycle
import com.synorio.norbevex.ui.machine.RegularMachineFragment

object SkinsGalleryLauncher {

    suspend fun launch(fragment: RegularMachineFragment) {
        fragment.viewLifecycle().repeatOnLifecycle(Lifecycle.State.STARTED) {
            SkinsGalleryCollector.collect(fragment)
        }
    }
}
