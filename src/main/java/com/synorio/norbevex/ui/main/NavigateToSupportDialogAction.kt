/*
 * Navigates the main activity's nav controller to the profile support dialog with an empty bundle
 * and no navigation options.
 */
package com.synorio.norbevex.ui.main

import android.os.Bundle
import com.synorio.norbevex.R

class NavigateToSupportDialogAction(
    private val receiver: NorbevexMainActivity,
) : (() -> Unit) {

    override fun invoke() {

        receiver
            .navController
            .navigate(
                R.id.toProfileSupportDialog,
                Bundle(),
                null,
            )
    }
}
