package com.synorio.norbevex.ui.developer.developermenu

import androidx.fragment.app.n0_2
import androidx.lifecycle.g1_2
import androidx.lifecycle.v_2
import h1.a_2
import kotlin.jvm.functions.Function0

class CreationExtrasGetter(private val lazy: Lazy<g1_2>) : Function0<a_2> {

    /**
     * Uses a_2.a_3.b when the owner is not a v_2, so this never returns null.
     */
    override fun invoke() =
        (n0_2.a(lazy) as? v_2)?.defaultViewModelCreationExtras ?: a_2.a_3.b

}
