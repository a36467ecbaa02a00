package com.synorio.norbevex.util.dialogs.machineinfo

import kotlinx.coroutines.flow.FlowCollector

// Smoothly scrolls the dialog's image pager to every emitted position
class ScrollImagesCollector(
    private val dialog: MachineInfoDialog
) : FlowCollector<Int> {

    override suspend fun emit(nextItem: Int) {
        (dialog.binding)?.apply {
            // Skips scrolling while the pager has no adapter yet, since there are no pages to move
            // to.
            if (tabPager.adapter != null) {
                // The true argument animates the change instead of jumping.
                tabPager.setCurrentItem(nextItem, true)
            }
        }
    }
}
