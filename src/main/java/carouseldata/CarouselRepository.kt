package carouseldata

import app.prefs.PrefsProvider
import app.prefs.UserStore
import carousel.CarouselApi
import prefs.CarouselPrefs

/** Holds what the carousel's data calls need: its service, the network state, the user and the carousel prefs. */
class CarouselRepository(
    val carouselApi: CarouselApi,
    val cachePrefs: PrefsProvider,
    val userModelPrefs: UserStore,
    val carouselPrefs: CarouselPrefs
)
