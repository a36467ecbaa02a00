/*
 * Adds up the daily, personal and promotional available rounds, counting a missing tier as zero,
 * and reports the total to the owner's bonus count.
 */
package app.calls

import com.synorio.norbevex.model.api.promotions.FreeRoundBonusApiModel

class ApplyFreeRoundBonusLambda(private val owner: RewardsInteractor) : (FreeRoundBonusApiModel) -> Unit {
	override fun invoke(apiModel: FreeRoundBonusApiModel) {
		var total: Int = (apiModel.daily?.availableRounds ?: 0) + (apiModel.personal?.availableRounds ?: 0) +
			(apiModel.promotional?.availableRounds ?: 0)
		// A golden bonus adds one round only if it is present and either the A/B helper is enabled
		// or it is paid; e.g. 2, null and 3 rounds plus a paid golden gives 6.
		val goldenAvailable: Boolean = apiModel.golden?.let {
			owner.abTestHelper.isEnabled() || it.isPaid == true
		} ?: false
		if (goldenAvailable) {
			total = total.plus(1)
		}
		owner.updateBonusCount(total)
	}
}
