/*
 * Suspends while collecting availableSkinkFlow, passing each skin list to SkinsGalleryHandler.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineFragment

object SkinsGalleryCollector {

    suspend fun collect(fragment: RegularMachineFragment) {
        fragment.content.availableSkinkFlow.collect(SkinsGalleryHandler(fragment))
    }
}
