package com.synorio.norbevex.ui.machine

import app.machine.regular.SkinsGalleryLauncher
import kotlinx.coroutines.CoroutineScope

/**
 * The block the screen launches in its view scope to follow the skins gallery while it is
 * started.
 */
internal class SkinGalleryCollector(private val fragment: RegularMachineFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SkinsGalleryLauncher.launch(fragment)
    }
}
