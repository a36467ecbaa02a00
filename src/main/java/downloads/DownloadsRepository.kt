package downloads

import app.prefs.UserStore

/** Holds what the downloads' bookkeeping needs: the user and the downloads config. */
class DownloadsRepository(
    val userModelPrefs: UserStore,
    val downloadsConfig: DownloadsConfig,
)
