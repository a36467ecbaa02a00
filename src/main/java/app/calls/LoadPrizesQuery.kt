package app.calls

import app.api.NorbevexApi as ClaweeApi
import rx.PublisherFlow

/**
 * Stateless call that loads prizes when invoked.
 */
internal object LoadPrizesQuery : (ClaweeApi) -> PublisherFlow<*> {
    override fun invoke(api: ClaweeApi) = api.loadPrizes()
}
