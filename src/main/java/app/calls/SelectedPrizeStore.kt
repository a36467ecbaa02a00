/*
 * Keeps the selected prize ids behind a lock on the list itself, plus subjects for the loading
 * state and update results. observePrizes fetches on the IO scheduler, delivers on the main thread
 * and hands the results to StorePrizeIdsLambda with this store. Reads and changes both synchronize
 * on selectedPrizeIds.
 */
package app.calls

import app.prefs.PrefsProvider
import app.prefs.UserStore
import app.user.session.FunctionDispatcher
import app.util.callSingle
import background.IoSchedulers
import app.api.NorbevexApi
import app.reactive.single.FlowMap
import subjects.EventSubject
import subjects.ValueSubject
import app.reactive.android.MainSchedulers as Schedulers

class SelectedPrizeStore(val norbevexApi: NorbevexApi, val networkPrefs: PrefsProvider, val userModelPrefs: UserStore) {
    private val selectedPrizeIds = ArrayList<String>()

    fun observePrizes() = FlowMap(
        callSingle(norbevexApi, networkPrefs, userModelPrefs, SingletonCallAction)
            .subscribeOn(IoSchedulers.io)
            .observeOn(Schedulers.mainThread()),
        FunctionDispatcher(0x16, StorePrizeIdsLambda(this))
    )

    val loadingSubject = ValueSubject.createDefault(false)
    val resultSubject = EventSubject<Boolean>()

    fun containsPrize(prizeId: String) = synchronized(selectedPrizeIds, { selectedPrizeIds.contains(prizeId) })

    // Runs the update under the list lock and publishes its result.
    fun applyUpdate(function: (MutableList<String>) -> Boolean) = synchronized(selectedPrizeIds, {
        // The result is published while the lock is still held, so results go out in the same
        // order the updates ran.
        resultSubject.publish(function(selectedPrizeIds))
    })
}
