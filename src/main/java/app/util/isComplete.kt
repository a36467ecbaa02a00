package app.util

import com.synorio.norbevex.rewarded_video_api.models.RewardedVideoStatusModel

/** True when the status says the wait for the next rewarded video is over (a video can be watched now). */
fun RewardedVideoStatusModel?.isComplete(): Boolean = this != null && nextVideoAvailableIn <= 0L
