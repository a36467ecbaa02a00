/*
 * Supplies the activity's default ViewModelProvider factory, reading the property on every
 * invocation rather than capturing it at construction.
 */
package com.synorio.norbevex.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : (() -> ViewModelProvider.Factory) {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
