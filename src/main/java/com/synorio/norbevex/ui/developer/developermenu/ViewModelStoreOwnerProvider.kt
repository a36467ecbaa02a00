package com.synorio.norbevex.ui.developer.developermenu

import androidx.lifecycle.g1_2

class ViewModelStoreOwnerProvider(private val fragmentProvider: FragmentProvider) : Function0<g1_2> {

    /**
     * The cast throws ClassCastException if the fragment does not implement g1_2.
     */
    override fun invoke() = fragmentProvider() as g1_2

}
