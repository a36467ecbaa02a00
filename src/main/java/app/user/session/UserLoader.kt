package app.user.session

import app.prefs.PrefsProvider
import app.prefs.UserStats
import api.error.ApiError
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class UserLoader<T : Any>(
        val networkPrefs: PrefsProvider,
        val userModelPrefs: UserStats
) {

    companion object {

        // Fetches the user, reloads through the loader, marks banned users and turns errors into results.
        fun <T : Any> loadUser(loader: UserLoader<T>): Single<T> {
                // Reload through the loader, forward values, flag bans, then map errors.
                // Reordering them changes which steps see a value or an error.
                return Single.defer { RetryOnToggle(loader)(true) }
                        .subscribeOn(Schedulers.io())
                        .doOnSuccess { ForwardNext(loader)(it) }
                        .doOnError { BannedUserErrorHandler(loader)(it) }
                        .onErrorResumeNext { e: Throwable -> Single.error<T>(ApiError.toApiError(e)) }
                        .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Called on each toggle, so each call should return a new request.
     */
    abstract fun createRequest() : Single<T>

    /**
     * By default responses are ignored; override this to react to each loaded value.
     */
    open fun onNext(response: T){
    }
}
