package prizes

import app.calls.PrizeRepository
import app.prefs.UserStore
import kotlinx.coroutines.CoroutineScope

/** The won prizes' use cases: runs in [scope] over the user and the prize repository. */
class PrizesInteractor(val scope: CoroutineScope, val userModelPrefs: UserStore, val prizeRepository: PrizeRepository)
