/*
 * Supplies CreationExtras for a view model lazily, read from the owner that n0_2.ownerOf returns
 * for ownerLazy.
 */
package com.synorio.norbevex.util.dialogs.machineinfo

import androidx.fragment.app.n0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val ownerLazy: Lazy<*>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val owner = n0_2.ownerOf(ownerLazy)
        // Owners without a default factory get CreationExtras.Empty instead of failing.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
