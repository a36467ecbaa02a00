/*
 * Fetches several Firebase Realtime Database nodes once each, turns them into model objects and
 * keeps the results in the shared fields of this object. Each suspending getter builds a
 * reference, marks it kept in sync, attaches a one-shot listener and suspends until that listener
 * passes a value to resumeSafely with the captured continuation. The strings, popups and assets
 * getters then store the result in their field and, when it is not null, write it to preferences
 * as Gson JSON under a fixed key. The settings getter only stores its field. Each of the four
 * private listeners reports cancellation or a mapping failure as null instead of throwing.
 */
package app.firebase2

import com.synorio.norbevex.firebasesettings.models.AssetsFirebaseApiModel
import com.synorio.norbevex.firebasesettings.models.EmojiFirebaseApiModel
import com.synorio.norbevex.firebasesettings.models.PopupsFirebaseApiModel
import com.synorio.norbevex.firebasesettings.models.StringsFirebaseApiModel
import com.synorio.norbevex.firebasesettings_api.SettingsFirebaseApiModel
import com.google.android.play.core.assetpacks.resumeSafely
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.logException
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.DatabaseError as SnapshotError
import com.google.firebase.database.ValueEventListener
import firebase.config.SettingsPreferences
import com.google.gson.Gson as JsonMapper
import java.util.Collections

/**
* Firebase settings repository
*/
object FirebaseSettingsRepository {

    /**
    * Model of strings from Firebase
    */
    var stringsModel: StringsFirebaseApiModel? = null
    /**
     * Starts from the value returned by SettingsPreferences.loadAssets before any fetch.
     * getAssetsFirebaseApiModel later overwrites it, even with null.
     */
    var assetsModel: AssetsFirebaseApiModel? = SettingsPreferences.loadAssets()
    /**
     * Null until getPopupsFirebaseApiModel completes, and set back to null when that fetch fails.
     */
    var popupsModel: PopupsFirebaseApiModel? = null
    /**
     * Filled only by getSettingsFirebaseApiModel, which sets it to null when the read is cancelled
     * or cannot be mapped.
     */
    var settingsModel: SettingsFirebaseApiModel? = null

    /**
    * List of emoji from Firebase
    */
    val emojiList: List<EmojiFirebaseApiModel> = Collections.synchronizedList(ArrayList<EmojiFirebaseApiModel>())

    /**
    * Retrieve from Firebase settings of assets and cache them in preferences
    *
    * @return AssetsFirebaseApiModel settings
    */
    suspend fun getAssetsFirebaseApiModel() =
        suspendCancellableCoroutine<AssetsFirebaseApiModel?> { continuation ->
            val ref = FirebaseDatabase.obtain().getReference("unsecuredSettings/assets/")
            // Keeps this node cached and synced locally, so the single read below can be served
            // from the local copy.
            ref.keepSynced(true)
            // A single-value listener is removed by Firebase after its first callback, so it
            // delivers at most one result to the continuation.
            ref.addListenerForSingleValueEvent(AssetsListener(continuation))
        }.also { model ->
            assetsModel = model
            // A null result is still assigned to assetsModel but not written, so the previously
            // stored JSON stays in preferences.
            if (model != null) {
                // commit writes the preference synchronously, before the function returns the
                // model.
                SettingsPreferences.preferences.edit().putString("ASSETS_PREFERENCE_KEY", JsonMapper().toJson(model)).commit()
            }
        }

    /**
    * Retrieve from Firebase list of chat messages
    *
    * @return whether the emoji list changed, or null if nothing was loaded
    */
    suspend fun getFirebaseChatEmoji() =
        suspendCancellableCoroutine<Any?> { continuation ->
            val ref = FirebaseDatabase.obtain().getReference("settings/CHAT/messages")
            ref.keepSynced(true)
            // The continuation is typed Any?, so the result is cast to a list below. A null result
            // skips the block, and the function then returns null.
            ref.addListenerForSingleValueEvent(ConfigResultListener(continuation))
        }?.let {
            (emojiList as MutableList<EmojiFirebaseApiModel>).clear()
            // Clearing first means the list holds only the latest load. The Boolean from addAll
            // becomes the function's result; for example, it is false when the loaded list is
            // empty.
            @Suppress("UNCHECKED_CAST")
            emojiList.addAll(it as List<EmojiFirebaseApiModel>)
        }

    /**
    * Retrieve from Firebase settings of popups and cache them in preferences
    *
    * @return PopupsFirebaseApiModel settings
    */
    suspend fun getPopupsFirebaseApiModel() =
        suspendCancellableCoroutine<PopupsFirebaseApiModel?> { continuation ->
            val ref = FirebaseDatabase.obtain().getReference("popups/")
            ref.keepSynced(true)
            ref.addListenerForSingleValueEvent(PopupsListener(continuation))
        }.also { model ->
            popupsModel = model
            if (model != null) {
                SettingsPreferences.preferences.edit().putString("POPUPS_PREFERENCE_KEY", JsonMapper().toJson(model)).commit()
            }
        }

    /**
    * Retrieve from Firebase settings and store them in [settingsModel]
    */
    suspend fun getSettingsFirebaseApiModel() {
        // Unlike the other getters, this one stores the result without caching it in preferences
        // and returns Unit.
        settingsModel =
            suspendCancellableCoroutine<SettingsFirebaseApiModel?> { continuation ->
                val ref = FirebaseDatabase.obtain().getReference("settings/")
                ref.keepSynced(true)
                ref.addListenerForSingleValueEvent(SettingsListener(continuation))
            }
    }

    /**
    * Retrieve from Firebase settings of strings and cache them in preferences
    *
    * @return StringsFirebaseApiModel settings
    */
    suspend fun getStringsFirebaseApiModel() =
        suspendCancellableCoroutine<StringsFirebaseApiModel?> { continuation ->
            val ref = FirebaseDatabase.obtain().getReference("strings/")
            ref.keepSynced(true)
            ref.addListenerForSingleValueEvent(StringsListener(continuation))
        }.also { model ->
            stringsModel = model
            if (model != null) {
                SettingsPreferences.preferences.edit().putString("STRINGS_PREFERENCE_KEY", JsonMapper().toJson(model)).commit()
            }
        }

    /**
     * Maps the strings node. The popups, settings and assets listeners below follow the same
     * pattern with their own model types.
     */
    private class StringsListener(private val continuation: CancellableContinuation<StringsFirebaseApiModel?>) :
        ValueEventListener {

        /**
         * A cancelled read, such as one denied by database rules, resumes the getter with null
         * instead of throwing.
         */
        override fun onCancelled(error: SnapshotError) {
            resumeSafely(null, continuation)
        }

        override fun onDataChange(snapshot: DataSnapshot) {
            val value =
                try {
                    // Returns null for an empty node and throws when the stored data cannot be
                    // mapped onto the model; the catch turns that into a logged null.
                    snapshot.getValue(StringsFirebaseApiModel::class.java)
                } catch (ex: Exception) {
                    logException(ex)
                    null
                }

            // Reached on both the success and failure paths, so the suspended getter resumes
            // whether or not mapping succeeded.
            resumeSafely(value, continuation)
        }
    }

    private class PopupsListener(private val continuation: CancellableContinuation<PopupsFirebaseApiModel?>) :
        ValueEventListener {

        override fun onCancelled(error: SnapshotError) {
            resumeSafely(null, continuation)
        }

        override fun onDataChange(snapshot: DataSnapshot) {
            val value =
                try {
                    snapshot.getValue(PopupsFirebaseApiModel::class.java)
                } catch (ex: Exception) {
                    logException(ex)
                    null
                }

            resumeSafely(value, continuation)
        }
    }

    private class SettingsListener(private val continuation: CancellableContinuation<SettingsFirebaseApiModel?>) :
        ValueEventListener {

        override fun onCancelled(error: SnapshotError) {
            // Resuming with null leaves settingsModel null after the fetch.
            resumeSafely(null, continuation)
        }

        override fun onDataChange(snapshot: DataSnapshot) {
            val value =
                try {
                    snapshot.getValue(SettingsFirebaseApiModel::class.java)
                } catch (ex: Exception) {
                    logException(ex)
                    null
                }

            resumeSafely(value, continuation)
        }
    }

    private class AssetsListener(private val continuation: CancellableContinuation<AssetsFirebaseApiModel?>) :
        ValueEventListener {

        override fun onCancelled(error: SnapshotError) {
            // A null here makes getAssetsFirebaseApiModel replace the loaded assetsModel with
            // null, while the stored JSON is kept.
            resumeSafely(null, continuation)
        }

        override fun onDataChange(snapshot: DataSnapshot) {
            val value =
                try {
                    snapshot.getValue(AssetsFirebaseApiModel::class.java)
                } catch (ex: Exception) {
                    logException(ex)
                    null
                }

            resumeSafely(value, continuation)
        }
    }
}
