package app.calls

import app.api.NorbevexApi as ClaweeApi
import io.reactivex.rxjava3.core.Single as PublisherFlow

/**
 * Stateless call that fetches the grab data when invoked.
 */
internal object GrabQuery : (ClaweeApi) -> PublisherFlow<*> {
    override fun invoke(api: ClaweeApi) = api.getGrab()
}
