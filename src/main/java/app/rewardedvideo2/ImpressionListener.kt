/*
 * Handles an ad impression callback for the rewarded video screen. Nothing happens until the view
 * model has a current event id; then the revenue is logged through the event handler and the
 * impression's details are stored on the view model as RewardedVideoImpressionData.
 */
package app.rewardedvideo2

import com.synorio.norbevex.rewarded_video.api.model.RewardedVideoImpressionData
import com.synorio.norbevex.rewarded_video.ui.RewardedVideoActivityHelperImpl
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener

internal class ImpressionListener(private val helper: RewardedVideoActivityHelperImpl) : ImpressionDataListener {

    override fun onImpressionSuccess(impression: ImpressionData) {
        val model = helper.viewModel
        val id = model.currentEventId

        if (id == null) return

        val analytics = model.analytics
        val instanceName = impression.getInstanceName()
        val adUnit = impression.getAdUnit()
        val adNetwork = impression.getAdNetwork()
        val revenue = impression.getRevenue()
        model.eventHandler.logRevenue(instanceName, adUnit, adNetwork, revenue.toDouble())

        // The source position takes the popup the video was shown for.
        val postId = model.origin.ordinal
        val instanceName2 = impression.getInstanceName()
        val adUnit2 = impression.getAdUnit()
        val adNetwork2 = impression.getAdNetwork()
        val placement = impression.getPlacement()
        val precision = impression.getPrecision()
        val lifetimeRevenue = impression.getLifetimeRevenue()
        val revenue2 = impression.getRevenue()

        // The third argument is always false here; the others follow the constructor's order:
        // event id, origin ordinal, ad unit, network, instance name, placement, precision,
        // lifetime revenue and revenue.
        val impressionData = RewardedVideoImpressionData(
            id,
            postId,
            false,
            adUnit2,
            adNetwork2,
            instanceName2,
            placement,
            precision,
            lifetimeRevenue.toDouble(),
            revenue2.toDouble()
        )

        // Replaces any record from an earlier impression, so only the latest is kept.
        model.impressionData = impressionData
    }
}
