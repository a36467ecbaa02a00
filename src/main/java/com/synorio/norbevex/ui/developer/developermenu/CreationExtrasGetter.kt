package com.synorio.norbevex.ui.developer.developermenu

import androidx.fragment.app.n0_2
import androidx.lifecycle.g1_2
import androidx.lifecycle.v_2
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetter(private val lazy: Lazy<g1_2>) : Function0<CreationExtras> {

    /**
     * Uses CreationExtras.Empty when the owner is not a v_2, so this never returns null.
     */
    override fun invoke() =
        (n0_2.a(lazy) as? v_2)?.defaultViewModelCreationExtras ?: CreationExtras.Empty

}
