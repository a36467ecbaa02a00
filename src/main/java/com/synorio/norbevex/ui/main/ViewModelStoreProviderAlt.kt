/*
 * Returns the ViewModelStore of the ComponentActivity held in fragment, reading it each time the
 * action is invoked.
 */
package com.synorio.norbevex.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProviderAlt(
    private val fragment: ComponentActivity,
) : (() -> ViewModelStore) {

    override fun invoke(): ViewModelStore {
        return fragment.viewModelStore
    }
}
