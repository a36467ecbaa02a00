/*
 * Ignores both the prizes info and the error, so success and failure alike end by calling
 * hideNoConnection on the view model.
 */
package app.machine.regular

import com.synorio.norbevex.model.api.claim.ExchangeablePrizesInfoApiModel
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

public class PrizesLoadedHandler(private val viewModel: RegularMachineViewModel) : (ExchangeablePrizesInfoApiModel?, Throwable?) -> Unit {
    override fun invoke(prizesInfo: ExchangeablePrizesInfoApiModel?, error: Throwable?) {
        viewModel.hideNoConnection()
    }
}
