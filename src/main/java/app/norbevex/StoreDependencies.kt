/*
 * Groups the app prefs, timer prefs and store repository into one value.
 */
package app.norbevex

import app.calls.StoreRepository
import app.prefs.AppPrefs
import app.prefs.TimerPrefs

class StoreDependencies(
    val appPrefs: AppPrefs,
    val promotionPrefs: TimerPrefs,
    val storeRepository: StoreRepository
)
