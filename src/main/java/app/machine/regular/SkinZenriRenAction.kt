/*
 * Applies one skin's coin cost to the user's records, then always sends ShowSkinZenriRen, even
 * when the skin or its cost is missing.
 */
package app.machine.regular

import com.synorio.norbevex.feature.machine.api.MachineAction
import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import app.analytics2.PurchaseMethod

class SkinZenriRenAction(
    private val viewModel: RegularMachineViewModel,
    private val skinId: String
) : () -> Unit {

    override fun invoke() {
        // With a cost such as 500, rank becomes skillLevel + 1 and "500" is recorded as a purchase
        // paid for with coins.
        viewModel.skinRepository.getSkin(skinId)?.costInCoins?.apply {
            viewModel.userStore.rank =
                viewModel.userStore.skillLevel + 1
            viewModel.transactionRepository.recordPurchase(
                this.toString(),
                "",
                PurchaseMethod.FOR_COINS
            )
        }
        viewModel.sendAction(MachineAction.ShowSkinZenriRen)
    }
}
