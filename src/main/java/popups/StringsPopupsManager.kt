package popups

import android.content.Context
import app.callbacks3.PopupProvider
import app.prefs.UserStore

/** Shows the popups whose texts come from the remote strings, for the user in [userModelPrefs]. */
class StringsPopupsManager(val context: Context, val userModelPrefs: UserStore, val popupProvider: PopupProvider)
