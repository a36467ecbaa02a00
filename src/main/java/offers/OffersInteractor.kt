package offers

import app.prefs.AppPrefs
import app.prefs.UserStore
import prefs.PopupPrefs

/** Decides the offers shown to the user from the app's, the popups' and the user's stored state. */
class OffersInteractor(
    val appPrefs: AppPrefs,
    val popupPrefs: PopupPrefs,
    val userModelPrefs: UserStore
)
