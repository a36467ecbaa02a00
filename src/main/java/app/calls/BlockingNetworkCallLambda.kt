/*
 * Ignores its Long argument and wraps an OnlineCheckCoroutine built from the owner's network prefs
 * in a CompletableBridge on the DEFAULT context, returned as a flow.
 */
package app.calls

import app.norbevex.OnlineCheckCoroutine
import app.coroutines.CoroutineContexts
import app.rxbridge.CompletableBridge

class BlockingNetworkCallLambda(private val owner: StoreRepository) : (Long) -> Any? {
	override fun invoke(p1: Long): Any? {
		return CompletableBridge.create(
			CoroutineContexts.DEFAULT,
			OnlineCheckCoroutine(owner.networkPrefs, null),
		).toFlow()
	}
}
