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
            if (machineInfoPrizesPager.adapter != null) {
                // The true argument animates the change instead of jumping.
                machineInfoPrizesPager.setCurrentItem(nextItem, true)
            }
        }
    }
}
