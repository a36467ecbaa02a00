/*
 * Suspends on the repository's settings load and discards its result, so callers receive only
 * Unit.
 */
package app.firebase

import coroutines.JobScope
import app.firebase2.FirebaseSettingsRepository

// Loads the settings model
class SettingsResultCoroutine : suspend (JobScope) -> Unit {
    override suspend fun invoke(scope: JobScope) {
        FirebaseSettingsRepository.getSettingsFirebaseApiModel()
    }
}
