/*
 * Decides for each of three settings models (strings, popups, assets) whether to reuse the local
 * copy or fetch it again, then publishes the outcome through FirebaseSettings.status. Three
 * lastSynchronisation timestamps are read from the Realtime Database one after another and
 * compared with the times stored in SettingsPreferences. Three async jobs on
 * FirebaseSettings.scope then either load the cached model or call FirebaseSettingsRepository, and
 * the function awaits them in order. Stored times are written only after all three results are
 * non-null; InitUnsecuredSettingsJob wraps the function as a suspend lambda.
 */
package app.firebase

import app.firebase2.FirebaseSettingsRepository
import app.firebase2.LongListener
import com.synorio.norbevex.firebasesettings.models.PopupsFirebaseApiModel
import com.synorio.norbevex.firebasesettings.models.StringsFirebaseApiModel
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson as JsonMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import firebase.config.SettingsPreferences

internal suspend fun CoroutineScope.initUnsecuredSettingsJob(
) {
    // Observers see NOT_INITIALIZED until this run ends with ERROR or FINISHED.
    FirebaseSettings.status.value = FirebaseSettings.SettingsStatus.NOT_INITIALIZED

    // Each node is kept synced and its value is read once
    val stringsTime = withContext(FirebaseSettings.scope.coroutineContext) {
        // Suspends until LongListener resumes the continuation with a Long?; each withContext
        // waits for its read, so the three reads run in sequence.
        suspendCancellableCoroutine<Long?> { continuation ->
            val reference = FirebaseDatabase.getInstance().getReference("strings/lastSynchronisation")
            // Kept synced ahead of the single read, so the node stays cached locally for later reads.
            reference.keepSynced(true)
            reference.addListenerForSingleValueEvent(LongListener(continuation))
        }
    }
    val popupsTime = withContext(FirebaseSettings.scope.coroutineContext) {
        suspendCancellableCoroutine<Long?> { continuation ->
            val reference = FirebaseDatabase.getInstance().getReference("popups/lastSynchronisation")
            reference.keepSynced(true)
            reference.addListenerForSingleValueEvent(LongListener(continuation))
        }
    }
    val assetsTime = withContext(FirebaseSettings.scope.coroutineContext) {
        suspendCancellableCoroutine<Long?> { continuation ->
            val reference = FirebaseDatabase.getInstance().getReference("unsecuredSettings/assets/lastSynchronisation")
            reference.keepSynced(true)
            reference.addListenerForSingleValueEvent(LongListener(continuation))
        }
    }

    // Tri-state result: null when no remote time arrived, true when it is newer than the stored
    // one, false otherwise; with nothing stored the default is -1, so a remote time of 5 gives
    // true.
    val isStringsSourceChanged = stringsTime?.let {
        stringsTime > SettingsPreferences.preferences.getLong("STRINGS_LAST_SYNCHRONIZATION_TIME_PREFERENCE_KEY", -1L)
    }
    val isPopupsSourceChanged = popupsTime?.let {
        popupsTime > SettingsPreferences.preferences.getLong("POPUPS_LAST_SYNCHRONIZATION_TIME_PREFERENCE_KEY", -1L)
    }
    val isAssetsSourceChanged = assetsTime?.let {
        assetsTime > SettingsPreferences.preferences.getLong("ASSETS_LAST_SYNCHRONIZATION_TIME_PREFERENCE_KEY", -1L)
    }

    val stringsResultJob = FirebaseSettings.scope.async {
        // Only an explicit false reuses the cache; a null (unknown) time falls through to a
        // network fetch.
        if (isStringsSourceChanged == false) {
            val cachedModel = try {
                JsonMapper().fromJson(
                    SettingsPreferences.preferences.getString("STRINGS_PREFERENCE_KEY", ""),
                    StringsFirebaseApiModel::class.java
                )
            } catch (e: Exception) {
                null
            }
            // A readable cache becomes the repository's model and the job's result, skipping the
            // fetch.
            if (cachedModel != null) {
                val model = try {
                    JsonMapper().fromJson(
                        SettingsPreferences.preferences.getString("STRINGS_PREFERENCE_KEY", ""),
                        StringsFirebaseApiModel::class.java
                    )
                } catch (e: Exception) {
                    null
                }
                FirebaseSettingsRepository.stringsModel = model
                return@async model
            }
        }
        // Reached when the source changed, its time is unknown or the cached JSON could not be
        // read.
        FirebaseSettingsRepository.getStringsFirebaseApiModel()
    }

    val popupsResultJob = FirebaseSettings.scope.async {
        // Same cache-or-fetch choice as for strings, using the popups keys.
        if (isPopupsSourceChanged == false) {
            val cachedModel = try {
                JsonMapper().fromJson(
                    SettingsPreferences.preferences.getString("POPUPS_PREFERENCE_KEY", ""),
                    PopupsFirebaseApiModel::class.java
                )
            } catch (e: Exception) {
                null
            }
            if (cachedModel != null) {
                val model = try {
                    JsonMapper().fromJson(
                        SettingsPreferences.preferences.getString("POPUPS_PREFERENCE_KEY", ""),
                        PopupsFirebaseApiModel::class.java
                    )
                } catch (e: Exception) {
                    null
                }
                FirebaseSettingsRepository.popupsModel = model
                return@async model
            }
        }
        FirebaseSettingsRepository.getPopupsFirebaseApiModel()
    }

    val assetsResultJob = FirebaseSettings.scope.async {
        // `!= false` fetches for both a null and a true flag; the cache is used only when the time
        // is explicitly unchanged and loadAssets returns a model.
        if (isAssetsSourceChanged != false || SettingsPreferences.loadAssets() == null) {
            FirebaseSettingsRepository.getAssetsFirebaseApiModel()
        } else {
            SettingsPreferences.loadAssets().also {
                FirebaseSettingsRepository.assetsModel = it
            }
        }
    }

    // A null result returns at once, so later jobs are not awaited and no time is stored; those
    // jobs were started in FirebaseSettings.scope, so returning here does not cancel them.
    val stringsResult = stringsResultJob.await() ?: run {
        FirebaseSettings.status.value = FirebaseSettings.SettingsStatus.ERROR
        return
    }
    val popupsResult = popupsResultJob.await() ?: run {
        FirebaseSettings.status.value = FirebaseSettings.SettingsStatus.ERROR
        return
    }
    val assetsResult = assetsResultJob.await() ?: run {
        FirebaseSettings.status.value = FirebaseSettings.SettingsStatus.ERROR
        return
    }

    // The new times are committed only once every model has loaded, so a failed fetch leaves the
    // stored time as it was and the next run fetches again instead of reading a stale cache.
    stringsTime?.let {
        // A null remote time leaves the stored value untouched, so the next run compares against
        // the old time.
        SettingsPreferences.preferences.edit().putLong("STRINGS_LAST_SYNCHRONIZATION_TIME_PREFERENCE_KEY", it).commit()
    }
    popupsTime?.let {
        SettingsPreferences.preferences.edit().putLong("POPUPS_LAST_SYNCHRONIZATION_TIME_PREFERENCE_KEY", it).commit()
    }
    assetsTime?.let {
        SettingsPreferences.preferences.edit().putLong("ASSETS_LAST_SYNCHRONIZATION_TIME_PREFERENCE_KEY", it).commit()
    }

    // Set only after every model loaded and the available times were committed.
    FirebaseSettings.status.value = FirebaseSettings.SettingsStatus.FINISHED
}

/**
 * [initUnsecuredSettingsJob] as a launchable block; the continuation argument is unused (always
 * null from the callers).
 */
class InitUnsecuredSettingsJob(@Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Runs the extension on the given scope; its async work still runs in FirebaseSettings.scope.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        scope.initUnsecuredSettingsJob()
    }
}
