/*
 * Shows or hides the fragment's empty view according to the view model's load state.
 */
package com.synorio.norbevex.ui.store.fragment.freebie

import android.view.View

class FreebieItemHandler(private val fragment: FreebieFragment) : (FreebieFragmentViewModel.LoadState) -> Unit {
    override fun invoke(state: FreebieFragmentViewModel.LoadState) {
        if (state == FreebieFragmentViewModel.LoadState.EMPTY) {
            val isEmpty =
                fragment.binding?.freebieShopRecycler?.adapter?.itemCount == 0
            val emptyIsVisible = when (isEmpty) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            fragment.binding?.emptyView?.visibility = emptyIsVisible

        } else if (state == FreebieFragmentViewModel.LoadState.LOADING) {
            fragment.binding?.emptyView?.visibility = View.GONE
        }
    }
}
