/*
 * Returns the default ViewModelProvider factory of the ComponentActivity stored in fragment,
 * reading the property anew on each invocation.
 */
package com.synorio.norbevex.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProviderAlt(
    private val fragment: ComponentActivity,
) : (() -> ViewModelProvider.Factory) {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.defaultViewModelProviderFactory
    }
}
