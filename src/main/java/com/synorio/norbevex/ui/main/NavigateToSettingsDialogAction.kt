/*
 * Navigates the main activity's nav controller to the profile settings dialog with an empty
 * argument bundle and no navigation options.
 */
package com.synorio.norbevex.ui.main

import android.os.Bundle
import com.synorio.norbevex.R

class NavigateToSettingsDialogAction(
    private val receiver: NorbevexMainActivity,
) : (() -> Unit) {

    override fun invoke() {

        receiver
            .navController
            .navigate(
                R.id.toProfileSettingsDialog,
                Bundle(),
                null,
            )
    }
}
