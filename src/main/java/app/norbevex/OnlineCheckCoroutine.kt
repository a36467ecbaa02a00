/*
 * Suspends on connectivity.tertiaryAccount.read() and returns its result unchanged.
 */
package app.norbevex

import app.prefs.PrefsProvider

class OnlineCheckCoroutine(
    val connectivity: PrefsProvider
) {
    suspend operator fun invoke() = connectivity.tertiaryAccount.read()
}
