/*
 * Returns the default view-model creation extras of the ComponentActivity held in fragment,
 * reading the property each time it is invoked.
 */
package com.synorio.norbevex.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProviderAlt(
    private val fragment: ComponentActivity,
) : (() -> CreationExtras) {

    override fun invoke(): CreationExtras {
        return fragment.defaultViewModelCreationExtras
    }
}
