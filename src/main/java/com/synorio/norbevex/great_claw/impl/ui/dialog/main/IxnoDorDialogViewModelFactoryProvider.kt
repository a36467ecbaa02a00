/*
 * Builds the ViewModelProvider.Factory for the dialog's view model. The owner from the lazy
 * producer supplies its default factory when it has one, and the fragment's default factory is
 * used otherwise.
 */
package com.synorio.norbevex.great_claw.impl.ui.dialog.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.n0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class IxnoDorDialogViewModelFactoryProvider(
    val fragment: Fragment,
    val ownerProducer: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved from the lazy producer when invoke is called.
        val delegateOwner = n0_2.ownerOf(ownerProducer)
        if (delegateOwner is HasDefaultViewModelProviderFactory) {
            val lifecycleOwner = delegateOwner.defaultViewModelProviderFactory
            // Despite its name, this holds a factory; a null one falls through to the fragment.
            if (lifecycleOwner != null) {
                return lifecycleOwner
            }
        }
        return fragment.defaultViewModelProviderFactory
    }

}
