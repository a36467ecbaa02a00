package offers

import app.calls.StoreRepository
import app.prefs.AppPrefs
import app.prefs.TimerPrefs

/** Brings the store's offers together with the app's and the store's stored state. */
class OffersManager(
    val appPrefs: AppPrefs,
    val storePrefs: TimerPrefs,
    val storeRepository: StoreRepository
)
