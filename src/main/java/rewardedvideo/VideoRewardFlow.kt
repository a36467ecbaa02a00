/*
 * Adapts a stream of reward and error pairs into a stream of rewards: collecting it collects the
 * upstream and emits the first element of each pair, discarding the error.
 */
package rewardedvideo

import com.synorio.norbevex.firebasesettings_api.FirebaseInteractorError
import com.synorio.norbevex.rewarded_video_api.models.VideoRewardFirestoreModel
import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VideoRewardFlow(
    private val upstream: Flow<Pair<VideoRewardFirestoreModel?, FirebaseInteractorError?>>
) : Flow<VideoRewardFirestoreModel?> {
    override suspend fun collect(collector: FlowCollector<VideoRewardFirestoreModel?>) {
        upstream.collect(VideoRewardCollector(collector))
    }

    class VideoRewardCollector(
        private val collector: FlowCollector<VideoRewardFirestoreModel?>
    ) : FlowCollector<Pair<VideoRewardFirestoreModel?, FirebaseInteractorError?>> {
        override suspend fun emit(value: Pair<VideoRewardFirestoreModel?, FirebaseInteractorError?>) {
            // A pair that carries an error is still forwarded as its reward value, which may be
            // null, so collectors see errors only through that value.
            collector.emit(value.first)
        }
    }
}
