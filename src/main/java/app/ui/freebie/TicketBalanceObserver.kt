/*
 * Stores each ticket balance it receives into the view model's ticketBalance through
 * setNotNullValue.
 */
package app.ui.freebie

import base.setNotNullValue
import com.synorio.norbevex.ui.store.fragment.freebie.FreebieFragmentViewModel

class TicketBalanceObserver(private val viewModel: FreebieFragmentViewModel) : (Int) -> Unit {
    override fun invoke(actionType: Int) {
        viewModel.ticketBalance.setNotNullValue(actionType)
    }
}
