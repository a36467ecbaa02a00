/*
 * When the store request completes, logs a Complete event under PRIZE_LIST_REQUEST and passes the
 * owner's info cache, if set, to a1_2.disposeIfRunning.
 */
package app.calls

import app.analytics2.ErrorCategory
import com.synorio.norbevex.model.api.store.StoreModel
import com.google.android.play.core.assetpacks.a1_2

class StoreCompleteHandler(private val owner: StoreRepository) : (StoreModel) -> Unit {
	override fun invoke(store: StoreModel) {
		owner.eventHandler.logSkinSelected(ErrorCategory.PRIZE_LIST_REQUEST, "Complete")
		// Reading the cache into a local keeps the null check and the call on the same value.
		val p = owner.infoCache
		if (p != null) {
			a1_2.disposeIfRunning(p)
		}
	}
}
