/*
 * Returns the activity's default view-model creation extras, reading the property each time it is
 * invoked rather than once at construction.
 */
package com.synorio.norbevex.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val activity: ComponentActivity,
) : (() -> CreationExtras) {

    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
