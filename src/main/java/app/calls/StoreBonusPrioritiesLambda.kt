/*
 * Passes the owner's pending items and the items from a bonus priority response to
 * a1_2.replaceContent.
 */
package app.calls

import com.synorio.norbevex.model.api.bonus.BonusPriorityResponse
import com.google.android.play.core.assetpacks.a1_2

class StoreBonusPrioritiesLambda(private val owner: RewardsInteractor) : (BonusPriorityResponse) -> Unit {
	override fun invoke(response: BonusPriorityResponse) {
		a1_2.replaceContent(owner.pendingItems, response.items)
	}
}
