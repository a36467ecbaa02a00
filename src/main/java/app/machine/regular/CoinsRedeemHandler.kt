/*
 * Passes a session result's dynamic coins redeem amount, which may be null, to finishGameSession
 * together with the GameSessionData that owns the session.
 */
package app.machine.regular

import com.synorio.norbevex.model.api.promotions.SessionResultModel
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

class CoinsRedeemHandler(
    private val viewModel: RegularMachineViewModel,
    private val owner: GameSessionData) : (SessionResultModel) -> Unit {
    override fun invoke(result: SessionResultModel) {
        val coinsAmount:Int? = result.dynamicCoinsRedeem
        viewModel.finishGameSession(owner, dynamicCoinsRedeem = coinsAmount)
    }
}
