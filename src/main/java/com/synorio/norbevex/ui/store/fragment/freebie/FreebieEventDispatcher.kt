/*
 * Turns a numeric event id into navigation sent through the view model.
 */
package com.synorio.norbevex.ui.store.fragment.freebie

class FreebieEventDispatcher(
    private val viewModel: FreebieFragmentViewModel
) : (Number) -> Unit {

    override fun invoke(value: Number) {
        val id = value.toInt()
        // Only id 2 acts, by sending Back; any other id does nothing.
        when (id) {
            2 -> {
                viewModel.sendNavigation(FreebieNavigation.Back)
            }
        }
    }
}
