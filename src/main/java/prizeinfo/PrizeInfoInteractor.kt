package prizeinfo

import app.callbacks3.SettingsProvider
import app.calls.PrizeRepository
import kotlinx.coroutines.CoroutineScope

/** A prize's details: runs in [scope] over the prize repository and the remote settings. */
class PrizeInfoInteractor(val scope: CoroutineScope, val prizeRepository: PrizeRepository, val infoLoader: SettingsProvider)
