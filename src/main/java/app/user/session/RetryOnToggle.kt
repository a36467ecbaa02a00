/*
 * Builds a fresh request from the loader; the Boolean argument goes unused.
 */
package app.user.session

import io.reactivex.Single

class RetryOnToggle<T : Any>(
        val source: UserLoader<T>
) : (Boolean) -> Single<T> {

    override fun invoke(it: Boolean): Single<T> {
        return source.createRequest()
    }
}
