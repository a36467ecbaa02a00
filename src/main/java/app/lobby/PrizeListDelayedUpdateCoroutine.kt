/*
 * Waits 200 ms, then submits a copy of the prize items to the fragment's adapter on the main
 * thread. The select tutorial is enabled once the list has been applied.
 */
package app.lobby

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import collections.bounded.LobbyListItem

class PrizeListDelayedUpdateCoroutine(
    private val adapterHolder: PrizeListFragment,
    private val prizes: List<LobbyListItem>,
) {
    suspend fun run(scope: CoroutineScope) {
        delay(200)
        scope.launch(Dispatchers.Main) {
            // A null adapter skips both the submit and the tutorial.
            adapterHolder.adapter?.submitList(prizes.toList()) {
                adapterHolder.enableSelectTutorial()
            }
        }
    }
}
