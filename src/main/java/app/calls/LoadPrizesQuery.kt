package app.calls

import app.api.NorbevexApi as ClaweeApi
import io.reactivex.rxjava3.core.Single as PublisherFlow

/**
 * Stateless call that loads prizes when invoked.
 */
internal object LoadPrizesQuery : (ClaweeApi) -> PublisherFlow<*> {
    override fun invoke(api: ClaweeApi) = api.loadPrizes()
}
