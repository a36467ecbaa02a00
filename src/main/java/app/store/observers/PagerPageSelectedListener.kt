/*
 * Sets the ticket pager's current page to whatever index the callback receives.
 */
package app.store.observers

import app.ui.binding2.TicketPagerBinding

class PagerPageSelectedListener(private val binding: TicketPagerBinding) : (Int) -> Unit {
    override fun invoke(index: Int) {
        binding.pager.currentItem = index
    }
}
