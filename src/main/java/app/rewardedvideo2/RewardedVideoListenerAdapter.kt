/*
 * Gives LevelPlay rewarded video listeners empty, final handlers for ad closed and ad clicked, so
 * subclasses implement only the other callbacks and cannot override these two.
 */
package app.rewardedvideo2

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener

abstract class RewardedVideoListenerAdapter : LevelPlayRewardedVideoListener {

    final override fun onAdClosed(adInfo: AdInfo?) {
    }

    final override fun onAdClicked(placement: Placement?, adInfo: AdInfo?) {
    }
}
