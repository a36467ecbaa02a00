package app.rewarded

import android.content.Context
import app.popups.PopupType

/** Shows a rewarded video for the placement the screen names. */
interface RewardedVideoHelper {
    fun showRewardedVideo(context: Context, placement: PopupType)
}
