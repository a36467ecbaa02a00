/*
 * Copies the remaining balance from each tickets transaction into the object held by
 * remainingBalance, setting it in place rather than replacing the held value.
 */
package app.ui.freebie

import com.synorio.norbevex.model.firebase.store.FreebieTicketsTransactionModel
import com.synorio.norbevex.ui.store.fragment.freebie.FreebieFragmentViewModel

class RemainBalanceObserver(private val viewModel: FreebieFragmentViewModel) : (FreebieTicketsTransactionModel) -> Unit {
    override fun invoke(actionType: FreebieTicketsTransactionModel) {
        viewModel.remainingBalance.value.set(actionType.remainBalance)
    }
}
