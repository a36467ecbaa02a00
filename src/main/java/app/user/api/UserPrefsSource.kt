/*
 * Exposes AbTestingParams as a Single chosen by a skipRemote flag, plus a Completable from
 * getPrefsStore.
 */
package app.user.api

import com.synorio.norbevex.core_prefs_api.user.AbTestingParams

import io.reactivex.Completable
import io.reactivex.Single

interface UserPrefsSource {
    fun fetchAbTestingParams(skipRemote: Boolean): Single<AbTestingParams>
    fun getPrefsStore(): Completable
}
