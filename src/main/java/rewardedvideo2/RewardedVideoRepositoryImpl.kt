/*
 * Backs the repository with three sources: a Firestore listener on the user's document in
 * userVideoRewards, keyed by the session token; RewardedVideoApi calls made through callSingle
 * with the prefs; and two in-memory flows. The ready flag starts false. The reward-event flow has
 * no replay or buffer, so an emit waits until all current subscribers take the event, and an event
 * emitted with no subscribers is lost.
 */
package rewardedvideo2

import io.reactivex.Single
import app.prefs.PrefsProvider
import app.prefs.UserStore
import app.rewardedvideo.RewardedVideoApi
import com.synorio.norbevex.firebasesettings_api.FirebaseInteractorError
import com.synorio.norbevex.rewarded_video.api.model.RewardedVideoImpressionData
import com.synorio.norbevex.rewarded_video_api.models.VideoRewardFirestoreModel
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.update
import logging.logException
import app.completable.ObservableFlow
import app.util.callSingle
import com.synorio.norbevex.rewarded_video_api.models.RewardedVideoStatusResponseModel
import popup.PopupType
import io.reactivex.rxjava3.core.Single as PublisherFlow

internal class RewardedVideoRepositoryImpl(
    private val networkPrefs: PrefsProvider,
    private val userModelPrefs: UserStore,
    private val rewardedVideoApi: RewardedVideoApi,
) : RewardedVideoRepository {

    private val videoReadyState = MutableStateFlow(false)
    private val rewardEvents = MutableSharedFlow<PopupType>()

    override fun observeVideoRewards(): Flow<Pair<VideoRewardFirestoreModel?, FirebaseInteractorError?>> {
        // The token is read when this method is called, not when the flow is collected, so a
        // changed token needs a new call.
        val sessionToken = userModelPrefs.sessionToken
        return callbackFlow {
            // The listener is registered only when the flow is collected, and each collector gets
            // its own listener.
            val listener =
                FirebaseFirestore.getInstance().collection("userVideoRewards").document(sessionToken)
                    .addSnapshotListener { snapshot, e ->
                        val data = try {
                            // If deserialization fails, the error is logged and the data becomes
                            // null, so the stream keeps going. A missing document also gives null.
                            snapshot?.toObject(VideoRewardFirestoreModel::class.java)
                        } catch (e: Exception) {
                            logException(e)
                            null
                        }
                        // On a successful snapshot the error is null; on failure it carries the
                        // Firestore code as an int and the message.
                        val error = e?.let {
                            FirebaseInteractorError(it.code.value(), it.message)
                        }
                        // trySend never blocks the listener callback, and the conflated buffer
                        // keeps only the newest value.
                        trySend(data to error)
                    }
            // This keeps the flow open until the collector cancels and then detaches the listener;
            // callbackFlow fails if its block returns without it.
            awaitClose { listener.remove() }
        // only the latest snapshot is kept for slow collectors
        }.buffer(Channel.CONFLATED)
    }

    override fun fetchRewardedVideoData(): PublisherFlow<RewardedVideoStatusResponseModel> {
        // The cast assumes callSingle yields an RxJava 2 Single of the status model.
        @Suppress("UNCHECKED_CAST")
        val status = callSingle(rewardedVideoApi, networkPrefs, userModelPrefs) { api: RewardedVideoApi ->
            api.getRewardedVideoStatus()
        } as Single<RewardedVideoStatusResponseModel>
        // The API answers on RxJava 2; the repository hands it on as an RxJava 3 single.
        return PublisherFlow.create { emitter ->
            val d = status.subscribe({ emitter.onSuccess(it) }, { emitter.tryOnError(it) })
            // Disposing the RxJava 3 single disposes the inner subscription. tryOnError drops
            // errors that arrive after disposal instead of reporting them as undeliverable.
            emitter.setCancellable { d.dispose() }
        }
    }

    override fun getRewardEvents(): MutableSharedFlow<PopupType> = rewardEvents

    override fun setVideoReady(isReady: Boolean) {
        // Equal to a plain assignment; StateFlow ignores an equal value, so collectors never see a
        // repeat.
        videoReadyState.update { isReady }
    }

    /**
     * A read-only view, so only setVideoReady can change the flag.
     */
    override fun observeVideoReady(): StateFlow<Boolean> = videoReadyState.asStateFlow()

    /**
     * The response body is dropped; only success or the error is passed on.
     */
    override fun sendImpressionData(rewardedVideoImpressionData: RewardedVideoImpressionData): ObservableFlow =
        callSingle(rewardedVideoApi, networkPrefs, userModelPrefs) { api: RewardedVideoApi ->
            api.postRewardedVideoData(
                impressionData = rewardedVideoImpressionData
            )
        }.ignoreElement()

    override suspend fun collectEvents(eventType: PopupType) {
        rewardEvents.emit(eventType)
    }
}
