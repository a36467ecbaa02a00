/*
 * Whenever the lifecycle from CoroutineScopes.lifecycleOf reaches STARTED, reruns
 * TapTextShowAction, cancelling it when the lifecycle falls below STARTED; execute suspends until
 * that lifecycle is destroyed.
 */
package app.callbacks2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.coroutines.CoroutineScopes
import com.synorio.norbevex.ui.giftbox.GiftBoxFragment

class GiftBoxTapTextTimer(
	private val fragment: GiftBoxFragment
) {

	suspend fun execute() {
		CoroutineScopes.lifecycleOf(fragment).repeatOnLifecycle(Lifecycle.State.STARTED) {
			TapTextShowAction(fragment).execute()
		}
	}
}
