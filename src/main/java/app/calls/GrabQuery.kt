/*
 * A function object that issues the grab request on the given API.
 */
package app.calls

import app.api.NorbevexApi
import io.reactivex.rxjava3.core.Single as PublisherFlow

internal object GrabQuery : (NorbevexApi) -> PublisherFlow<*> {
    override fun invoke(api: NorbevexApi) = api.getGrab()
}
