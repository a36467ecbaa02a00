package app.calls

import app.api.NorbevexApi
import com.synorio.norbevex.model.api.store.BalanceModel

/**
 * Claims a won prize for its coin value: the server redeems the user prize and answers with the
 * new balance. The source tells where the claim started; the redeem endpoint takes no source, so it
 * only travels with the call.
 */
internal class ClaimPrizeCall(private val prizeId: String, val source: String?) : CallAction<NorbevexApi, BalanceModel>() {
    override fun apply(source: NorbevexApi) = source.redeemRewards(prizeId)
}
